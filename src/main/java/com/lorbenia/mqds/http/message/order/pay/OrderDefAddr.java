/*
 * Plain holder of the default delivery address offered when paying. addrId is the only id, and the
 * other six fields are strings stored as received, any of which may be null.
 */
package com.lorbenia.mqds.http.message.order.pay;

/**
 * 默认收货地址, the same shape as AddressModel without the default flag.
 */
public class OrderDefAddr {
    private int addrId;
    private String name;
    private String mobile;
    /**
     * province, city and region are three separate strings, each null until set, while the
     * detailed line is kept apart in addr.
     */
    private String province;
    private String city;
    private String region;
    private String addr;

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
}
