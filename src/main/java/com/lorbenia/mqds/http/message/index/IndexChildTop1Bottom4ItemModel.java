/*
 * Mutable bean with the same shape as IndexChildChoiceGoodsAllItemModel: catId, logo, url and a
 * list of IndexChildGoodsItemModel entries, each set and read without checks.
 */
package com.lorbenia.mqds.http.message.index;

import java.util.List;

public class IndexChildTop1Bottom4ItemModel {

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
	 * Keeps the caller's list reference rather than a copy; passing null leaves the list null.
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
