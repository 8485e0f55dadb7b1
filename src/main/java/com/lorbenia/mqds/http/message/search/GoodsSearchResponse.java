/*
 * Holds a goods search result: the matching goods in data and a list of categories in classify,
 * both null until set and returned without copying.
 */
package com.lorbenia.mqds.http.message.search;

import com.lorbenia.mqds.http.message.category.Category;

import java.util.List;

public class GoodsSearchResponse {
    private List<Category> classify;
    private List<GoodsSearchModel> data;

    public List<Category> getClassify() {
        return classify;
    }

    public List<GoodsSearchModel> getData() {
        return data;
    }

    public void setClassify(List<Category> classify) {
        this.classify = classify;
    }

    public void setData(List<GoodsSearchModel> data) {
        this.data = data;
    }
}
