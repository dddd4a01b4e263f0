/*
 * Wraps one message type code, given at construction and changeable through the setter.
 */
package com.albeza.albeza_v2.i;

public class MessageType {
	private int messType;

	public MessageType(int messType) {
		super();
		this.messType = messType;
	}

	public int getMessType() {
		return messType;
	}

	public void setMessType(int messType) {
		this.messType = messType;
	}

}
