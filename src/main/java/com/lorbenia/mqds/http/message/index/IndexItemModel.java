/*
 * Raw section of the home reply. dataList is typed List<Object> because its entries take a
 * different shape for each style. Whoever reads it must turn the entries into the matching child
 * model before use. title and des are the values that IndexSplitItemModel takes for the section's
 * header.
 */
package com.lorbenia.mqds.http.message.index;

import java.util.List;

/**
 * One section of the home page. style names the layout (see HomeLayoutType), and dataList holds
 * the raw entries, which the presenter and adapter parse again by style.
 */
public class IndexItemModel {

	private String title;
	private String des;
	private String style;
	private String logo;
	private List<Object> dataList;

	public List<Object> getDataList() {
		return dataList;
	}

	public String getDes() {
		return des;
	}

	public String getLogo() {
		return logo;
	}

	public String getStyle() {
		return style;
	}

	public String getTitle() {
		return title;
	}

	public void setDataList(List<Object> dataList) {
		this.dataList = dataList;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
