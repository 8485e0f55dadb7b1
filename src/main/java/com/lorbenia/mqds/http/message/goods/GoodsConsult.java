/*
 * Holds one product inquiry with its optional reply as a plain Serializable bean;
 * GoodsInfoResponse keeps a list of these and writes it with Parcel.writeList, so each element
 * goes through Java serialization, and renaming or retyping a field changes that form.
 */
package com.lorbenia.mqds.http.message.goods;

import java.io.Serializable;

/**
 * 商品咨询对象
 */
public class GoodsConsult implements Serializable {
	/**
	 * Matches GoodsComment's fields except that it has no face or uname.
	 */
	private String memberName;// 会员名字

	private int memberId;// 会员ID

	private int goodsId;// 商品ID

	private String content; // 内容

	/**
	 * Raw long timestamp with no conversion in this class; replytime is kept the same way.
	 */
	private long dateline;// 咨询时间

	private long replytime; // 回复时间

	private String reply; // 回复内容

	private int grade; // 评分

	private String img;

	public String getContent()
	{
		return content;
	}

	public long getDateline()
	{
		return dateline;
	}

	public int getGoodsId()
	{
		return goodsId;
	}

	public int getGrade()
	{
		return grade;
	}

	public String getImg()
	{
		return img;
	}

	public int getMemberId()
	{
		return memberId;
	}

	public String getMemberName()
	{
		return memberName;
	}

	public String getReply()
	{
		return reply;
	}

	public long getReplytime()
	{
		return replytime;
	}

	public void setContent(final String content)
	{
		this.content = content;
	}

	public void setDateline(final long dateline)
	{
		this.dateline = dateline;
	}

	public void setGoodsId(final int goodsId)
	{
		this.goodsId = goodsId;
	}

	public void setGrade(final int grade)
	{
		this.grade = grade;
	}

	public void setImg(final String img)
	{
		this.img = img;
	}

	public void setMemberId(final int memberId)
	{
		this.memberId = memberId;
	}

	public void setMemberName(final String memberName)
	{
		this.memberName = memberName;
	}

	public void setReply(final String reply)
	{
		this.reply = reply;
	}

	public void setReplytime(final long replytime)
	{
		this.replytime = replytime;
	}
}
