/*
 * Holds one group name and value pair that can be passed through an Android Parcel. writeToParcel
 * writes groupName and then value, and the protected Parcel constructor, which CREATOR calls when
 * rebuilding an instance, reads them back in that same order.
 */
package com.lorbenia.mqds.http.message.goods;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品配置对象
 */

public class GoodsConfigModel implements Parcelable{
    /**
     * 组名称
     */
    private String groupName;

    /**
     * 值
     */
    private String value;

    /**
     * Must read in the order writeToParcel writes; swapping the two reads would silently exchange
     * name and value.
     */
    protected GoodsConfigModel(Parcel in) {
        groupName = in.readString();
        value = in.readString();
    }

    public static final Creator<GoodsConfigModel> CREATOR = new Creator<GoodsConfigModel>() {
        @Override
        public GoodsConfigModel createFromParcel(Parcel in) {
            return new GoodsConfigModel(in);
        }

        @Override
        public GoodsConfigModel[] newArray(int size) {
            return new GoodsConfigModel[size];
        }
    };

    public GoodsConfigModel(String groupName, String value){
        this.groupName = groupName;
        this.value = value;
    }

    public GoodsConfigModel(){
    }

    public String getGroupName(){
        return groupName;
    }

    public String getValue(){
        return value;
    }

    public void setGroupName(String groupName){
        this.groupName = groupName;
    }

    public void setValue(String value){
        this.value = value;
    }

    /**
     * 0 means the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupName);
        dest.writeString(value);
    }
}
