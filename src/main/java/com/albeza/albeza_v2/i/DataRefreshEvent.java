/*
 * Carries a single int, 0 until set. It is written through setMessType and read through getType.
 */
package com.albeza.albeza_v2.i;

/**
 * Asks the data tab to refresh; type 4 clears its filter first.
 */
public class DataRefreshEvent {
	private int type;

	public int getType() {
		return type;
	}

	public void setMessType(int type) {
		this.type = type;
	}
}
