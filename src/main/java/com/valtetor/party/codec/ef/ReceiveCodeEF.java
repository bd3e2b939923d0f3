/*
 * Receiving model for values decoded from a meter frame. It has setters but no getters, so its
 * values leave only through reflection, such as Gson's serialization of private fields under their
 * declared names, which omits null fields by default. Field names match the ContentObj keys the
 * helper test reads, so under Gson's default naming renaming a field renames its JSON key.
 */
package com.valtetor.party.codec.ef;

import java.math.BigDecimal;
import java.util.List;

public class ReceiveCodeEF {

	/**
	 * Held as text; the round-trip test expects the form "0X1B" here, not a number.
	 */
	private String AFN;
	/**
	 * Text as well; the round-trip test expects "0" for a command frame fed back in.
	 */
	private String DIR;
	/**
	 * Boxed so it can stay null and be left out of Gson output; the round-trip test reads 3.
	 */
	private Short CNT;
	private String IMSI;
	/**
	 * The report test gives a leading data byte of 1 and expects the text "1".
	 */
	private String IsKeyTriggerThisReport;
	/**
	 * Stored after scaling, so values carry decimals; the report test expects 123.45 for this one.
	 */
	private BigDecimal TotalPositiveCumulateWater;
	private BigDecimal TotalReverseCumulateWater;
	private BigDecimal LastMonthPositiveCumulateWater;
	private BigDecimal LastMonthReverseCumulateWater;
	private BigDecimal MonthPositiveCumulateWater;
	private BigDecimal MonthReverseCumulateWater;
	private String WaterMeterNo;
	private String MeterDiameter;
	/**
	 * Matches the yyyy-MM-dd HH:mm:ss text that a.a(byte[], int) builds from seven BCD bytes.
	 */
	private String CurrentDateTime;
	/**
	 * Hex text of raw bytes: the report test expects the bytes 01 02 as "0102".
	 */
	private String Version;
	private String ValveState;
	private String SignalStrength;
	/**
	 * The report test sets this byte to 36 and expects 3.6, one decimal place.
	 */
	private BigDecimal BatteryVoltage;
	private String ErrorNo;
	private String ReportBaseTime;
	private String ReportIntervalHours;
	private BigDecimal LargeFlowAlarmThreshold;
	private BigDecimal LargeFlowContinuousMonitorTime;
	private BigDecimal ContinuousFlowAlarmThreshold;
	private BigDecimal ContinuousFlowContinuousMonitorTime;
	private BigDecimal LowFlowAlarmThreshold;
	private BigDecimal LowFlowContinuousMonitorTime;
	private BigDecimal HighPressureAlarmThreshold;
	private BigDecimal LowPressureAlarmThreshold;
	private BigDecimal CurrentWaterMeterPressure;
	/**
	 * Lists per day or per hour; the setters keep the caller's reference, so later changes to that
	 * list show up here.
	 */
	private List<BigDecimal> FifteenDaysPositiveWaterList;
	private List<BigDecimal> FifteenDaysReverseWaterList;
	/**
	 * The report test expects 24 entries here, the last reading 1234.56.
	 */
	private List<BigDecimal> YesterdayPerHourPositiveWaterList;
	/**
	 * Text here though SIM_ModelEF keeps the same name as BigDecimal; the test expects "2" after a
	 * valve-state reply carrying byte 2.
	 */
	private String SettingResponseState;

	public void setAFN(String afn) {
		AFN = afn;
	}

	public void setDIR(String dir) {
		DIR = dir;
	}

	/**
	 * Takes a boxed Short, so a null leaves the field unset for Gson.
	 */
	public void setCNT(Short cnt) {
		CNT = cnt;
	}

	public void setIMSI(String imsi) {
		IMSI = imsi;
	}

	public void setIsKeyTriggerThisReport(String isKeyTriggerThisReport) {
		IsKeyTriggerThisReport = isKeyTriggerThisReport;
	}

	public void setTotalPositiveCumulateWater(BigDecimal totalPositiveCumulateWater) {
		TotalPositiveCumulateWater = totalPositiveCumulateWater;
	}

	public void setTotalReverseCumulateWater(BigDecimal totalReverseCumulateWater) {
		TotalReverseCumulateWater = totalReverseCumulateWater;
	}

	public void setLastMonthPositiveCumulateWater(BigDecimal lastMonthPositiveCumulateWater) {
		LastMonthPositiveCumulateWater = lastMonthPositiveCumulateWater;
	}

	public void setLastMonthReverseCumulateWater(BigDecimal lastMonthReverseCumulateWater) {
		LastMonthReverseCumulateWater = lastMonthReverseCumulateWater;
	}

	public void setMonthPositiveCumulateWater(BigDecimal monthPositiveCumulateWater) {
		MonthPositiveCumulateWater = monthPositiveCumulateWater;
	}

	public void setMonthReverseCumulateWater(BigDecimal monthReverseCumulateWater) {
		MonthReverseCumulateWater = monthReverseCumulateWater;
	}

	public void setWaterMeterNo(String waterMeterNo) {
		WaterMeterNo = waterMeterNo;
	}

	public void setMeterDiameter(String meterDiameter) {
		MeterDiameter = meterDiameter;
	}

	public void setCurrentDateTime(String currentDateTime) {
		CurrentDateTime = currentDateTime;
	}

	public void setVersion(String version) {
		Version = version;
	}

	public void setValveState(String valveState) {
		ValveState = valveState;
	}

	public void setSignalStrength(String signalStrength) {
		SignalStrength = signalStrength;
	}

	public void setBatteryVoltage(BigDecimal batteryVoltage) {
		BatteryVoltage = batteryVoltage;
	}

	public void setErrorNo(String errorNo) {
		ErrorNo = errorNo;
	}

	public void setReportBaseTime(String reportBaseTime) {
		ReportBaseTime = reportBaseTime;
	}

	public void setReportIntervalHours(String reportIntervalHours) {
		ReportIntervalHours = reportIntervalHours;
	}

	public void setLargeFlowAlarmThreshold(BigDecimal largeFlowAlarmThreshold) {
		LargeFlowAlarmThreshold = largeFlowAlarmThreshold;
	}

	public void setLargeFlowContinuousMonitorTime(BigDecimal largeFlowContinuousMonitorTime) {
		LargeFlowContinuousMonitorTime = largeFlowContinuousMonitorTime;
	}

	public void setContinuousFlowAlarmThreshold(BigDecimal continuousFlowAlarmThreshold) {
		ContinuousFlowAlarmThreshold = continuousFlowAlarmThreshold;
	}

	public void setContinuousFlowContinuousMonitorTime(BigDecimal continuousFlowContinuousMonitorTime) {
		ContinuousFlowContinuousMonitorTime = continuousFlowContinuousMonitorTime;
	}

	public void setLowFlowAlarmThreshold(BigDecimal lowFlowAlarmThreshold) {
		LowFlowAlarmThreshold = lowFlowAlarmThreshold;
	}

	public void setLowFlowContinuousMonitorTime(BigDecimal lowFlowContinuousMonitorTime) {
		LowFlowContinuousMonitorTime = lowFlowContinuousMonitorTime;
	}

	public void setHighPressureAlarmThreshold(BigDecimal highPressureAlarmThreshold) {
		HighPressureAlarmThreshold = highPressureAlarmThreshold;
	}

	public void setLowPressureAlarmThreshold(BigDecimal lowPressureAlarmThreshold) {
		LowPressureAlarmThreshold = lowPressureAlarmThreshold;
	}

	public void setCurrentWaterMeterPressure(BigDecimal currentWaterMeterPressure) {
		CurrentWaterMeterPressure = currentWaterMeterPressure;
	}

	public void setFifteenDaysPositiveWaterList(List<BigDecimal> fifteenDaysPositiveWaterList) {
		FifteenDaysPositiveWaterList = fifteenDaysPositiveWaterList;
	}

	public void setFifteenDaysReverseWaterList(List<BigDecimal> fifteenDaysReverseWaterList) {
		FifteenDaysReverseWaterList = fifteenDaysReverseWaterList;
	}

	public void setYesterdayPerHourPositiveWaterList(List<BigDecimal> yesterdayPerHourPositiveWaterList) {
		YesterdayPerHourPositiveWaterList = yesterdayPerHourPositiveWaterList;
	}

	public void setSettingResponseState(String settingResponseState) {
		SettingResponseState = settingResponseState;
	}
}
