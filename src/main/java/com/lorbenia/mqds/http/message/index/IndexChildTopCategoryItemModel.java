/*
 * Plain holder for one top category tab. catId is a string, matching the string catId that
 * GoodsSearchRequest sends, and any of the three fields may be null.
 */
package com.lorbenia.mqds.http.message.index;

/**
 * One tab of the top category bar. A non-empty url wins over catId when the tab is tapped.
 */
public class IndexChildTopCategoryItemModel {

	private String title;
	private String url;
	private String catId;

	public String getCatId() {
		return catId;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public void setCatId(String catId) {
		this.catId = catId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
