/*
 * Holds one saved address and is Parcelable, so it can travel in an Intent or Bundle.
 * writeToParcel writes the eight fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. Adding or moving a field means changing
 * both places in step, or every later field is read wrong.
 */
package com.lorbenia.mqds.http.message.address;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址. Parcelable because the address list hands it to the edit screen as ADDRESS. defAddr 1
 * marks the default address.
 */
public class AddressModel implements Parcelable {
    private int addrId;
    private String name;
    private String mobile;
    private String province;
    private String city;
    private String region;
    private String addr;
    private int defAddr;

    /**
     * An address built here has addrId 0, defAddr 0 and null strings until the setters fill it.
     */
    public AddressModel() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected AddressModel(Parcel in) {
        // Two ints framing six strings, exactly as writeToParcel writes them; one mismatch shifts
        // every field after it.
        addrId = in.readInt();
        name = in.readString();
        mobile = in.readString();
        province = in.readString();
        city = in.readString();
        region = in.readString();
        addr = in.readString();
        defAddr = in.readInt();
    }

    /**
     * Parcelable needs this static CREATOR field; Android looks it up by name to rebuild the
     * object from a Parcel.
     */
    public static final Creator<AddressModel> CREATOR = new Creator<AddressModel>() {
        @Override
        public AddressModel createFromParcel(Parcel in) {
            return new AddressModel(in);
        }

        @Override
        public AddressModel[] newArray(int size) {
            // Only allocates the array; its slots stay null until filled.
            return new AddressModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed: writeString records null and readString returns null for it.
        dest.writeInt(addrId);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(region);
        dest.writeString(addr);
        dest.writeInt(defAddr);
    }

    public int getAddrId() {
        return addrId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public String getAddr() {
        return addr;
    }

    public int getDefAddr() {
        return defAddr;
    }

    public void setAddrId(int addrId) {
        this.addrId = addrId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setDefAddr(int defAddr) {
        this.defAddr = defAddr;
    }
}
