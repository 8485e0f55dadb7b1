/*
 * Request bean carrying memberId and orderId as strings rather than ints, passed through unchanged
 * by its accessors.
 */
package com.lorbenia.mqds.http.message.order.express;

public class OrderExpressRequest {
	private String memberId;
	private String orderId;

	public String getMemberId() {
		return this.memberId;
	}

	public String getOrderId() {
		return this.orderId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
