/*
 * Plain mutable holder for four string values, each read and written through a matching getter and
 * setter with no checks, so any field that is never set stays null.
 */
package com.lorbenia.mqds.http.message.index;

public class IndexChildBannerItemModel {

	private String aname;
	private String atturl;
	private String description;
	private String url;

	public String getAname() {
		return aname;
	}

	public String getAtturl() {
		return atturl;
	}

	public String getDescription() {
		return description;
	}

	public String getUrl() {
		return url;
	}

	public void setAname(String aname) {
		this.aname = aname;
	}

	public void setAtturl(String atturl) {
		this.atturl = atturl;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
