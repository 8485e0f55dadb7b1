/*
 * Holds the search arguments a web page passes in: cat and sort as strings, and page as an int
 * that holds 0 when the page leaves it out.
 */
package com.lorbenia.mqds.http.message.web;

/**
 * Search arguments a web page hands to the goodsSearch bridge call.
 */
public class WebSearchInfo {
    private String cat;
    private String sort;
    private int page;

    public String getCat() {
        return cat;
    }

    public int getPage() {
        return page;
    }

    public String getSort() {
        return sort;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
