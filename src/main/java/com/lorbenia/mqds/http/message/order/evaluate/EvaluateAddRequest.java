/*
 * Request bean for adding an evaluation: content and img as strings and five int fields, each set
 * and read without checks.
 */
package com.lorbenia.mqds.http.message.order.evaluate;

public class EvaluateAddRequest {

	private String content;
	private int goodsId;
	/**
	 * grade is stored as given; nothing here limits its range, and it is 0 when never set.
	 */
	private int grade;
	private String img;
	/**
	 * itemId, goodsId and productId are separate ints; this class does not check that they agree.
	 */
	private int itemId;
	private int memberId;
	private int productId;

	public String getContent() {
		return content;
	}

	public int getGoodsId() {
		return goodsId;
	}

	public int getGrade() {
		return grade;
	}

	public String getImg() {
		return img;
	}

	public int getItemId() {
		return itemId;
	}

	public int getMemberId() {
		return memberId;
	}

	public int getProductId() {
		return productId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}
}
