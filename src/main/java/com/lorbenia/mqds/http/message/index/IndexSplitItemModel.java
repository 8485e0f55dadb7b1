/*
 * Holder for the header row placed before a section's entries; the constructor sets both values at
 * once, and the setters allow changing them later.
 */
package com.lorbenia.mqds.http.message.index;

/**
 * Split title shown above a home section, built from the section's title and des.
 */
public class IndexSplitItemModel {

	private String title;
	private String content;

	public IndexSplitItemModel(String title, String content) {
		this.title = title;
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	public String getTitle() {
		return title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
