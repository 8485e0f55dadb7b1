/*
 * Lets the user type or pick a search keyword, and keeps past keywords in a list. A tap on the
 * title, the keyboard's search action or a tapped history row all end in searchGoods. That method
 * opens the results screen with the keyword, saves it to history and closes this screen. History
 * rows are read from AppDbHelper at start, and a long press deletes one row after confirmation.
 * The footer clears all rows and is shown only while the list has rows.
 */
package com.lorbenia.mqds.ui.window.search.before;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ActivitySearchBeforeBinding;
import com.lorbenia.mqds.db.AppDbHelper;
import com.lorbenia.mqds.db.SearchHistory;
import com.lorbenia.mqds.ui.base.BaseDataBindingActivity;
import com.lorbenia.mqds.ui.window.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchBeforeActivity extends BaseDataBindingActivity<ActivitySearchBeforeBinding>
        implements TextView.OnEditorActionListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemChildLongClickListener {
    private SearchHistoryItemAdapter historyAdapter;
    /**
     * Created in initData; the dialogs and searchGoods create it themselves if it is still null.
     */
    private AppDbHelper dbHelper;

    private View footerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_before;
    }

    @Override
    protected void initViews() {
        binding.ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchBeforeActivity.this.finish();
            }
        });

        binding.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchGoods();
            }
        });
        binding.etSearch.setOnEditorActionListener(this);

        // Inflated against the list's parent without attaching it, so its layout params come from
        // that parent while the adapter decides when to show it.
        footerView = getLayoutInflater().inflate(R.layout.layout_search_view_remove_footer, (ViewGroup) binding.listSearchHistory.getParent(), false);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showClearHistoryDialog();
            }
        });

        historyAdapter = new SearchHistoryItemAdapter();
        // These fire for the row view that SearchHistoryItemAdapter registers on each item.
        historyAdapter.setOnItemChildLongClickListener(this);
        historyAdapter.setOnItemChildClickListener(this);
        binding.listSearchHistory.setLayoutManager(new LinearLayoutManager(this));
        binding.listSearchHistory.setHasFixedSize(true);
        binding.listSearchHistory.setAdapter(historyAdapter);
    }

    @Override
    protected void initData() {
        // Same extra key that searchGoods sends to SearchActivity; a missing extra leaves the box
        // empty.
        String searchText = getIntent().getStringExtra("GOODS_NAME");
        binding.etSearch.setText(searchText);

        dbHelper = new AppDbHelper();
        List<SearchHistory> historyList = dbHelper.getSearchHistory();
        // The footer is added only when there is at least one row, so an empty history shows no
        // lone clear button.
        if (historyList != null && historyList.size() > 0) {
            historyAdapter.setNewData(historyList);
            historyAdapter.addFooterView(footerView);
            historyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        switch (textView.getId()) {
            case R.id.et_search:
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchGoods();
                }
                break;
        }
        // Returning false leaves the action unconsumed, so the field's default editor handling
        // still runs; a search starts only for IME_ACTION_SEARCH.
        return false;
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SearchHistory history = (SearchHistory) adapter.getItem(position);
        if (history != null) {
            // The keyword goes into the box first because searchGoods reads its text from there.
            binding.etSearch.setText(history.getSearchText());
            searchGoods();
        }
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, final int position) {
        final SearchHistory history = (SearchHistory) adapter.getItem(position);
        if (history != null) {
            new AlertDialog.Builder(SearchBeforeActivity.this, R.style.Dialog)
                    .setMessage("是否删除此条记录?")
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (dbHelper == null) {
                                dbHelper = new AppDbHelper();
                            }
                            dbHelper.deleteSearchHistory(history.getId());
                            // Removes the row by the position captured at long-press time, after
                            // the same record was deleted by id from the database.
                            historyAdapter.remove(position);
                            // When the last row is gone the footer goes too, matching the rule
                            // used at start-up.
                            if (historyAdapter.getData().size() <= 0) {
                                historyAdapter.removeFooterView(footerView);
                            }
                        }
                    })
                    .show();
        }
        // Consuming the long press keeps the row's click listener from also starting a search.
        return true;
    }

    /**
     * 清空历史记录提示
     */
    private void showClearHistoryDialog() {
        new AlertDialog.Builder(SearchBeforeActivity.this, R.style.Dialog)
                .setMessage("是否清空历史搜索记录?")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dbHelper == null) {
                            dbHelper = new AppDbHelper();
                        }
                        dbHelper.deleteAllSearchHistory();
                        // An empty list replaces the data so no rows remain, then the footer is
                        // detached.
                        historyAdapter.replaceData(new ArrayList<SearchHistory>());
                        historyAdapter.removeFooterView(footerView);
                    }
                })
                .show();
    }

    private void searchGoods() {
        // Trimmed, so "  shoes " is searched and stored as "shoes"; an empty box still opens
        // results and is still passed to saveSearchHistory.
        String keyword = binding.etSearch.getText().toString().trim();
        Bundle args = new Bundle();
        args.putString("GOODS_NAME", keyword);
        openActivity(SearchActivity.class, args);

        if (dbHelper == null) {
            dbHelper = new AppDbHelper();
        }
        dbHelper.saveSearchHistory(keyword);
        // Finishing after opening results leaves this screen out of the back stack, so back from
        // results does not return here.
        finish();
    }
}
