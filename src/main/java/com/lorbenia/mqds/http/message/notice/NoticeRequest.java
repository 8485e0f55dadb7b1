/*
 * Request bean with int memberId and page; no range checks, and both read 0 until set.
 */
package com.lorbenia.mqds.http.message.notice;

public class NoticeRequest {

	private int memberId;
	private int page;

	public int getMemberId() {
		return memberId;
	}

	public int getPage() {
		return page;
	}

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public void setPage(int page) {
		this.page = page;
	}
}
