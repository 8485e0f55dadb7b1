/*
 * Request body for one page of goods search. The filters are reference types so they can stay
 * null. page is an int with no null state, so it is always sent and must be set before each
 * request.
 */
package com.lorbenia.mqds.http.message.search;

/**
 * 商品搜索请求对象. Null fields are left out of the request, so an unset keyword, category or
 * price bound does not filter. sort is one of "def", "sales", "price_asc", "price_desc".
 */
public class GoodsSearchRequest {
    private int page;
    private String keyword;
    private String catId;
    private String sort;
    /**
     * Double, not double, so a bound can be absent; setting only minPrice, e.g. 10.0, leaves
     * maxPrice null and the upper side open.
     */
    private Double minPrice;
    private Double maxPrice;

    public String getCatId() {
        return catId;
    }

    public String getKeyword() {
        return keyword;
    }

    public Double getMaxPrice() {
        return maxPrice;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public int getPage() {
        return page;
    }

    public String getSort() {
        return sort;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMaxPrice(Double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
