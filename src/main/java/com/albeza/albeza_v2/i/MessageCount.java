/*
 * Pairs a message type code with a count. Both start at 0 until set.
 */
package com.albeza.albeza_v2.i;

public class MessageCount {
	private int messType;

	private int count;

	public int getCount() {
		return count;
	}

	public int getMessType() {
		return messType;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setMessType(int messType) {
		this.messType = messType;
	}

}
