/*
 * Shows a two-pane category browser, with top-level categories on the left and the chosen one's
 * contents on the right. Both adapters hold this fragment's lists, which are cleared and refilled
 * in place so the adapters see the new data after notifyDataSetChanged. The presenter's reply
 * fills the left list and selects the first category. Tapping a left row rebuilds the right list,
 * and tapping a grandchild image opens search with its id and name.
 */
package com.lorbenia.mqds.ui.window.category;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.FragmentCategoryBinding;
import com.lorbenia.mqds.home.CategoryItem;
import com.lorbenia.mqds.http.message.category.Category;
import com.lorbenia.mqds.ui.base.BaseMVPFragment;
import com.lorbenia.mqds.ui.window.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseMVPFragment<FragmentCategoryBinding,CategoryPresenter> implements RightItemAdapter.RightItemListener , CategoryContract.CategoryView , LeftItemAdapter.LeftItemListener{

    private final List<Category> categories = new ArrayList<>();
    private final List<CategoryItem> rightItems = new ArrayList<>() ;
    private LeftItemAdapter leftAdapter ;
    private RightItemAdapter rightAdapter ;

    private void initActionBar(){
        // Assumes the host is an AppCompatActivity; the fragment's toolbar becomes its action bar
        // with the title hidden.
        AppCompatActivity activity = (AppCompatActivity) getActivity() ;
        activity.setSupportActionBar(binding.toolbar);
        setHasOptionsMenu(true);
        ActionBar actionBar =  activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Each child adds two rows for the same category, a header (type 1) and a grid (type 2), so 3
     * children give 6 rows; a null child list leaves the pane empty.
     */
    private void showRightItems(Category parent){
        rightItems.clear();
        if(parent.getChildList()!=null) {
            for (Category c : parent.getChildList()) {
                CategoryItem top = new CategoryItem(1,c) ;
                CategoryItem bottom = new CategoryItem(2,c) ;
                rightItems.add(top);
                rightItems.add(bottom) ;
            }
        }

        // Returns to the top so a new selection doesn't open at the old scroll offset; skipped
        // when there are no rows.
        if(rightItems.size() > 0){
            binding.listContent.scrollToPosition(0);
        }

        rightAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLeftItemSelected(Category category) {
        showRightItems(category);
    }

    @Override
    public void showCategories(List<Category> categories) {
        this.categories.clear();
        this.categories.addAll(categories);
        leftAdapter.notifyDataSetChanged();
        // Matches the left adapter's default highlight of row 0 when nothing has been tapped yet.
        if (!categories.isEmpty()) {
            showRightItems(categories.get(0));
        }
    }

    @Override
    public void onChildItemClick(Category category) {
        Bundle ext = new Bundle() ;
        ext.putString("CAT_ID",category.getCatId());
        ext.putString("CAT_NAME",category.getName());
        getBaseActivity().openActivity(SearchActivity.class,ext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    protected void initView() {
        initActionBar();
        leftAdapter = new LeftItemAdapter(categories);
        leftAdapter.setListener(this);
        binding.listLeft.setAdapter(leftAdapter);
        binding.listLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listLeft.setNestedScrollingEnabled(false);
        binding.listLeft.setHasFixedSize(true);
        rightAdapter = new RightItemAdapter(getContext(),rightItems);
        binding.listContent.setAdapter(rightAdapter);
        binding.listContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rightAdapter.setClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.loadCategories();
    }
}
