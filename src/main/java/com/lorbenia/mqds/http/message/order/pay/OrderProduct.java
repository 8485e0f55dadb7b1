/*
 * Describes one product line inside an order or a seller group: ids, names, images, prices,
 * quantities, weight and rating fields. Both OrderSeller and OrderHistoryModel hold lists of this
 * type, so a change here affects both places. Prices and weight are doubles, counts and flags are
 * ints, and all are stored without checks. Unset numbers read 0 and unset Strings read null.
 */
package com.lorbenia.mqds.http.message.order.pay;

/**
 * <p>
 * 订单中的商品
 */

public class OrderProduct {
    private int commentCount;
    /**
     * cost, mktprice and price are three separate doubles. No method here derives one from another
     * or totals them with num.
     */
    private double cost;
    private int goodsId;
    /**
     * A double, unlike commentCount, which is an int count.
     */
    private double grade;
    private String image;
    /**
     * An int switch like the is-fields in GoodsActivity. Any integer is accepted.
     */
    private int isActivityGoods;
    /**
     * goodsId, itemId and productId are separate ints, and nothing links or checks them against
     * each other.
     */
    private int itemId;
    /**
     * Spelled in lowercase as shown, so its accessors are getItemtype and setItemtype.
     */
    private String itemtype;
    private double mktprice;
    private String name;
    /**
     * There is no lower bound, so 0 or a negative quantity is stored as given.
     */
    private int num;
    private double price;
    /**
     * A separate int from num. This class does not tie the two together.
     */
    private int productCount;
    private int productId;
    /**
     * image, small and thumbnail are three independent Strings. Nothing picks one as a fallback
     * when another is null.
     */
    private String small;
    /**
     * Free text, not parsed here.
     */
    private String specs;
    private String thumbnail;
    /**
     * A double with no unit conversion here.
     */
    private double weight;

    public int getCommentCount() {
        return commentCount;
    }

    public double getCost() {
        return cost;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public double getGrade() {
        return grade;
    }

    public String getImage() {
        return image;
    }

    public int getIsActivityGoods() {
        return isActivityGoods;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemtype() {
        return itemtype;
    }

    public double getMktprice() {
        return mktprice;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public double getPrice() {
        return price;
    }

    public int getProductCount() {
        return productCount;
    }

    public int getProductId() {
        return productId;
    }

    public String getSmall() {
        return small;
    }

    public String getSpecs() {
        return specs;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public double getWeight() {
        return weight;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGrade(double grade) {
        this.grade = grade;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsActivityGoods(int isActivityGoods) {
        this.isActivityGoods = isActivityGoods;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemtype(String itemtype) {
        this.itemtype = itemtype;
    }

    public void setMktprice(double mktprice) {
        this.mktprice = mktprice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
