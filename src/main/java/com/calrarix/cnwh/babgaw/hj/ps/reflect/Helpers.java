package com.calrarix.cnwh.babgaw.hj.ps.reflect;

public final class Helpers {
	private Helpers() {
	}



}
