/*
 * Mutable bean holding three strings and a list of IndexChildGoodsItemModel entries; setters store
 * values without checks, and unset fields read as null.
 */
package com.lorbenia.mqds.http.message.index;

import java.util.List;

public class IndexChildChoiceGoodsAllItemModel {

	private String catId;
	private String logo;
	private String url;
	private List<IndexChildGoodsItemModel> dataList;

	public String getCatId() {
		return catId;
	}

	public List<IndexChildGoodsItemModel> getDataList() {
		return dataList;
	}

	public String getLogo() {
		return logo;
	}

	public String getUrl() {
		return url;
	}

	public void setCatId(String catId) {
		this.catId = catId;
	}

	/**
	 * Keeps the list reference as passed rather than a copy, so later changes the caller makes to
	 * that list show through getDataList.
	 */
	public void setDataList(List<IndexChildGoodsItemModel> dataList) {
		this.dataList = dataList;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
