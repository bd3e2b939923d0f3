/*
 * Mutable holder letting a method hand back extra results through a parameter.
 */
package com.valtetor.party.codec.ef;

public class Out<T> {

	private T Value;

	public T getValue() {
		return Value;
	}

	public void setValue(T value) {
		Value = value;
	}

}
