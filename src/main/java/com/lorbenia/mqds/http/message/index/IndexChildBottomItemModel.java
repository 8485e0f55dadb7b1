/*
 * Plain holder of three strings for one entry of a home bottom section; title and image are for
 * display, and nothing here checks or trims url.
 */
package com.lorbenia.mqds.http.message.index;

/**
 * One entry of the bottom section: an image with a title. A non-empty url opens a web page.
 */
public class IndexChildBottomItemModel {

	private String title;
	private String image;
	private String url;

	public String getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
