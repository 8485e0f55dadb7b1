/*
 * Mutable bean for one goods entry: goodsId is an int, while cost and price are kept as strings,
 * so no numeric parsing or checks happen here.
 */
package com.lorbenia.mqds.http.message.index;

public class IndexChildImgItemModel {

	private String cost;
	/**
	 * As a primitive, goodsId reads 0 until setGoodsId is called, so a 0 cannot be told apart from
	 * an id that was never set.
	 */
	private int goodsId;
	private String metades;
	private String price;
	private String small;
	private String thumbnail;

	public String getCost() {
		return cost;
	}

	public int getGoodsId() {
		return goodsId;
	}

	public String getMetades() {
		return metades;
	}

	public String getPrice() {
		return price;
	}

	public String getSmall() {
		return small;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}

	public void setMetades(String metades) {
		this.metades = metades;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setSmall(String small) {
		this.small = small;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
}
