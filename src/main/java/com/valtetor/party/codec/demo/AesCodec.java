/*
 * Encrypts and decrypts byte arrays with AES in ECB mode with no cipher padding. Encrypt therefore
 * zero-fills its input to a multiple of 16 bytes itself, and decrypt returns those zero bytes
 * unchanged. Both methods are static and share no state. An empty input or a caught failure gives
 * null, and a caught failure is also logged.
 */
package com.valtetor.party.codec.demo;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AesCodec {
    private static final Logger LOGGER = LoggerFactory.getLogger(AesCodec.class);

    /**
     * 加密
     */
    public static byte[] encrypt(byte[] toEncryptArray, byte[] key) {
        // 补零至16字节的整数倍

        byte[] tmp = toEncryptArray;
        if (0 == tmp.length) {
            return null;
        }
        // Pads only when needed: a 20-byte input gets 16 - 20 % 16 = 12 zero bytes, giving 32,
        // while a 32-byte input passes as is.
        if (0 != tmp.length % 16) {
            byte[] bytes = new byte[tmp.length + (16 - tmp.length % 16)];
            for (int i = 0; i < bytes.length; i++) {
                if (i < tmp.length) {
                    bytes[i] = tmp[i];
                } else {
                    bytes[i] = 0X00;
                }
            }
            tmp = bytes;
        }

        SecretKeySpec skeySpec;
        try {
            skeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher;
            // NoPadding needs whole 16-byte blocks, which the zero fill guarantees; a key that is
            // not 16, 24 or 32 bytes makes init throw, giving null.
            cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            return cipher.doFinal(tmp);

        } catch (Exception e) {
            LOGGER.error("****************************ExampleMeter*******************************");
            LOGGER.error(e.getMessage());
            LOGGER.error("***********************************************************************");
            return null;
        }
    }

    /**
     * 解密
     */
    public static byte[] decrypt(byte[] toDecryptArray, byte[] key) {
        try {
            if (0 == toDecryptArray.length) {
                return null;
            }

            SecretKeySpec skeySpec;
            skeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher;
            cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            // Input whose length is not a multiple of 16 makes doFinal throw, so null is returned.
            return cipher.doFinal(toDecryptArray);

        } catch (Exception e) {
            LOGGER.error("****************************ExampleMeter*******************************");
            LOGGER.error(e.getMessage());
            LOGGER.error("***********************************************************************");
            return null;
        }
    }

}
