/*
 * Converts between JSON requests and device frames for seven services, and leaves the per-service
 * payload bytes to subclasses. ServerSendData parses the JSON into a SIM_ModelEF and fixes DIR and
 * CNT. It then picks an AFN code from the serviceId, asks the matching abstract encoder for
 * payload bytes, and passes the header fields and payload to a.a. ServerReceiveData goes the other
 * way: it passes the input through c.a and a.a, copies the header fields into a ReceiveCodeEF, and
 * for response frames hands the user data to the abstract decoder chosen by AFN. Failures inside
 * either method's try block come back as an error flag and message in the returned JSON instead of
 * being thrown.
 */
package com.valtetor.party.codec.ef;

import com.valtetor.party.codec.demo.c;
import com.valtetor.party.codec.parse.a;
import com.valtetor.party.codec.tools.JsonUtil;

import org.apache.commons.lang.StringUtils;

/**
 * Subclasses supply one encoder and one decoder per service; every decimal AFN set in
 * ServerSendData has to stay equal to the hex case matched in ServerReceiveData.
 */
public abstract class SendReceiveHelper {
	/**
	 * 服务端发送数据
	 * 
	 * @param jsondata
	 *            发送的json数据
	 * @param hasmore
	 *            是否有更多包
	 * @param mid
	 *            报文标志
	 * @param serviceId
	 *            服务id
	 * @return 封装的结果，json格式
	 * @throws Exception
	 */
	public String ServerSendData(String jsondata, int hasmore, int mid, String serviceId) throws Exception {
		// serviceId is set before any parsing, so even an error result names the service that was
		// requested.
		ReturnObject returnObject = new ReturnObject();
		returnObject.setServiceId(serviceId);
		// The same two bytes, 0 then 1, go into every outgoing frame, whatever the service.
		byte[] portData = new byte[2];
		portData[0] = 0;
		portData[1] = 1;
		try {
			SIM_ModelEF model = null;
			// Any exception in this block, including the empty-IMSI BusinessException, is replaced
			// by the JSON-format message in the catch below, so callers see that message for all
			// of these cases.
			try {
				model = JsonUtil.GsonToBean(jsondata, SIM_ModelEF.class);
				if (StringUtils.isEmpty(model.getIMSI())) {
					throw new BusinessException("IMSI为空");
				}
				// DIR 0 and CNT 3 are forced on every outgoing model and override any values given
				// in the JSON.
				model.setDIR(0);
				// 固定值
				model.setCNT(3);
			} catch (Exception ex) {
				throw new BusinessException("json格式不正确");
			}

			byte[] payload = null;

			// A null serviceId makes the string switch throw NullPointerException, which the outer
			// catch records as an error.
			switch (serviceId) {
			// 16 here is 0x10 in ServerReceiveData; the other pairs are 19/0x13, 20/0x14, 27/0x1B,
			// 28/0x1C, 33/0x21 and 34/0x22, and each pair must change together.
			case "ReportNormally":
				model.setAFN(16);
				// Encoders get both the parsed model and the raw text, because they check for key
				// names in the text itself.
				payload = ReportNormally(model, jsondata);
				break;
			case "SettingReportPeriod":
				model.setAFN(19);
				payload = SettingReportPeriod(model, jsondata);
				break;
			case "SettingDateTime":
				model.setAFN(20);
				payload = SettingDateTime(model, jsondata);
				break;
			case "SettingValveState":
				model.setAFN(27);
				payload = SettingValveState(model, jsondata);
				break;
			case "ReportException":
				model.setAFN(28);
				payload = ReportException(model, jsondata);
				break;
			case "SettingFlowAlarmThreshold":
				model.setAFN(33);
				payload = SettingFlowAlarmThreshold(model, jsondata);
				break;
			case "SettingPressureAlarmThreshold":
				model.setAFN(34);
				payload = SettingPressureAlarmThreshold(model, jsondata);
				break;
			default:
				throw new BusinessException("无效的serviceid:" + serviceId);
			}
			// The third argument is the result of a.a applied to the IMSI string, not the raw
			// IMSI.
			byte[] frame = a.a(model.getDIR(), model.getCNT(), a.a(model.getIMSI()), model.getAFN(),
					hasmore, mid, payload, portData);

			returnObject.setCommand(a.a(frame));
		} catch (Exception ex) {
			returnObject.setErrMessage(ex.getMessage());
			returnObject.setError(true);
		}
		return JsonUtil.GsonString(returnObject);
	}

	/**
	 * 服务端接收数据
	 * 
	 * @param data
	 *            接收的字符串
	 * @param hasmore
	 *            是否有更多包
	 * @param mid
	 *            报文标识
	 * @return 封装的结果，json格式
	 * @throws Exception
	 */
	public String ServerReceiveData(String data, Out<Integer> hasmore, Out<Integer> mid) throws Exception {
		// These two checks run outside the try block, so they are the only exceptions that escape
		// to the caller.
		if (hasmore == null) {
			throw new Exception("hasmore 参数为null");
		}
		if (mid == null) {
			throw new Exception("mid 参数为null");
		}

		// Both outputs are reset first, so after any failure the caller reads 0 instead of values
		// left over from an earlier call.
		hasmore.setValue(0);
		mid.setValue(0);
		ReturnObject returnObject = new ReturnObject();
		ReceiveCodeEF contentObj = new ReceiveCodeEF();
		returnObject.setContentObj(contentObj);
		try {
			byte[] frame = c.a(data);
			Out<Short> CNT = new Out<Short>();
			Out<Short> DIR = new Out<Short>();
			Out<Integer> HasMore = new Out<Integer>();
			Out<Integer> Mid = new Out<Integer>();
			Out<String> IMSI = new Out<String>();
			Out<byte[]> checkedFrameOut = new Out<byte[]>();
			// A positive result is the AFN of the frame; zero or a negative value is reported as
			// the error number in the else branch.
			int AFN = a.a(frame, DIR, CNT, HasMore, Mid, IMSI, checkedFrameOut, 1);
			byte[] checkedFrame = checkedFrameOut.getValue();
			if (AFN > 0) {
				hasmore.setValue(HasMore.getValue());
				mid.setValue(Mid.getValue());

				// AFN is cast to a single byte first, so only its low 8 bits reach a.a.
				contentObj.setAFN("0X" + a.a(new byte[] { (byte) AFN }));
				contentObj.setDIR(DIR.getValue() + "");
				contentObj.setCNT(CNT.getValue());
				contentObj.setIMSI(IMSI.getValue());

				String frameHex = a.a(checkedFrame);
				// The substring runs from character 30 to length minus 6; for example, a
				// 100-character string keeps characters 30 through 93, which is 64 characters.
				byte[] userData = c.a(frameHex.substring(30, 30 + (frameHex.length() - 36)));
				// Only DIR 1 frames are decoded further; any other direction returns just the
				// header fields.
				if (DIR.getValue() == 1) {
					// 响应帧
					byte[] DATA = new byte[userData.length - 5];
					for (int i = 0; i < DATA.length; i++) {
						DATA[i] = userData[i + 5];
					}
					switch (AFN) {
					case 0x10:
						returnObject.setServiceId("ReportNormally");
						ReportNormallyReceive(DATA, contentObj);
						break;
					case 0x13:
						returnObject.setServiceId("SettingReportPeriod");
						SettingReportPeriodReceive(DATA, contentObj);
						break;
					case 0x14:
						returnObject.setServiceId("SettingDateTime");
						SettingDateTimeReceive(DATA, contentObj);
						break;
					case 0x1B:
						returnObject.setServiceId("SettingValveState");
						SettingValveStateReceive(DATA, contentObj);
						break;
					case 0x1C:
						returnObject.setServiceId("ReportException");
						ReportExceptionReceive(DATA, contentObj);
						break;
					case 0x21:
						returnObject.setServiceId("SettingFlowAlarmThreshold");
						SettingFlowAlarmThresholdReceive(DATA, contentObj);
						break;
					case 0x22:
						returnObject.setServiceId("SettingPressureAlarmThreshold");
						SettingPressureAlarmThresholdReceive(DATA, contentObj);
						break;
					// An unknown AFN leaves serviceId unset and raises no error.
					default:
						break;
					}
				}
			} else {
				throw new BusinessException("报文解析出错，错误号：" + AFN);
			}
		} catch (Exception ex) {
			returnObject.setError(true);
			returnObject.setErrMessage(ex.getMessage());
		}
		return JsonUtil.GsonString(returnObject);
	}

	/**
	 * Each decoder reads the bytes after the skipped 5 and writes its fields into the shared
	 * contentObj.
	 */
	protected abstract void SettingPressureAlarmThresholdReceive(byte[] data, ReceiveCodeEF contentObj);

	protected abstract void SettingFlowAlarmThresholdReceive(byte[] data, ReceiveCodeEF contentObj);

	protected abstract void ReportExceptionReceive(byte[] data, ReceiveCodeEF contentObj);

	protected abstract void SettingValveStateReceive(byte[] data, ReceiveCodeEF contentObj);

	protected abstract void SettingReportPeriodReceive(byte[] data, ReceiveCodeEF contentObj);

	protected abstract void ReportNormallyReceive(byte[] data, ReceiveCodeEF contentObj);

	protected abstract void SettingDateTimeReceive(byte[] data, ReceiveCodeEF contentObj);

	/**
	 * A BusinessException thrown by an encoder ends up as errMessage in ServerSendData's result.
	 */
	protected abstract byte[] SettingPressureAlarmThreshold(SIM_ModelEF model, String jsondata) throws BusinessException;

	protected abstract byte[] SettingFlowAlarmThreshold(SIM_ModelEF model, String jsondata) throws BusinessException;

	protected abstract byte[] ReportException(SIM_ModelEF model, String jsondata) throws BusinessException;

	protected abstract byte[] SettingValveState(SIM_ModelEF model, String jsondata) throws BusinessException;

	protected abstract byte[] SettingDateTime(SIM_ModelEF model, String jsondata) throws BusinessException;

	protected abstract byte[] SettingReportPeriod(SIM_ModelEF model, String jsondata) throws BusinessException;

	protected abstract byte[] ReportNormally(SIM_ModelEF model, String jsondata) throws BusinessException;
}
