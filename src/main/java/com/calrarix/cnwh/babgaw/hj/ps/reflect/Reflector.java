package com.calrarix.cnwh.babgaw.hj.ps.reflect;

import com.calrarix.cnwh.babgaw.plugin.codec.StringDecoder;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 对类或对象进行反射访问的封装.
 */

public class Reflector {

	private static final Map<String, Class<?>> primitiveTypes = new HashMap<String, Class<?>>();


	static {
		/**
		 * 基数类型集合
		 */

		
		primitiveTypes.put(StringDecoder.decode("", ""), byte.class);
		primitiveTypes.put(StringDecoder.decode("", ""), int.class);
		primitiveTypes.put(StringDecoder.decode("", ""), char.class);
		primitiveTypes.put(StringDecoder.decode("", ""), boolean.class);
		primitiveTypes.put(StringDecoder.decode("", ""), short.class);
		primitiveTypes.put(StringDecoder.decode("", ""), long.class);
		primitiveTypes.put(StringDecoder.decode("", ""), float.class);
		primitiveTypes.put(StringDecoder.decode("", ""), double.class);
	}

	
	/**
	 * 再次回到问题，当我们拥有一个字符串类名时，该如何去加载这个类。
	 * @param name
	 * @param classLoader
	 * @return
	 */
	private static Class<?> loadClass(String name, ClassLoader classLoader) {
		try {
			if (classLoader == null) {
				return Class.forName(name);
			}
			return Class.forName(name, true, classLoader);
		} catch (ClassNotFoundException e) {
			throw new ReflectException(e);
		}
	}

	public static Reflector forName(String name) {
		return wrap(loadClass(name, null));
	}

	public static Reflector forName(String name, ClassLoader classLoader) {
		return wrap(loadClass(name, classLoader));
	}

	private static Reflector wrap(Class<?> type) {
		return new Reflector(type);
	}

	private static Reflector wrap(Object object) {
		return new Reflector(object);
	}
	

	private Reflector(Class<?> type) {
		this.target = type;
		this.targetIsClass = true;
	}

	private Reflector(Object object) {
		this.target = object;
		this.targetIsClass = false;
	}

	private Class<?> type() {
		return targetIsClass ? (Class<?>) target : target.getClass();
	}

	final Object target;
	private final boolean targetIsClass;

	private static Field findField(Class<?> clazz, String name) {
		try {
			Field f = clazz.getDeclaredField(name);
			return f;
		} catch (NoSuchFieldException e) {
			return null;
		} catch (Exception e) {
			throw new ReflectException(e);
		}
	}

	

	/**
	 * Convert the primitiveType to a wrapper
	 * 将基数类型的Class对象进行转换
	 */
	private static Class<?> box(Class<?> primitiveClass) {
		Class<?> boxed = primitiveClass;
		
		if (primitiveClass == null) {
			return null;
		}

		if (primitiveClass.isPrimitive()) {

			if (boolean.class == primitiveClass) {
				boxed = Boolean.class;
			} else if (int.class == primitiveClass) {
				boxed = Integer.class;
			} else if (long.class == primitiveClass) {
				boxed = Long.class;
			} else if (short.class == primitiveClass) {
				boxed = Short.class;
			} else if (byte.class == primitiveClass) {
				boxed = Byte.class;
			} else if (double.class == primitiveClass) {
				boxed = Double.class;
			} else if (float.class == primitiveClass) {
				boxed = Float.class;
			} else if (char.class == primitiveClass) {
				boxed = Character.class;
			} else if (void.class == primitiveClass) {
				boxed = Void.class;
			} else {
				boxed = null;
			}
		}
		return boxed;
	}

	/**
	 * 将Class数组进行匹配
	 */
	private static boolean parametersMatch(Class<?>[] types, Class<?>[] values) {
		if (types.length != values.length) {
			return false;
		}

		for (int i = 0; i < values.length; i++) {
			// null参数的占位类型可匹配任意形参
			if (values[i] == NullArgument.class) {
				continue;
			}
			if (!box(types[i]).isAssignableFrom(box(values[i]))) {
				return false;
			}
		}
		return true;
	}
/**
 * 
 * @param clazz 某个对象的反射类
 */
	private static Method findMethod(Class<?> clazz, String name,
			Class<?>[] argumentTypes) {
		try {
			Method m = clazz.getDeclaredMethod(name, argumentTypes);
			return m;
		} catch (NoSuchMethodException e) {
			return null;
		} catch (Exception e) {
			throw new ReflectException(e);
		}
	}
	
	private Method findMethodInHierarchy(String name,
			Class<?>[] argumentTypes) {
		Class<?> searchType = type();
		Method m = null;

		if(searchType == null){
			
			throw new ReflectException(StringDecoder.decode("", ""));
			
		}
		
		while (searchType != null) {
			m = findMethod(searchType, name, argumentTypes);
			if (m != null) {
				return m;
			}
			searchType = searchType.getSuperclass();
		}

		throw new ReflectException(StringDecoder.decode("", ""));
	}

	/**
	 * 按"方法名(参数类型列表)"形式的签名查找方法,没有括号时查找无参方法.
	 */
	private Method getMethod(String methodName) {

		int p = methodName.indexOf('(');
		int e = methodName.lastIndexOf(')');
		Method m = null;

		if (p == -1) {

			m = findMethodInHierarchy(methodName, new Class[] {});

		} else {
			String name = methodName.substring(0, p);
			String[] classes = p + 1 == e ? new String[] {} : methodName.substring(p + 1, e).split(
					StringDecoder.decode("", ""));
			Class<?> classType = null;
			Class<?>[] argumentType = new Class<?>[classes.length];

			for (int v = 0; v < classes.length; v++) {
				// 提供基数类型进行转换
				classType = primitiveTypes.get(classes[v]);
				
				if (classType == null) {
					classType = loadClass(classes[v],targetIsClass?((Class<?>) target).getClassLoader():target.getClass().getClassLoader());
							}
				argumentType[v] = classType;
			}
			
	
			m = findMethodInHierarchy(name, argumentType);
		}
		return m;
	}

	
	private static Constructor<?> findConstructor(Class<?> clazz,Class<?>[] argumentTypes) {
		try {
			return clazz.getConstructor(argumentTypes);
		} catch (NoSuchMethodException e) {
			return null;
		} catch (Exception e) {
			throw new ReflectException(e);
		}
	}

	private static Class<?>[] toClasses(Object... values) {
		Class<?>[] parameterTypes;
		if (values == null) {
			parameterTypes = new Class[] {};
		} else {
			parameterTypes = new Class[values.length];
			for (int i = 0; i < values.length; i++) {
				Object value = values[i];
				parameterTypes[i] = value == null ? NullArgument.class: value.getClass();
			}
		}
		return parameterTypes;
	}

	// 在找到Method之后，就可以调调用这个Method了。所使用的是Method的invoke方法。

	private static Reflector invokeMethod(Method method, Object target, Object... args) {
		try {
			
			method.setAccessible(true);
			Object t = method.invoke(target, args);
			return method.getReturnType() == void.class ? wrap(target) : wrap(t);
			
		} catch (Exception e) {
			throw new ReflectException(e);
		}
	}

	private static Reflector invokeConstructor(Constructor<?> constructor,
			Object... args) {
		try {
			constructor.setAccessible(true);
			return wrap(constructor.newInstance(args));
		} catch (Exception e) {
			throw new ReflectException(e);
		}
	}

	@SuppressWarnings("unchecked")
	public final <T> T get() {
		return (T) target;
	}

	/**
	 * 调用寻找属性去设置属性.
	 */
	public final Reflector set(String name, Object value) {
		try {
			Class<?> clazz = type();
			
			if(clazz == null){
				throw new ReflectException(StringDecoder.decode("", ""));
			}
			
			Field field;
			
			while (clazz != null) {
				field = findField(clazz, name);
				
				if (field != null) 
				{
					field.setAccessible(true);
					field.set(target, value instanceof Reflector ? ((Reflector) value).target
							: value);
					return this;
				}
				
				clazz = clazz.getSuperclass();
			}
			
			throw new ReflectException(StringDecoder.decode("", ""));
		} catch (IllegalAccessException e) {
			throw new ReflectException(e);
		}
	}

	

	/**
	 * 调用指定的方法数据.
	 */
	public final Reflector call(String name, Object... args) {
		Class<?>[] classes = toClasses(args);
		Method method = null;
		
		Class<?> clazz = type();
		
		if(clazz == null){
			throw new ReflectException(StringDecoder.decode("", ""));
	        }
		
	while(clazz != null){
			
		method = findMethod(clazz, name, classes);
				
			    if(method != null){
				   return invokeMethod(method, targetIsClass ? null : target, args);
			       }
				
				 clazz = clazz.getSuperclass();
			}
			
		for (Class<?> c = type(); c != null; c = c.getSuperclass()){
			for (Method m : c.getDeclaredMethods()) {
				if (m.getName().equals(name) && parametersMatch(m.getParameterTypes(), classes)) 
				{
					method = m;
					break;
				}
		    }
				if(method != null){
					return invokeMethod(method, targetIsClass ? null : target, args);
				}
		}
				
				throw new ReflectException(StringDecoder.decode("", ""));
			
		}

	/**
	 * 进行无参方法的调用处理.
	 */
	public final Reflector call(String name) {
		return call(name, new Object[] {});
	}

	

	/**
	 * 按方法签名查找并调用方法.
	 */
	public final Reflector invoke(String signature, Object... args) {
		return invokeMethod(getMethod(signature), targetIsClass ? null : target,
				args);
	}

	

	public final Reflector newInstance() {
		final Class<?> types[] = toClasses(new Object[]{});
		Class<?> clazz = type();
		Constructor<?> constructor = null;
		
		if(clazz == null){
			throw new ReflectException(StringDecoder.decode("", ""));
	        }
		
		constructor = findConstructor(clazz, types);
		if (constructor != null) {
			return invokeConstructor(constructor,new Object[] {});
		}

		for (Constructor<?> constructor1 : clazz.getDeclaredConstructors()) {
			if (parametersMatch(constructor1.getParameterTypes(), types)) {
				constructor = constructor1;
				break;
			}
		}
		
		if (constructor == null) 
		{
			throw new ReflectException(StringDecoder.decode("", ""));
		}
		
		return invokeConstructor(constructor,new Object[] {});
		
	}


}
