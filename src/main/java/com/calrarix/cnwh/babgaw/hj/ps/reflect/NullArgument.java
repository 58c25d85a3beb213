package com.calrarix.cnwh.babgaw.hj.ps.reflect;

/**
 * 参数为null时用作占位的类型.
 */
class NullArgument {

	/**
	 * Private so no instance can exist; only the class itself serves as the placeholder type.
	 */
	private NullArgument() {
	}

}
