package com.calrarix.cnwh.babgaw.hj.ps.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ReflectorTest {

	static class Animal {
		private String name = "animal";

		private String describe() {
			return "I am " + name;
		}
	}

	static class Dog extends Animal {
		int legs;

		Dog() {
		}

		static String kind() {
			return "dog";
		}

		int add(int a, int b) {
			return a + b;
		}

		String greet(String who) {
			return "hi " + who;
		}

		void setLegs(int legs) {
			this.legs = legs;
		}
	}

	static class Cat extends Animal {
		public Cat(int x) {
		}
	}

	private final String dog = Dog.class.getName();

	@Test
	public void createsExactlyTheNamedClass() {
		assertEquals(Dog.class, Reflector.forName(dog).newInstance().get().getClass());
		assertEquals(Dog.class, Reflector.forName(dog, getClass().getClassLoader()).newInstance().get().getClass());
		// Cat declares only a constructor taking an int, so the no-argument newInstance fails.
		assertThrows(ReflectException.class, () -> Reflector.forName(Cat.class.getName()).newInstance());
	}

	@Test
	public void callsMethodsByName() {
		Reflector r = Reflector.forName(dog).newInstance();
		assertEquals("dog", Reflector.forName(dog).call("kind").get());
		// describe is private and declared in Animal, yet it is reached through a Dog instance.
		assertEquals("I am animal", r.call("describe").get());
		assertEquals(5, (int) r.call("add", 2, 3).get());
		// The cast makes null one argument rather than a null varargs array.
		assertEquals("hi null", r.call("greet", (Object) null).get());
		Dog d = r.get();
		// A void method gives back the object it was called on.
		assertSame(d, r.call("setLegs", 4).get());
		assertEquals(4, d.legs);
	}

	@Test
	public void setsInheritedPrivateFieldUnwrappingReflector() {
		Reflector r = Reflector.forName(dog).newInstance();
		r.set("name", r.call("kind"));
		assertEquals("I am dog", r.invoke("describe").get());
	}

	@Test
	public void missingMembersThrowReflectException() {
		Reflector r = Reflector.forName(dog).newInstance();
		assertThrows(ReflectException.class, () -> Reflector.forName("no.such.Type"));
		assertThrows(ReflectException.class, () -> r.call("bark"));
		assertThrows(ReflectException.class, () -> r.set("tail", 1));
	}
}
