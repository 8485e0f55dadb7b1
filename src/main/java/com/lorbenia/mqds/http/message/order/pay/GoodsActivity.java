/*
 * Describes one promotion attached to goods: its id and name, and several int switches (discount,
 * free shipping, full-minus, bonus, gift, point) with matching value fields. Amounts and values
 * are Strings here, not numbers, so any parsing or arithmetic happens wherever they are read. Gift
 * details sit in separate fields beside the switches. It is a plain mutable bean with no logic,
 * and unset ints read 0 while unset Strings and bonusId read null.
 */
package com.lorbenia.mqds.http.message.order.pay;

/**
 * <p>
 * 商品活动
 */

public class GoodsActivity {
    private int activityId;
    private String activityName;
    /**
     * The only boxed id in this class, so it can be null, unlike activityId, detailId and giftId,
     * which default to 0.
     */
    private Integer bonusId;
    private int detailId;
    /**
     * Held as text. A caller that needs a number must parse it, and a malformed or null value
     * reaches that caller unchanged.
     */
    private String discountValue;
    /**
     * Also text, like minusValue and pointValue. The pairing of this threshold with minusValue is
     * left to the code that reads them.
     */
    private String fullMoney;
    /**
     * The gift fields are filled independently of isSendGift. Nothing here clears them when that
     * switch is 0.
     */
    private int giftId;
    private String giftImg;
    private String giftName;
    /**
     * A String, unlike OrderBonus and OrderProduct, which keep money as double.
     */
    private String giftPrice;
    /**
     * These is-prefixed switches are ints, not booleans. The setters accept any value, and code
     * reading them must decide which values count as on.
     */
    private int isDiscount;
    private int isFreeShip;
    private int isFullMinus;
    private int isSendBonus;
    private int isSendGift;
    private int isSendPoint;
    private String minusValue;
    private String pointValue;
    /**
     * An unchecked int. Any value, including a negative one, is stored as given.
     */
    private int rangeType;

    public int getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public Integer getBonusId() {
        return bonusId;
    }

    public int getDetailId() {
        return detailId;
    }

    public String getDiscountValue() {
        return discountValue;
    }

    public String getFullMoney() {
        return fullMoney;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftPrice() {
        return giftPrice;
    }

    public int getIsDiscount() {
        return isDiscount;
    }

    public int getIsFreeShip() {
        return isFreeShip;
    }

    public int getIsFullMinus() {
        return isFullMinus;
    }

    public int getIsSendBonus() {
        return isSendBonus;
    }

    public int getIsSendGift() {
        return isSendGift;
    }

    public int getIsSendPoint() {
        return isSendPoint;
    }

    public String getMinusValue() {
        return minusValue;
    }

    public String getPointValue() {
        return pointValue;
    }

    public int getRangeType() {
        return rangeType;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setBonusId(Integer bonusId) {
        this.bonusId = bonusId;
    }

    public void setDetailId(int detailId) {
        this.detailId = detailId;
    }

    public void setDiscountValue(String discountValue) {
        this.discountValue = discountValue;
    }

    public void setFullMoney(String fullMoney) {
        this.fullMoney = fullMoney;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftPrice(String giftPrice) {
        this.giftPrice = giftPrice;
    }

    public void setIsDiscount(int isDiscount) {
        this.isDiscount = isDiscount;
    }

    public void setIsFreeShip(int isFreeShip) {
        this.isFreeShip = isFreeShip;
    }

    public void setIsFullMinus(int isFullMinus) {
        this.isFullMinus = isFullMinus;
    }

    public void setIsSendBonus(int isSendBonus) {
        this.isSendBonus = isSendBonus;
    }

    public void setIsSendGift(int isSendGift) {
        this.isSendGift = isSendGift;
    }

    public void setIsSendPoint(int isSendPoint) {
        this.isSendPoint = isSendPoint;
    }

    public void setMinusValue(String minusValue) {
        this.minusValue = minusValue;
    }

    public void setPointValue(String pointValue) {
        this.pointValue = pointValue;
    }

    public void setRangeType(int rangeType) {
        this.rangeType = rangeType;
    }
}
