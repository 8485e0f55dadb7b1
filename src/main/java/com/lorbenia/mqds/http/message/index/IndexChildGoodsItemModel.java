/*
 * Plain holder for one goods entry in a home section, with its two ids, a name, an image string
 * and two prices. price and mktprice are bare doubles with no currency or rounding, so the format
 * string alone decides how many decimals show.
 */
package com.lorbenia.mqds.http.message.index;

/**
 * One goods entry of a home section. small is the image url; both prices are shown with
 * R.string.price.
 */
public class IndexChildGoodsItemModel {

	private int goodsId;
	private int productId;
	private String name;
	private String small;
	private double price;
	private double mktprice;

	public int getGoodsId() {
		return goodsId;
	}

	public double getMktprice() {
		return mktprice;
	}

	public String getName() {
		return name;
	}

	public double getPrice() {
		return price;
	}

	public int getProductId() {
		return productId;
	}

	public String getSmall() {
		return small;
	}

	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}

	public void setMktprice(double mktprice) {
		this.mktprice = mktprice;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public void setSmall(String small) {
		this.small = small;
	}
}
