/*
 * Lists a goods item's config rows passed in its arguments. initView hands the adapter the models
 * list while it is still empty. initData then copies the argument rows into that list and notifies
 * the adapter, so initView must run first.
 */
package com.lorbenia.mqds.ui.window.goods.detail.config;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.FragmentGoodsDetailConfigBinding;
import com.lorbenia.mqds.http.message.goods.GoodsConfigModel;
import com.lorbenia.mqds.ui.base.BaseDataBindingFragment;

import java.util.ArrayList;

public class GoodsConfigFragment extends BaseDataBindingFragment<FragmentGoodsDetailConfigBinding> {
    private ArrayList<GoodsConfigModel> models = new ArrayList<>();
    private GoodsConfigItemAdapter adapter;

    /**
     * 设置配置信息
     */
    public static GoodsConfigFragment newInstance(ArrayList<GoodsConfigModel> data) {
        GoodsConfigFragment fragment = new GoodsConfigFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("MODEL_DATA", data);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_detail_config;
    }

    @Override
    protected void initView() {
        adapter = new GoodsConfigItemAdapter(models);

        // Keeps the list itself from taking focus.
        binding.goodsDetailConfigList.setFocusable(false);
        // Declares that row changes do not change the list's own size, which lets RecyclerView
        // skip re-measuring it.
        binding.goodsDetailConfigList.setHasFixedSize(true);
        binding.goodsDetailConfigList.setLayoutManager(new LinearLayoutManager(this.getContext()));
        binding.goodsDetailConfigList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        ArrayList<GoodsConfigModel> data = getArguments().getParcelableArrayList("MODEL_DATA");
        // A null or empty argument list leaves the rows empty and triggers no refresh.
        if(data !=null && data.size()>0){
            models.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }
}
