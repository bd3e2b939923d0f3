/*
 * Builds and checks frames in the layout of the class comment, and converts between bytes, hex
 * text, scaled numbers and BCD date-times. Builder and checker both use sum over every byte before
 * the checksum, and the checker reads hasmore and mid at fixed offsets that match a two-byte port.
 */
package com.valtetor.party.codec.parse;

import com.valtetor.party.codec.demo.c;
import com.valtetor.party.codec.ef.Out;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.LinkedList;

/**
 * 报文：68 DIR CNT IMSI(8) AFN L(2) 68 用户数据(L) CS(2) 16
 */
public class a {

	/**
	 * 组帧，用户数据 = 端口、hasmore、mid、数据
	 */
	public static byte[] a(int dir, int cnt, byte[] imsi, int afn, int hasmore, int mid, byte[] data, byte[] port) {
		// L counts port, hasmore, two mid bytes and data, plus 18 fixed bytes in the frame: a
		// 2-byte port and 1 data byte give L 6 and 24 bytes.
		int length = port.length + 3 + data.length;
		byte[] frame = new byte[18 + length];
		frame[0] = 0x68;
		frame[1] = (byte) dir;
		frame[2] = (byte) cnt;
		System.arraycopy(imsi, 0, frame, 3, 8);
		frame[11] = (byte) afn;
		frame[12] = (byte) (length >> 8);
		frame[13] = (byte) length;
		frame[14] = 0x68;
		System.arraycopy(port, 0, frame, 15, port.length);
		frame[15 + port.length] = (byte) hasmore;
		frame[16 + port.length] = (byte) (mid >> 8);
		frame[17 + port.length] = (byte) mid;
		System.arraycopy(data, 0, frame, 18 + port.length, data.length);
		int cs = sum(frame, 15 + length);
		frame[15 + length] = (byte) (cs >> 8);
		frame[16 + length] = (byte) cs;
		frame[17 + length] = 0x16;
		return frame;
	}

	public static byte[] a(String imsi) {
		// Appending F pads a 15-digit IMSI to 8 bytes; the checker strips F again.
		return c.a(imsi + "F");
	}

	public static String a(byte[] bytes) {
		StringBuilder hex = new StringBuilder();
		for (byte b : bytes) {
			hex.append(String.format("%02X", b));
		}
		return hex.toString();
	}

	/**
	 * 校验报文，返回AFN，出错返回错误号：-1 非报文，-2 长度不符，-3 校验和错
	 */
	public static int a(byte[] frame, Out<Short> dir, Out<Short> cnt, Out<Integer> hasmore, Out<Integer> mid,
			Out<String> imsi, Out<byte[]> frameOut, int checkSum) {
		int n = frame.length;
		// 23 bytes is 18 fixed, a 2-byte port, hasmore and mid, no data.
		if (n < 23 || frame[0] != 0x68 || frame[14] != 0x68 || frame[n - 1] != 0x16) {
			return -1;
		}
		if (a(frame, 1, 12, 2).intValue() != n - 18) {
			return -2;
		}
		if (checkSum == 1 && a(frame, 1, n - 3, 2).intValue() != sum(frame, n - 3)) {
			return -3;
		}
		// Outputs are set only once every check has passed.
		dir.setValue((short) (frame[1] & 0xFF));
		cnt.setValue((short) (frame[2] & 0xFF));
		imsi.setValue(a(frame, 3, 8).replace("F", ""));
		hasmore.setValue(frame[17] & 0xFF);
		mid.setValue(a(frame, 1, 18, 2).intValue());
		frameOut.setValue(frame);
		return frame[11] & 0xFF;
	}

	/**
	 * 无符号大端数除以 scale
	 */
	public static BigDecimal a(byte[] data, int scale, int offset, int length) {
		// divide has no rounding mode, so a non-terminating quotient throws ArithmeticException;
		// bytes 01 00 with scale 10 give 25.6.
		return new BigDecimal(new BigInteger(1, Arrays.copyOfRange(data, offset, offset + length))).divide(BigDecimal.valueOf(scale));
	}

	/**
	 * 7字节BCD YYYYMMDDhhmmss 转 yyyy-MM-dd HH:mm:ss
	 */
	public static String a(byte[] data, int offset) {
		String t = a(data, offset, 7);
		return t.substring(0, 4) + "-" + t.substring(4, 6) + "-" + t.substring(6, 8) + " " + t.substring(8, 10) + ":"
				+ t.substring(10, 12) + ":" + t.substring(12, 14);
	}

	public static String a(byte[] data, int offset, int length) {
		return a(Arrays.copyOfRange(data, offset, offset + length));
	}

	public static void a(LinkedList<Byte> list, BigDecimal value, int scale, int length) {
		// longValue truncates and only the low length bytes are kept: 12.34, scale 100, length 4
		// gives 00 00 04 D2.
		long number = value.multiply(BigDecimal.valueOf(scale)).longValue();
		for (int i = length - 1; i >= 0; i--) {
			list.add((byte) (number >> (8 * i)));
		}
	}

	public static void a(LinkedList<Byte> list, String dateTime) {
		// Non-digits are dropped, so 14 digits pack into 7 BCD bytes.
		for (byte b : c.a(dateTime.replaceAll("\\D", ""))) {
			list.add(b);
		}
	}

	private static int sum(byte[] frame, int length) {
		int cs = 0;
		for (int i = 0; i < length; i++) {
			cs += frame[i] & 0xFF;
		}
		return cs & 0xFFFF;
	}

}
