/*
 * Carries a member id and an optional address id for address requests.
 */
package com.lorbenia.mqds.http.message.address;

/**
 * 地址请求. addrId is left out (null) for the list, and names the address to delete or make default.
 */
public class AddressRequest {
    private int memberId;
    /**
     * Integer so it can be null, which an int could not be.
     */
    private Integer addrId;

    public int getMemberId() {
        return memberId;
    }

    public Integer getAddrId() {
        return addrId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setAddrId(Integer addrId) {
        this.addrId = addrId;
    }
}
