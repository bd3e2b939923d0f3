/*
 * Mutable result holder: an error flag with its message, command and service identifiers, and a
 * ReceiveCodeEF content object, each read and written through its own getter and setter.
 */
package com.valtetor.party.codec.ef;

public class ReturnObject {
	/**
	 * 是否错误
	 */
	private boolean IsError;
	/**
	 * 错误消息
	 */
	private String ErrMessage;
	/**
	 * 操作方标志
	 */
	private String Command;
	/**
	 * 服务标志
	 */
	private String ServiceId;
	/**
	 * 数据源
	 */
	private ReceiveCodeEF ContentObj;

	/**
	 * Returns false until setError is called, since an unset boolean field is false.
	 */
	public boolean isError() {
		return IsError;
	}

	public void setError(boolean error) {
		IsError = error;
	}

	public String getErrMessage() {
		return ErrMessage;
	}

	public void setErrMessage(String errMessage) {
		ErrMessage = errMessage;
	}

	public String getCommand() {
		return Command;
	}

	public void setCommand(String command) {
		Command = command;
	}

	public String getServiceId() {
		return ServiceId;
	}

	public void setServiceId(String serviceId) {
		ServiceId = serviceId;
	}

	public ReceiveCodeEF getContentObj() {
		return ContentObj;
	}

	public void setContentObj(ReceiveCodeEF contentObj) {
		ContentObj = contentObj;
	}

}
