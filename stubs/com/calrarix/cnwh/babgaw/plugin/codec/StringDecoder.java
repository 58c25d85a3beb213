package com.calrarix.cnwh.babgaw.plugin.codec;

/**
 * Stand-in for the host's string decoder. Its calls stand for hidden strings, which are
 * not decoded here: it returns its data unchanged.
 */
public final class StringDecoder {

	private StringDecoder() {
	}

	public static String decode(String data, String key) {
		return data;
	}
}
