/*
 * Decodes hex text into bytes, two digits per byte.
 */
package com.valtetor.party.codec.demo;

public class c {

	/**
	 * 十六进制字符串转字节数组
	 */
	public static byte[] a(String hex) {
		// Odd-length input drops its last digit.
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
		}
		return bytes;
	}

}
