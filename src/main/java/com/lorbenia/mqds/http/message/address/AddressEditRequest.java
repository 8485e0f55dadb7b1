/*
 * Carries an address add or edit request: the member, the optional address id, contact name and
 * mobile, province, city, region, street address and the default flag.
 */
package com.lorbenia.mqds.http.message.address;

/**
 * 新增或修改地址请求. addrId is left out (null) when adding; defAddr 1 makes it the default.
 */
public class AddressEditRequest {
    /**
     * An int, so it is sent as 0 if never set.
     */
    private int memberId;
    /**
     * Integer rather than int so it can stay null; an int would always be present, as 0 when
     * unset.
     */
    private Integer addrId;
    private String name;
    private String mobile;
    private String province;
    private String city;
    private String region;
    private String addr;
    /**
     * An int defaulting to 0, so the address is not made the default unless this is set to 1.
     */
    private int defAddr;

    public int getMemberId() {
        return memberId;
    }

    public Integer getAddrId() {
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

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setAddrId(Integer addrId) {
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
