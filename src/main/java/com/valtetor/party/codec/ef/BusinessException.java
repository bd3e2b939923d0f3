/*
 * Checked exception whose message is kept by the superclass and in its own field.
 */
package com.valtetor.party.codec.ef;

public class BusinessException extends Exception {

	private String ErrMessage;
	private int ErrCode;

	public BusinessException(String errMessage) {
		super(errMessage);
		ErrMessage = errMessage;
	}

}
