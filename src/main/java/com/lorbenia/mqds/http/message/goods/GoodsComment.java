/*
 * Holds one product review with its optional reply as a plain Serializable bean of getters and
 * setters. GoodsInfoResponse keeps a list of these and passes it to Parcel.writeList, which writes
 * Serializable elements through Java serialization, so renaming or retyping a field here changes
 * the serialized form read back on the other side.
 */
package com.lorbenia.mqds.http.message.goods;

import java.io.Serializable;

/**
 * 商品评价对象
 */
public class GoodsComment implements Serializable
{
	private String memberName;// 会员名字

	private int memberId;// 会员ID

	private int goodsId;// 商品ID

	private String content; // 内容

	/**
	 * Stored as a raw long with no conversion in this class; replytime below is kept the same way.
	 */
	private long dateline;// 评论时间

	private long replytime; // 回复时间

	private String reply; // 回复内容

	/**
	 * An int, whereas GoodsInfoResponse keeps the overall grade as a double.
	 */
	private int grade; // 评分

	private String img;

	/**
	 * face and uname appear here but not in GoodsConsult, which otherwise has the same fields.
	 */
	private String face;// 头像地址

	private String uname;// 用户名

	public String getContent()
	{
		return content;
	}

	public long getDateline()
	{
		return dateline;
	}

	public String getFace()
	{
		return face;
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

	public String getUname()
	{
		return uname;
	}

	public void setContent(final String content)
	{
		this.content = content;
	}

	public void setDateline(final long dateline)
	{
		this.dateline = dateline;
	}

	public void setFace(final String face)
	{
		this.face = face;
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

	public void setUname(final String uname)
	{
		this.uname = uname;
	}
}
