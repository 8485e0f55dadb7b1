/*
 * A notice of three strings that can pass between screens as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order. A field added to only one of
 * them, or at a different position, makes every later field read shifted.
 */
package com.lorbenia.mqds.http.message.notice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 消息对象. Parcelable because MessageActivity hands it to the detail screen as NOTICE_DETAIL;
 * url is the image shown with it.
 */
public class NoticeModel implements Parcelable {

	private String title;
	private String des;
	private String url;

	public NoticeModel() {
	}

	/**
	 * Reads in the order writeToParcel writes.
	 */
	protected NoticeModel(Parcel in) {
		title = in.readString();
		des = in.readString();
		url = in.readString();
	}

	/**
	 * Required by Parcelable: the framework calls it to rebuild a notice from a Parcel and to make
	 * typed arrays.
	 */
	public static final Creator<NoticeModel> CREATOR = new Creator<NoticeModel>() {
		@Override
		public NoticeModel createFromParcel(Parcel in) {
			return new NoticeModel(in);
		}

		@Override
		public NoticeModel[] newArray(int size) {
			return new NoticeModel[size];
		}
	};

	public String getDes() {
		return des;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public int describeContents() {
		// No file descriptors are held, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(des);
		dest.writeString(url);
	}
}
