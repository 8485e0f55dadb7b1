/*
 * Reply listing the goods a member can still evaluate, as a list of nested EvaluateProduct rows.
 * The outer class only carries that list, which stays null until set. Each row bundles the ids
 * that identify what is being evaluated with the fields shown for it. The nested class is static,
 * so rows can be built and filled without an outer instance.
 */
package com.lorbenia.mqds.http.message.order.evaluate;

import java.util.List;

/**
 * 待评价商品列表响应
 */
public class EvaluateListResponse {
    private List<EvaluateProduct> productList;

    public List<EvaluateProduct> getProductList() {
        return productList;
    }

    public void setProductList(List<EvaluateProduct> productList) {
        this.productList = productList;
    }

    /**
     * One received order item not yet evaluated. goodsId, productId and itemId go to the evaluate
     * screen; the rest is shown in the row.
     */
    public static class EvaluateProduct {
        private int goodsId;
        private int productId;
        private int itemId;
        /**
         * orderId is kept alongside the other ids but is not among those the existing note sends
         * on.
         */
        private int orderId;
        private String name;
        private String small;
        private String specs;
        private double price;
        /**
         * Nothing here multiplies price by num; any line total, such as 2 × 19.9 = 39.8, is the
         * caller's to compute.
         */
        private int num;

        public int getGoodsId() {
            return goodsId;
        }

        public int getProductId() {
            return productId;
        }

        public int getItemId() {
            return itemId;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getName() {
            return name;
        }

        public String getSmall() {
            return small;
        }

        public String getSpecs() {
            return specs;
        }

        public double getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSmall(String small) {
            this.small = small;
        }

        public void setSpecs(String specs) {
            this.specs = specs;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
