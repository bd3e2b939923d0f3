/*
 * Implements the seven encoders and decoders for the EF layout. Each encoder first checks that its
 * required key names appear in the raw JSON text. It then appends the model fields in a fixed
 * order to a LinkedList<Byte> through a.a and copies that list into an array. Each decoder walks
 * the data bytes with a running offset, reading a field through a.a and then advancing by the
 * width given as that call's last argument. The two report decoders share one field layout, and
 * the five settings decoders each read only one status byte at offset 0.
 */
package com.valtetor.party.codec.ef;

import com.valtetor.party.codec.parse.a;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SendReceiveHelperEF extends SendReceiveHelper {

	@Override
	protected void ReportNormallyReceive(byte[] data, ReceiveCodeEF contentObj) {
		// The offset starts at 1 because byte 0 is read separately, right below, as the
		// key-trigger flag.
		int i = 0;
		i++;
		contentObj.setIsKeyTriggerThisReport(a.a(data, 1, 0, 1).toString());
		// The six 4-byte totals sit at offsets 1, 5, 9, 13, 17 and 21, so the meter number starts
		// at 25.
		contentObj.setTotalPositiveCumulateWater(a.a(data, 100, i, 4));
		i += 4;
		contentObj.setTotalReverseCumulateWater(a.a(data, 100, i, 4));
		i += 4;
		contentObj.setLastMonthPositiveCumulateWater(a.a(data, 100, i, 4));
		i += 4;
		contentObj.setLastMonthReverseCumulateWater(a.a(data, 100, i, 4));
		i += 4;
		contentObj.setMonthPositiveCumulateWater(a.a(data, 100, i, 4));
		i += 4;
		contentObj.setMonthReverseCumulateWater(a.a(data, 100, i, 4));
		i += 4;
		contentObj.setWaterMeterNo(a.a(data, 1, i, 5).toString());
		i += 5;
		contentObj.setMeterDiameter(a.a(data, 1, i, 2).toString());
		i += 2;
		// This two-argument read takes only an offset, and the code then advances by 7; the same
		// applies to ReportBaseTime, which sits at offset 48.
		contentObj.setCurrentDateTime(a.a(data, i));
		i += 7;
		contentObj.setVersion(a.a(data, i, 2));
		i += 2;
		contentObj.setValveState(a.a(data, 1, i, 1).toString());
		i++;
		contentObj.setSignalStrength(a.a(data, 1, i, 1).toString());
		i++;
		contentObj.setBatteryVoltage(a.a(data, 10, i, 1));
		i++;
		contentObj.setErrorNo(a.a(data, 1, i, 4).toString());
		i += 4;
		contentObj.setReportBaseTime(a.a(data, i));
		i += 7;
		// The interval sits at offset 55, right after the 7-byte base time; SettingReportPeriod
		// sends these two fields in the same order.
		contentObj.setReportIntervalHours(a.a(data, 1, i, 2).toString());
		i += 2;
		contentObj.setLargeFlowAlarmThreshold(a.a(data, 100, i, 4));
		i += 4;
		contentObj.setLargeFlowContinuousMonitorTime(a.a(data, 1, i, 2));
		i += 2;
		contentObj.setContinuousFlowAlarmThreshold(a.a(data, 100, i, 4));
		i += 4;
		contentObj.setContinuousFlowContinuousMonitorTime(a.a(data, 1, i, 2));
		i += 2;
		contentObj.setLowFlowAlarmThreshold(a.a(data, 100, i, 4));
		i += 4;
		contentObj.setLowFlowContinuousMonitorTime(a.a(data, 1, i, 2));
		i += 2;
		// The pressure fields use width 2, unlike the 4-byte flow thresholds, and sit at offsets
		// 75, 77 and 79.
		contentObj.setHighPressureAlarmThreshold(a.a(data, 100, i, 2));
		i += 2;
		contentObj.setLowPressureAlarmThreshold(a.a(data, 100, i, 2));
		i += 2;
		contentObj.setCurrentWaterMeterPressure(a.a(data, 100, i, 2));
		i += 2;

		// i is 81 here; the three lists take 60, 60 and 96 bytes, so the last read ends at offset
		// 297.
		List<BigDecimal> FifteenDaysPositiveWaterList = new ArrayList<BigDecimal>(15);
		for (int j = 0; j < 15; j++) {
			FifteenDaysPositiveWaterList.add(a.a(data, 100, i, 4));
			i += 4;
		}

		contentObj.setFifteenDaysPositiveWaterList(FifteenDaysPositiveWaterList);

		List<BigDecimal> FifteenDaysReverseWaterList = new ArrayList<BigDecimal>(15);
		for (int j = 0; j < 15; j++) {
			FifteenDaysReverseWaterList.add(a.a(data, 100, i, 4));
			i += 4;
		}

		contentObj.setFifteenDaysReverseWaterList(FifteenDaysReverseWaterList);

		List<BigDecimal> YesterdayPerHourPositiveWaterList = new ArrayList<BigDecimal>(24);
		for (int j = 0; j < 24; j++) {
			YesterdayPerHourPositiveWaterList.add(a.a(data, 100, i, 4));
			i += 4;
		}

		contentObj.setYesterdayPerHourPositiveWaterList(YesterdayPerHourPositiveWaterList);

	}

	@Override
	protected void SettingDateTimeReceive(byte[] data, ReceiveCodeEF contentObj) {

		// Only the first byte is read, and any later bytes are ignored.
		contentObj.setSettingResponseState(a.a(data, 1, 0, 1).toString());

	}

	@Override
	protected byte[] SettingPressureAlarmThreshold(SIM_ModelEF model, String jsondata) throws BusinessException {
		// contains is a plain substring test, so the check passes whenever the key text appears
		// anywhere in the JSON string, including inside a value.
		if (jsondata.contains("HighPressureAlarmThreshold") == false) {
			throw new BusinessException("HighPressureAlarmThreshold 是必须参数");
		}

		if (jsondata.contains("LowPressureAlarmThreshold") == false) {
			throw new BusinessException("LowPressureAlarmThreshold 是必须参数");
		}

		// The order and width 2 match how ReportNormallyReceive reads these two thresholds at
		// offsets 75 and 77.
		LinkedList<Byte> list = new LinkedList<Byte>();
		a.a(list, model.getHighPressureAlarmThreshold(), 100, 2);
		a.a(list, model.getLowPressureAlarmThreshold(), 100, 2);
		// The list is copied into the array in insertion order, so the append order above is the
		// byte order of the payload.
		byte[] ret = new byte[list.size()];
		for (int i = 0; i < list.size(); i++) {
			ret[i] = list.get(i);
		}
		return ret;
	}

	@Override
	protected void SettingPressureAlarmThresholdReceive(byte[] data, ReceiveCodeEF contentObj) {
		contentObj.setSettingResponseState(a.a(data, 1, 0, 1).toString());
	}

	@Override
	protected byte[] SettingFlowAlarmThreshold(SIM_ModelEF model, String jsondata) throws BusinessException {
		// The six checks run in order, and only the first missing key is reported.
		if (jsondata.contains("LargeFlowAlarmThreshold") == false) {
			throw new BusinessException("LargeFlowAlarmThreshold 是必须参数");
		}

		if (jsondata.contains("LargeFlowContinuousMonitorTime") == false) {
			throw new BusinessException("LargeFlowContinuousMonitorTime 是必须参数");
		}

		if (jsondata.contains("ContinuousFlowAlarmThreshold") == false) {
			throw new BusinessException("ContinuousFlowAlarmThreshold 是必须参数");
		}

		if (jsondata.contains("ContinuousFlowContinuousMonitorTime") == false) {
			throw new BusinessException("ContinuousFlowContinuousMonitorTime 是必须参数");
		}
		if (jsondata.contains("LowFlowAlarmThreshold") == false) {
			throw new BusinessException("LowFlowAlarmThreshold 是必须参数");
		}

		if (jsondata.contains("LowFlowContinuousMonitorTime") == false) {
			throw new BusinessException("LowFlowContinuousMonitorTime 是必须参数");
		}

		// Each threshold (width 4) is followed by its monitor time (width 2), the same layout the
		// report decoders read from offset 57 to 75.
		LinkedList<Byte> list = new LinkedList<Byte>();
		a.a(list, model.getLargeFlowAlarmThreshold(), 100, 4);
		a.a(list, model.getLargeFlowContinuousMonitorTime(), 1, 2);
		a.a(list, model.getContinuousFlowAlarmThreshold(), 100, 4);
		a.a(list, model.getContinuousFlowContinuousMonitorTime(), 1, 2);
		a.a(list, model.getLowFlowAlarmThreshold(), 100, 4);
		a.a(list, model.getLowFlowContinuousMonitorTime(), 1, 2);
		byte[] ret = new byte[list.size()];
		for (int i = 0; i < list.size(); i++) {
			ret[i] = list.get(i);
		}
		return ret;
	}

	@Override
	protected void SettingFlowAlarmThresholdReceive(byte[] data, ReceiveCodeEF contentObj) {
		contentObj.setSettingResponseState(a.a(data, 1, 0, 1).toString());
	}

	@Override
	protected byte[] ReportException(SIM_ModelEF model, String jsondata) throws BusinessException {
		// This encoder sends back a single SettingResponseState value of width 1.
		if (jsondata.contains("SettingResponseState") == false) {
			throw new BusinessException("SettingResponseState 是必须参数");
		}

		LinkedList<Byte> list = new LinkedList<Byte>();
		a.a(list, model.getSettingResponseState(), 1, 1);
		byte[] ret = new byte[list.size()];
		for (int i = 0; i < list.size(); i++) {
			ret[i] = list.get(i);
		}
		return ret;
	}

	@Override
	protected void ReportExceptionReceive(byte[] data, ReceiveCodeEF contentObj) {
		// Unlike ReportNormallyReceive there is no leading flag byte, so every field sits one
		// offset earlier: the meter number is at 24 and the last list ends at 296.
		int i = 0;
		contentObj.setTotalPositiveCumulateWater(a.a(data, 100, i, 4));
		i += 4;
		contentObj.setTotalReverseCumulateWater(a.a(data, 100, i, 4));
		i += 4;
		contentObj.setLastMonthPositiveCumulateWater(a.a(data, 100, i, 4));
		i += 4;
		contentObj.setLastMonthReverseCumulateWater(a.a(data, 100, i, 4));
		i += 4;
		contentObj.setMonthPositiveCumulateWater(a.a(data, 100, i, 4));
		i += 4;
		contentObj.setMonthReverseCumulateWater(a.a(data, 100, i, 4));
		i += 4;
		contentObj.setWaterMeterNo(a.a(data, 1, i, 5).toString());
		i += 5;
		contentObj.setMeterDiameter(a.a(data, 1, i, 2).toString());
		i += 2;
		contentObj.setCurrentDateTime(a.a(data, i));
		i += 7;
		contentObj.setVersion(a.a(data, i, 2));
		i += 2;
		contentObj.setValveState(a.a(data, 1, i, 1).toString());
		i++;
		contentObj.setSignalStrength(a.a(data, 1, i, 1).toString());
		i++;
		contentObj.setBatteryVoltage(a.a(data, 10, i, 1));
		i++;
		contentObj.setErrorNo(a.a(data, 1, i, 4).toString());
		i += 4;
		contentObj.setReportBaseTime(a.a(data, i));
		i += 7;
		contentObj.setReportIntervalHours(a.a(data, 1, i, 2).toString());
		i += 2;
		contentObj.setLargeFlowAlarmThreshold(a.a(data, 100, i, 4));
		i += 4;
		contentObj.setLargeFlowContinuousMonitorTime(a.a(data, 1, i, 2));
		i += 2;
		contentObj.setContinuousFlowAlarmThreshold(a.a(data, 100, i, 4));
		i += 4;
		contentObj.setContinuousFlowContinuousMonitorTime(a.a(data, 1, i, 2));
		i += 2;
		contentObj.setLowFlowAlarmThreshold(a.a(data, 100, i, 4));
		i += 4;
		contentObj.setLowFlowContinuousMonitorTime(a.a(data, 1, i, 2));
		i += 2;
		contentObj.setHighPressureAlarmThreshold(a.a(data, 100, i, 2));
		i += 2;
		contentObj.setLowPressureAlarmThreshold(a.a(data, 100, i, 2));
		i += 2;
		contentObj.setCurrentWaterMeterPressure(a.a(data, 100, i, 2));
		i += 2;

		// A LinkedList is used here but an ArrayList in ReportNormallyReceive; both are only
		// appended to, so the decoded values are the same.
		List<BigDecimal> FifteenDaysPositiveWaterList = new LinkedList<BigDecimal>();
		for (int j = 1; j <= 15; j++) {
			FifteenDaysPositiveWaterList.add(a.a(data, 100, i, 4));
			i += 4;
		}

		contentObj.setFifteenDaysPositiveWaterList(FifteenDaysPositiveWaterList);

		List<BigDecimal> FifteenDaysReverseWaterList = new LinkedList<BigDecimal>();
		for (int j = 1; j <= 15; j++) {
			FifteenDaysReverseWaterList.add(a.a(data, 100, i, 4));
			i += 4;
		}

		contentObj.setFifteenDaysReverseWaterList(FifteenDaysReverseWaterList);

		List<BigDecimal> YesterdayPerHourPositiveWaterList = new LinkedList<BigDecimal>();
		for (int j = 1; j <= 24; j++) {
			YesterdayPerHourPositiveWaterList.add(a.a(data, 100, i, 4));
			i += 4;
		}

		contentObj.setYesterdayPerHourPositiveWaterList(YesterdayPerHourPositiveWaterList);

	}

	@Override
	protected byte[] SettingValveState(SIM_ModelEF model, String jsondata) throws BusinessException {
		// ValveOperate is the only field sent, as one value of width 1.
		if (jsondata.contains("ValveOperate") == false) {
			throw new BusinessException("ValveOperate 是必须参数");
		}

		LinkedList<Byte> list = new LinkedList<Byte>();
		a.a(list, model.getValveOperate(), 1, 1);
		byte[] ret = new byte[list.size()];
		for (int i = 0; i < list.size(); i++) {
			ret[i] = list.get(i);
		}
		return ret;
	}

	@Override
	protected void SettingValveStateReceive(byte[] data, ReceiveCodeEF contentObj) {
		contentObj.setSettingResponseState(a.a(data, 1, 0, 1).toString());
	}

	@Override
	protected byte[] SettingDateTime(SIM_ModelEF model, String jsondata) throws BusinessException {
		// Like ReportNormally, this payload is just CurrentDateTime appended through the
		// two-argument a.a; only the AFN chosen by the caller tells the two apart.
		if (jsondata.contains("CurrentDateTime") == false) {
			throw new BusinessException("CurrentDateTime 是必须参数");
		}
		LinkedList<Byte> list = new LinkedList<Byte>();
		a.a(list, model.getCurrentDateTime());
		byte[] ret = new byte[list.size()];
		for (int i = 0; i < list.size(); i++) {
			ret[i] = list.get(i);
		}
		return ret;
	}

	@Override
	protected byte[] SettingReportPeriod(SIM_ModelEF model, String jsondata) throws BusinessException {
		if (jsondata.contains("ReportBaseTime") == false) {
			throw new BusinessException("ReportBaseTime 是必须参数");
		}
		// Both keys must appear in the text, but the byte order comes from the append calls: base
		// time first, then the interval with width 2.
		if (jsondata.contains("ReportIntervalHours") == false) {
			throw new BusinessException("ReportIntervalHours 是必须参数");
		}
		LinkedList<Byte> list = new LinkedList<Byte>();
		a.a(list, model.getReportBaseTime());
		a.a(list, model.getReportIntervalHours(), 1, 2);
		byte[] ret = new byte[list.size()];
		for (int i = 0; i < list.size(); i++) {
			ret[i] = list.get(i);
		}
		return ret;
	}

	@Override
	protected void SettingReportPeriodReceive(byte[] data, ReceiveCodeEF contentObj) {
		contentObj.setSettingResponseState(a.a(data, 1, 0, 1).toString());
	}

	@Override
	protected byte[] ReportNormally(SIM_ModelEF model, String jsondata) throws BusinessException {
		// A ReportNormally send carries the same payload as SettingDateTime, but goes out under
		// AFN 16.
		if (jsondata.contains("CurrentDateTime") == false) {
			throw new BusinessException("CurrentDateTime 是必须参数");
		}
		LinkedList<Byte> list = new LinkedList<Byte>();
		a.a(list, model.getCurrentDateTime());
		byte[] ret = new byte[list.size()];
		for (int i = 0; i < list.size(); i++) {
			ret[i] = list.get(i);
		}
		return ret;
	}

}
