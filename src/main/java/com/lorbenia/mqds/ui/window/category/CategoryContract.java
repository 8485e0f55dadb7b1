/*
 * Pairs the category screen's view, which only needs to display a list of categories, with a base
 * presenter that must implement loading them.
 */
package com.lorbenia.mqds.ui.window.category;

import com.lorbenia.mqds.http.message.category.Category;
import com.lorbenia.mqds.ui.base.BasePresenter;
import com.lorbenia.mqds.ui.base.MvpView;

import java.util.List;

public interface CategoryContract {

    interface CategoryView  extends MvpView {
        void showCategories(List<Category> categories) ;
    }

    abstract class CategoryPresenterBase extends BasePresenter<CategoryView> {
        abstract void loadCategories();
    }
}
