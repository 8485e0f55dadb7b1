/*
 * Inner wrapper that CartResponse holds as cartList, pairing the rows with their own status. data
 * is a plain field, so a reply without rows leaves getData returning null rather than an empty
 * list.
 */
package com.lorbenia.mqds.http.message.cart;

import java.util.List;

/**
 * The cart rows, wrapped in their own code and msg inside the reply's data; "00" means success.
 */
public class CartGoodsResponse {
    private String code;
    private String msg;
    private List<CartGoodsModel> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<CartGoodsModel> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<CartGoodsModel> data) {
        this.data = data;
    }
}
