/*
 * Records one sale as three Strings, time, buyer name and quantity, so the quantity stays text and
 * needs parsing before any arithmetic; being Serializable lets GoodsInfoResponse write a list of
 * these with Parcel.writeList.
 */
package com.lorbenia.mqds.http.message.goods;

import java.io.Serializable;

public class GoodsTransaction implements Serializable {// 商品交易记录

	private String rogTime;// 交易时间

	private String uname;// 买家用户名

	private String goodsNum;// 购买的商品数量

	public String getGoodsNum()
	{
		return goodsNum;
	}

	public String getRogTime()
	{
		return rogTime;
	}

	public String getUname()
	{
		return uname;
	}

	public void setGoodsNum(final String goodsNum)
	{
		this.goodsNum = goodsNum;
	}

	public void setRogTime(final String rogTime)
	{
		this.rogTime = rogTime;
	}

	public void setUname(final String uname)
	{
		this.uname = uname;
	}
}
