/*
 * Command input model parsed from the caller's JSON. Only DIR, CNT and AFN have setters; every
 * other field has just a getter, so it is filled by reflection such as Gson's fromJson, and a key
 * absent from the JSON leaves its field null.
 */
package com.valtetor.party.codec.ef;

import java.math.BigDecimal;

public class SIM_ModelEF {

	private String IMSI;
	/**
	 * Primitive ints default to 0 when absent from JSON and can never be null, unlike the
	 * BigDecimal fields below.
	 */
	private int DIR;
	private int CNT;
	private int AFN;
	private String CurrentDateTime;
	private String ReportBaseTime;
	/**
	 * Numbers arrive as BigDecimal so decimals survive parsing before scaling, for example 12.34
	 * times 100 gives 1234.
	 */
	private BigDecimal ReportIntervalHours;
	private BigDecimal ValveOperate;
	private BigDecimal SettingResponseState;
	private BigDecimal LargeFlowAlarmThreshold;
	private BigDecimal LargeFlowContinuousMonitorTime;
	private BigDecimal ContinuousFlowAlarmThreshold;
	private BigDecimal ContinuousFlowContinuousMonitorTime;
	private BigDecimal LowFlowAlarmThreshold;
	private BigDecimal LowFlowContinuousMonitorTime;
	private BigDecimal HighPressureAlarmThreshold;
	/**
	 * A JSON without this key leaves it null; the send-errors test expects that reported as
	 * "LowPressureAlarmThreshold 是必须参数".
	 */
	private BigDecimal LowPressureAlarmThreshold;

	public String getIMSI() {
		return IMSI;
	}

	public int getDIR() {
		return DIR;
	}

	public void setDIR(int dir) {
		DIR = dir;
	}

	public int getCNT() {
		return CNT;
	}

	public void setCNT(int cnt) {
		CNT = cnt;
	}

	public int getAFN() {
		return AFN;
	}

	public void setAFN(int afn) {
		AFN = afn;
	}

	public String getCurrentDateTime() {
		return CurrentDateTime;
	}

	public String getReportBaseTime() {
		return ReportBaseTime;
	}

	public BigDecimal getReportIntervalHours() {
		return ReportIntervalHours;
	}

	public BigDecimal getValveOperate() {
		return ValveOperate;
	}

	public BigDecimal getSettingResponseState() {
		return SettingResponseState;
	}

	public BigDecimal getLargeFlowAlarmThreshold() {
		return LargeFlowAlarmThreshold;
	}

	public BigDecimal getLargeFlowContinuousMonitorTime() {
		return LargeFlowContinuousMonitorTime;
	}

	public BigDecimal getContinuousFlowAlarmThreshold() {
		return ContinuousFlowAlarmThreshold;
	}

	public BigDecimal getContinuousFlowContinuousMonitorTime() {
		return ContinuousFlowContinuousMonitorTime;
	}

	public BigDecimal getLowFlowAlarmThreshold() {
		return LowFlowAlarmThreshold;
	}

	public BigDecimal getLowFlowContinuousMonitorTime() {
		return LowFlowContinuousMonitorTime;
	}

	public BigDecimal getHighPressureAlarmThreshold() {
		return HighPressureAlarmThreshold;
	}

	public BigDecimal getLowPressureAlarmThreshold() {
		return LowPressureAlarmThreshold;
	}
}
