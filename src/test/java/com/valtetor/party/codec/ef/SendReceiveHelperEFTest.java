/*
 * Tests SendReceiveHelperEF end to end through JSON: sending checks the exact hex command for each
 * service, receiving builds frames with a.a and checks the decoded ContentObj and the hasmore and
 * mid outputs. Error cases expect ErrMessage text, and one round trip feeds a sent command back
 * into the receiver.
 */
package com.valtetor.party.codec.ef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtetor.party.codec.parse.a;

import java.util.Arrays;

import org.junit.Test;

public class SendReceiveHelperEFTest {

	/**
	 * A JSON fragment, so each test only appends ",key:value" pairs before the closing brace.
	 */
	private static final String IMSI = "\"IMSI\":\"460111234567890\"";
	private final SendReceiveHelperEF helper = new SendReceiveHelperEF();

	private JsonObject send(String serviceId, String keys) throws Exception {
		// Every command is sent with hasmore 1 and mid 258, which the round-trip test reads back.
		return JsonParser.parseString(helper.ServerSendData("{" + IMSI + keys + "}", 1, 258, serviceId))
				.getAsJsonObject();
	}

	private JsonObject receive(String hex, Out<Integer> hasmore, Out<Integer> mid) throws Exception {
		return JsonParser.parseString(helper.ServerReceiveData(hex, hasmore, mid)).getAsJsonObject();
	}

	private JsonObject receive(String hex) throws Exception {
		return receive(hex, new Out<Integer>(), new Out<Integer>());
	}

	private static String meterFrame(int afn, byte[] data) {
		// Builds a meter-side frame with DIR 1, CNT 5, hasmore 0, mid 7 and a two-byte port, then
		// renders it as hex.
		return a.a(a.a(1, 5, a.a("460111234567890"), afn, 0, 7, data, new byte[] { 0, 1 }));
	}

	@Test
	public void encodesEachService() throws Exception {
		String[][] cases = {
				{ "ReportNormally", ",\"CurrentDateTime\":\"2026-12-10 08:30:00\"",
						"680003460111234567890F10000C68000101010220261210083000035316" },
				{ "SettingReportPeriod", ",\"ReportBaseTime\":\"2026-12-10 00:00:00\",\"ReportIntervalHours\":24",
						"680003460111234567890F13000E680001010102202612100000000018033816" },
				{ "SettingDateTime", ",\"CurrentDateTime\":\"2026-12-10 08:30:00\"",
						"680003460111234567890F14000C68000101010220261210083000035716" },
				{ "SettingValveState", ",\"ValveOperate\":1",
						"680003460111234567890F1B00066800010101020102B916" },
				{ "ReportException", ",\"SettingResponseState\":1",
						"680003460111234567890F1C00066800010101020102BA16" },
				{ "SettingFlowAlarmThreshold",
						",\"LargeFlowAlarmThreshold\":12.34,\"LargeFlowContinuousMonitorTime\":30"
								+ ",\"ContinuousFlowAlarmThreshold\":1.5,\"ContinuousFlowContinuousMonitorTime\":60"
								+ ",\"LowFlowAlarmThreshold\":0.05,\"LowFlowContinuousMonitorTime\":120",
						"680003460111234567890F210017680001010102000004D2001E00000096003C000000050078051216" },
				{ "SettingPressureAlarmThreshold", ",\"HighPressureAlarmThreshold\":1.6,\"LowPressureAlarmThreshold\":0.2",
						"680003460111234567890F22000968000101010200A00014037616" } };
		for (String[] c : cases) {
			JsonObject ret = send(c[0], c[1]);
			// Comparing whole hex strings also pins the checksum and length bytes, so any change
			// to field order or scaling fails here.
			assertEquals(c[0], c[2], ret.get("Command").getAsString());
			assertEquals(c[0], ret.get("ServiceId").getAsString());
		}
	}

	@Test
	public void sendErrors() throws Exception {
		// An unknown service id yields an error message naming it.
		assertEquals("无效的serviceid:Nope", send("Nope", "").get("ErrMessage").getAsString());
		// Both malformed JSON and an empty IMSI are expected to report the same JSON-format
		// message.
		assertEquals("json格式不正确", JsonParser.parseString(helper.ServerSendData("{IMSI", 1, 1, "SettingValveState"))
				.getAsJsonObject().get("ErrMessage").getAsString());
		assertEquals("json格式不正确", JsonParser
				.parseString(helper.ServerSendData("{\"IMSI\":\"\",\"ValveOperate\":1}", 1, 1, "SettingValveState"))
				.getAsJsonObject().get("ErrMessage").getAsString());
		// Omitting one of two required thresholds sets IsError and names the missing key.
		JsonObject ret = send("SettingPressureAlarmThreshold", ",\"HighPressureAlarmThreshold\":1.6");
		assertTrue(ret.get("IsError").getAsBoolean());
		assertEquals("LowPressureAlarmThreshold 是必须参数", ret.get("ErrMessage").getAsString());
	}

	@Test
	public void readsReports() throws Exception {
		// 297 data bytes filled with a repeating pattern, then overwritten at the offsets the
		// checks below read.
		byte[] data = new byte[297];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) (i * 7 + 3);
		}
		data[0] = 1;
		System.arraycopy(new byte[] { 0, 0, 0x30, 0x39 }, 0, data, 1, 4);
		// Seven BCD date-time bytes followed by two version bytes.
		System.arraycopy(new byte[] { 0x20, 0x26, 0x12, 0x10, 0x08, 0x30, 0x00, 0x01, 0x02 }, 0, data, 32, 9);
		data[43] = 36;
		// The last four bytes feed the final hourly reading the test expects as 1234.56.
		System.arraycopy(new byte[] { 0, 1, (byte) 0xE2, 0x40 }, 0, data, 293, 4);

		Out<Integer> hasmore = new Out<Integer>();
		Out<Integer> mid = new Out<Integer>();
		JsonObject ret = receive(meterFrame(0x10, data), hasmore, mid);
		assertEquals("ReportNormally", ret.get("ServiceId").getAsString());
		JsonObject content = ret.getAsJsonObject("ContentObj");
		assertEquals("1", content.get("IsKeyTriggerThisReport").getAsString());
		assertEquals("3.6", content.get("BatteryVoltage").getAsString());
		assertEquals(Integer.valueOf(0), hasmore.getValue());
		assertEquals(Integer.valueOf(7), mid.getValue());

		// The exception report is given the same data minus its first byte and is expected to
		// decode the same fields.
		JsonObject exception = receive(meterFrame(0x1C, Arrays.copyOfRange(data, 1, data.length)));
		assertEquals("ReportException", exception.get("ServiceId").getAsString());
		for (JsonObject c : new JsonObject[] { content, exception.getAsJsonObject("ContentObj") }) {
			assertEquals("123.45", c.get("TotalPositiveCumulateWater").getAsString());
			assertEquals("2026-12-10 08:30:00", c.get("CurrentDateTime").getAsString());
			assertEquals("0102", c.get("Version").getAsString());
			assertEquals(24, c.getAsJsonArray("YesterdayPerHourPositiveWaterList").size());
			assertEquals("1234.56", c.getAsJsonArray("YesterdayPerHourPositiveWaterList").get(23).getAsString());
		}

		// A one-byte reply with AFN 0x1B decodes as a valve-state response.
		ret = receive(meterFrame(0x1B, new byte[] { 2 }));
		assertEquals("SettingValveState", ret.get("ServiceId").getAsString());
		assertEquals("2", ret.getAsJsonObject("ContentObj").get("SettingResponseState").getAsString());
	}

	@Test
	public void receiveErrors() throws Exception {
		// A valid valve-state frame; each case below alters one part of it.
		String frame = "680003460111234567890F1B00066800010101020102B916";
		assertEquals("报文解析出错，错误号：-1", receive("680003").get("ErrMessage").getAsString());
		// Changing the end byte from 16 gives -1, a length field of 7 gives -2 and a changed
		// checksum byte gives -3, matching the checks in a.a.
		assertEquals("报文解析出错，错误号：-1", receive(frame.replace("B916", "B917")).get("ErrMessage").getAsString());
		assertEquals("报文解析出错，错误号：-2", receive(frame.replace("1B0006", "1B0007")).get("ErrMessage").getAsString());
		assertEquals("报文解析出错，错误号：-3", receive(frame.replace("B916", "B816")).get("ErrMessage").getAsString());
		// A null hasmore holder is expected to throw with a message naming it.
		try {
			helper.ServerReceiveData(frame, null, new Out<Integer>());
			throw new AssertionError();
		} catch (Exception ex) {
			assertEquals("hasmore 参数为null", ex.getMessage());
		}
	}

	@Test
	public void commandRoundTrip() throws Exception {
		Out<Integer> hasmore = new Out<Integer>();
		Out<Integer> mid = new Out<Integer>();
		// Feeds a sent command back into the receiver, so the IMSI, AFN, DIR, CNT, hasmore and mid
		// set when encoding must all survive decoding.
		JsonObject ret = receive(send("SettingValveState", ",\"ValveOperate\":1").get("Command").getAsString(), hasmore,
				mid);
		JsonObject content = ret.getAsJsonObject("ContentObj");
		assertEquals("460111234567890", content.get("IMSI").getAsString());
		assertEquals("0X1B", content.get("AFN").getAsString());
		assertEquals("0", content.get("DIR").getAsString());
		assertEquals(3, content.get("CNT").getAsInt());
		assertEquals(Integer.valueOf(1), hasmore.getValue());
		assertEquals(Integer.valueOf(258), mid.getValue());
	}

}
