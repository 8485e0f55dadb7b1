/*
 * Plain holder of one delivery option: typeId, a display name and a price as a double. Nothing
 * here rounds or checks the price, so a negative value is stored as given.
 */
package com.lorbenia.mqds.http.message.order.pay;

/**
 * 配送方式. typeId is sent as the express id; a price of 0 or less is free delivery.
 */
public class DlyList {
    private int typeId;
    private String name;
    private double price;

    public int getTypeId() {
        return typeId;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
