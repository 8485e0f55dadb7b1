/*
 * Fetches every goods category with a bodiless post and hands the JSON array, parsed into Category
 * objects, to the view; replies for other actions are ignored.
 */
package com.lorbenia.mqds.ui.window.category;

import com.google.gson.reflect.TypeToken;
import com.lorbenia.mqds.http.message.category.Category;

import java.util.List;

import qi.android.library.utils.GsonUtils;

public class CategoryPresenter extends CategoryContract.CategoryPresenterBase {

    @Override
    public void onSuccess(String tBody, String action) {
        if("goodscat/goodsallcat-list".equals(action)){
            List<Category> result = GsonUtils.fromJson(tBody,new TypeToken<List<Category>>(){}.getType()) ;
            view.showCategories(result);
        }
    }

    @Override
    void loadCategories() {
        sendPost(null,"goodscat/goodsallcat-list",true) ;
    }
}
