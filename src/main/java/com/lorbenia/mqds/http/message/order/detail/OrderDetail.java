/*
 * Mutable bean holding one order's full detail: amounts, ids, receipt and shipping text, status,
 * weight, and two nested lists of OrderProduct items and OrderLog entries. Every field is a
 * reference type, so each reads as null until its setter runs, and no setter validates or converts
 * what it receives. Getters return the stored value or list reference as is.
 */
package com.lorbenia.mqds.http.message.order.detail;

import com.lorbenia.mqds.http.message.order.pay.OrderProduct;

import java.util.List;

public class OrderDetail {
	/**
	 * Held as a boxed Long so an absent value stays null instead of 0; code that unboxes it must
	 * check for null first or get a NullPointerException.
	 */
	private Long createTime;
	/**
	 * Amounts here and below are separate Double fields; this class does not derive orderAmount
	 * from goodsAmount and shippingAmount.
	 */
	private Double goodsAmount;
	/**
	 * Product lines of the order, typed with OrderProduct from the pay package.
	 */
	private List<OrderProduct> goodsList;
	/**
	 * Entries of OrderLog, each a message paired with an opTime.
	 */
	private List<OrderLog> logList;
	private Double orderAmount;
	/**
	 * Integer rather than int, so a missing id is null, not 0.
	 */
	private Integer orderId;
	private String paymentName;
	private Double paymoney;
	/**
	 * The four receipt fields are free strings; none is tied to or checked against receiptType
	 * here.
	 */
	private String receiptContent;
	private String receiptDuty;
	private String receiptTitle;
	private String receiptType;
	private String remark;
	/**
	 * Shipping contact and address fields are all plain strings, including shipZip and the phone
	 * fields, so no format is enforced.
	 */
	private String shipAddr;
	private String shipDay;
	private String shipMobile;
	private String shipName;
	private String shipTel;
	private String shipTime;
	private String shipZip;
	private Double shippingAmount;
	private String shippingArea;
	private String shippingType;
	/**
	 * sn is a String kept apart from the Integer orderId; this class does not link the two.
	 */
	private String sn;
	/**
	 * status is a raw Integer code with no mapping in this class.
	 */
	private Integer status;
	private Double weight;

	public Long getCreateTime() {
		return this.createTime;
	}

	public Double getGoodsAmount() {
		return this.goodsAmount;
	}

	public List<OrderProduct> getGoodsList() {
		return this.goodsList;
	}

	public List<OrderLog> getLogList() {
		return this.logList;
	}

	public Double getOrderAmount() {
		return this.orderAmount;
	}

	public Integer getOrderId() {
		return this.orderId;
	}

	public String getPaymentName() {
		return this.paymentName;
	}

	public Double getPaymoney() {
		return this.paymoney;
	}

	public String getReceiptContent() {
		return this.receiptContent;
	}

	public String getReceiptDuty() {
		return this.receiptDuty;
	}

	public String getReceiptTitle() {
		return this.receiptTitle;
	}

	public String getReceiptType() {
		return this.receiptType;
	}

	public String getRemark() {
		return this.remark;
	}

	public String getShipAddr() {
		return this.shipAddr;
	}

	public String getShipDay() {
		return this.shipDay;
	}

	public String getShipMobile() {
		return this.shipMobile;
	}

	public String getShipName() {
		return this.shipName;
	}

	public String getShipTel() {
		return this.shipTel;
	}

	public String getShipTime() {
		return this.shipTime;
	}

	public String getShipZip() {
		return this.shipZip;
	}

	public Double getShippingAmount() {
		return this.shippingAmount;
	}

	public String getShippingArea() {
		return this.shippingArea;
	}

	public String getShippingType() {
		return this.shippingType;
	}

	public String getSn() {
		return this.sn;
	}

	public Integer getStatus() {
		return this.status;
	}

	public Double getWeight() {
		return this.weight;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public void setGoodsAmount(Double goodsAmount) {
		this.goodsAmount = goodsAmount;
	}

	/**
	 * Stores the given list reference directly, so changes to that list after the call are visible
	 * through getGoodsList.
	 */
	public void setGoodsList(List<OrderProduct> goodsList) {
		this.goodsList = goodsList;
	}

	public void setLogList(List<OrderLog> logList) {
		this.logList = logList;
	}

	public void setOrderAmount(Double orderAmount) {
		this.orderAmount = orderAmount;
	}

	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}

	public void setPaymentName(String paymentName) {
		this.paymentName = paymentName;
	}

	public void setPaymoney(Double paymoney) {
		this.paymoney = paymoney;
	}

	public void setReceiptContent(String receiptContent) {
		this.receiptContent = receiptContent;
	}

	public void setReceiptDuty(String receiptDuty) {
		this.receiptDuty = receiptDuty;
	}

	public void setReceiptTitle(String receiptTitle) {
		this.receiptTitle = receiptTitle;
	}

	public void setReceiptType(String receiptType) {
		this.receiptType = receiptType;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setShipAddr(String shipAddr) {
		this.shipAddr = shipAddr;
	}

	public void setShipDay(String shipDay) {
		this.shipDay = shipDay;
	}

	public void setShipMobile(String shipMobile) {
		this.shipMobile = shipMobile;
	}

	public void setShipName(String shipName) {
		this.shipName = shipName;
	}

	public void setShipTel(String shipTel) {
		this.shipTel = shipTel;
	}

	public void setShipTime(String shipTime) {
		this.shipTime = shipTime;
	}

	public void setShipZip(String shipZip) {
		this.shipZip = shipZip;
	}

	public void setShippingAmount(Double shippingAmount) {
		this.shippingAmount = shippingAmount;
	}

	public void setShippingArea(String shippingArea) {
		this.shippingArea = shippingArea;
	}

	public void setShippingType(String shippingType) {
		this.shippingType = shippingType;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setWeight(Double weight) {
		this.weight = weight;
	}
}
