/*
 * One log entry of an order: a message string and an opTime long that reads 0 until set.
 */
package com.lorbenia.mqds.http.message.order.detail;

public class OrderLog {
	private String message;
	private long opTime;

	public String getMessage() {
		return this.message;
	}

	public long getOpTime() {
		return this.opTime;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setOpTime(long opTime) {
		this.opTime = opTime;
	}
}
