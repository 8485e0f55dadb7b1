/*
 * Holds one purchasable variant of a product: its ids, price, stock, weight and cost, a plain
 * specs string, a JSON string of spec ids and values, and a structured list of SpecInfo entries.
 * Unlike GoodsSpecSimple it implements neither Serializable nor Parcelable, and GoodsInfoResponse
 * has no field of this type; its specList holds GoodsSpecSimple instead. The class has no logic,
 * so every getter returns exactly what the matching setter stored.
 */
package com.lorbenia.mqds.http.message.goods;

import java.util.List;

/**
 * 商品规格对象
 */
public class GoodsSpec{

    /**
     * SpecInfo is a non-static inner class, so each instance holds a reference to an enclosing
     * GoodsSpec, and creating one outside this class needs an existing GoodsSpec, as in spec.new
     * SpecInfo(). It is package-private, so only code in this package can name the type.
     */
    class SpecInfo{
        /**
         * 规格id
         */
        private int spec_id;

        /**
         * 规格图片url
         */
        private String spec_image;

        /**
         * 规格排序
         */
        private int spec_order;

        /**
         * 规格类型
         */
        private int spec_type;

        /**
         * 规格值
         */
        private String spec_value;

        /**
         * 规格值id
         */
        private int spec_value_id;

        public int getSpec_id(){
            return spec_id;
        }

        public String getSpec_image(){
            return this.spec_image;
        }

        public int getSpec_order(){
            return spec_order;
        }

        public int getSpec_type(){
            return spec_type;
        }

        public String getSpec_value(){
            return spec_value;
        }

        public int getSpec_value_id(){
            return spec_value_id;
        }

        public void setSpec_id(int spec_id){
            this.spec_id = spec_id;
        }

        public void setSpec_image(String spec_image){
            this.spec_image = spec_image;
        }

        public void setSpec_order(int spec_order){
            this.spec_order = spec_order;
        }

        public void setSpec_type(int spec_type){
            this.spec_type = spec_type;
        }

        public void setSpec_value(String spec_value){
            this.spec_value = spec_value;
        }

        public void setSpec_value_id(int spec_value_id){
            this.spec_value_id = spec_value_id;
        }
    }

    /**
     * 成本价
     */
    private String cost;

    /**
     * 可用库存
     */
    private int enable_store;

    /**
     * The element type is String, so any numeric price in this list stays text until a caller
     * parses it.
     */
    private List<String> goodsLvPrices;

    /**
     * 商品id
     */
    private int goods_id;

    /**
     * 货品名称
     */
    private String name;

    /**
     * 货品售价
     */
    private double price;

    /**
     * 货品id
     */
    private int product_id;

    /**
     * 货品货号
     */
    private String sn;

    /**
     * 规格列表
     */
    private List<SpecInfo> specList;

    /**
     * 货品规格字符串
     */
    private String specs;

    /**
     * 规格id与规格值的json
     */
    private String specsvIdJson;

    /**
     * 货品库存
     */
    private int store;

    /**
     * 货品重量
     */
    private String weight;

    /**
     * cost is text while price below is a double, so only price can be used in arithmetic without
     * parsing.
     */
    public String getCost(){
        return cost;
    }

    /**
     * enable_store and store are separate counts; neither is derived from the other in this class.
     */
    public int getEnable_store(){
        return enable_store;
    }

    public List<String> getGoodsLvPrices(){
        return this.goodsLvPrices;
    }

    public int getGoods_id(){
        return goods_id;
    }

    public String getName(){
        return name;
    }

    public double getPrice(){
        return price;
    }

    public int getProduct_id(){
        return product_id;
    }

    public String getSn(){
        return sn;
    }

    /**
     * Returns the stored list itself; changes made through it alter this object.
     */
    public List<SpecInfo> getSpecList(){
        return specList;
    }

    public String getSpecs(){
        return specs;
    }

    /**
     * Returned as the raw string; nothing in this class parses it or keeps it in step with
     * specList or specs.
     */
    public String getSpecsvIdJson(){
        return specsvIdJson;
    }

    public int getStore(){
        return store;
    }

    /**
     * weight is text here, whereas GoodsInfoResponse keeps its weight as a double.
     */
    public String getWeight(){
        return weight;
    }

    public void setCost(String cost){
        this.cost = cost;
    }

    public void setEnable_store(int enable_store){
        this.enable_store = enable_store;
    }

    public void setGoodsLvPrices(List<String> goodsLvPrices){
        this.goodsLvPrices = goodsLvPrices;
    }

    public void setGoods_id(int goods_id){
        this.goods_id = goods_id;
    }

    public void setName(String name){
        this.name = name;
    }

    public void setPrice(double price){
        this.price = price;
    }

    public void setProduct_id(int product_id){
        this.product_id = product_id;
    }

    public void setSn(String sn){
        this.sn = sn;
    }

    public void setSpecList(List<SpecInfo> specList){
        this.specList = specList;
    }

    public void setSpecs(String specs){
        this.specs = specs;
    }

    public void setSpecsvIdJson(String specsvIdJson){
        this.specsvIdJson = specsvIdJson;
    }

    public void setStore(int store){
        this.store = store;
    }

    public void setWeight(String weight){
        this.weight = weight;
    }

}
