/*
 * Holds one bonus offer for an order as a plain bean: its id, a minimum goods amount, a type id
 * and name, and a money value.
 */
package com.lorbenia.mqds.http.message.order.pay;

/**
 * <p>
 * 订单红包
 */

public class OrderBonus {
    private int bonusId;
    /**
     * A double with no check against typeMoney or any order total. Comparing it with an order
     * amount is left to the caller.
     */
    private double minGoodsAmount;
    private int typeId;
    /**
     * Stored as a double, so sums of several bonuses carry normal floating-point rounding.
     */
    private double typeMoney;
    private String typeName;

    public int getBonusId() {
        return bonusId;
    }

    public double getMinGoodsAmount() {
        return minGoodsAmount;
    }

    public int getTypeId() {
        return typeId;
    }

    public double getTypeMoney() {
        return typeMoney;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setBonusId(int bonusId) {
        this.bonusId = bonusId;
    }

    public void setMinGoodsAmount(double minGoodsAmount) {
        this.minGoodsAmount = minGoodsAmount;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeMoney(double typeMoney) {
        this.typeMoney = typeMoney;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
