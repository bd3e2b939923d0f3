/*
 * Tests AesCodec encrypt and decrypt on a known 16-byte vector and on padding and invalid inputs.
 */
package com.valtetor.party.codec.demo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class AesCodecTest {

	private static final byte[] KEY = c.a("000102030405060708090A0B0C0D0E0F");

	@Test
	public void fips197Vector() {
		byte[] plain = c.a("00112233445566778899AABBCCDDEEFF");
		byte[] cipher = c.a("69C4E0D86A7B0430D8CDB78070B4C55A");
		assertArrayEquals(cipher, AesCodec.encrypt(plain, KEY));
		assertArrayEquals(plain, AesCodec.decrypt(cipher, KEY));
	}

	@Test
	public void padsWithZerosAndRejectsBadInput() {
		byte[] five = c.a("0102030405");
		// Five bytes come back as a full 16-byte block padded with zeros.
		assertArrayEquals(c.a("01020304050000000000000000000000"), AesCodec.decrypt(AesCodec.encrypt(five, KEY), KEY));
		// Empty input and a 5-byte key are both expected to give null.
		assertNull(AesCodec.encrypt(new byte[0], KEY));
		assertNull(AesCodec.encrypt(five, five));
	}

}
