/*
 * Mutable bean with two string fields and a list of IndexChildGoodsItemModel entries; each setter
 * assigns directly without checks, and unset fields read as null.
 */
package com.lorbenia.mqds.http.message.index;

import java.util.List;

public class IndexChildGoodsAllItemModel {

	private String des;
	private String title;
	private List<IndexChildGoodsItemModel> dataList;

	public List<IndexChildGoodsItemModel> getDataList() {
		return dataList;
	}

	public String getDes() {
		return des;
	}

	public String getTitle() {
		return title;
	}

	public void setDataList(List<IndexChildGoodsItemModel> dataList) {
		this.dataList = dataList;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
