/*
 * Shows the products awaiting evaluation and lets the user open the evaluation screen for one of
 * them. initData asks the presenter for the list with a loading dialog. Later reloads come from a
 * swipe, a tap on the empty view or a successful return from the evaluation screen, and all of
 * them go through onRefresh without the dialog. The presenter answers through
 * showEvaluateProducts, which stops the swipe spinner and then either fills the adapter or shows
 * the empty view.
 */
package com.lorbenia.mqds.ui.window.order.evaluate.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ActivityOrderEvaluateListBinding;
import com.lorbenia.mqds.http.message.order.evaluate.EvaluateListResponse;
import com.lorbenia.mqds.ui.base.BaseMVPActivity;
import com.lorbenia.mqds.ui.window.order.evaluate.OrderEvaluateActivity;

import java.util.List;

/**
 * 未评价商品列表
 * 
 */
public class OrderEvaluateListActivity extends BaseMVPActivity<ActivityOrderEvaluateListBinding, OrderEvaluateListPresenterImpl> implements
		SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener,
		OrderEvaluateListContract.OrderEvaluateListView {
	
	private OrderEvaluateListAdapter adapter;
	
	private View emptyView;
	

	@Override
	protected int getLayoutId() {
		return R.layout.activity_order_evaluate_list;
	}
	
	@Override
	protected void initViews() {
		setToolbarTitle("待评价商品");
		
		binding.swipeLayout.setOnRefreshListener(this);
		
		// Inflated against the list's parent without attaching it, so its layout params suit that
		// parent while the adapter decides where it goes.
		emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) binding.list.getParent(), false);
		emptyView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The spinner is turned on by hand, because calling onRefresh directly does not
				// start it the way a swipe does.
				binding.swipeLayout.setRefreshing(true);
				onRefresh();
			}
		});
		
		adapter = new OrderEvaluateListAdapter();
		adapter.setOnItemChildClickListener(OrderEvaluateListActivity.this);
		binding.list.setAdapter(adapter);
		binding.list.setHasFixedSize(true);
		binding.list.setLayoutManager(new LinearLayoutManager(this));
	}
	
	@Override
	protected void initData() {
		presenter.fetchList(true);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Request code 1 is the one onItemChildClick uses to open the evaluation screen, and only
		// a RESULT_OK return reloads the list.
		switch (requestCode) {
			case 1: {
				if (resultCode == RESULT_OK) {
					binding.swipeLayout.setRefreshing(true);
					onRefresh();
				}
				break;
			}
		}
	}
	
	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		EvaluateListResponse.EvaluateProduct product = (EvaluateListResponse.EvaluateProduct) adapter.getItem(position);
		if (product == null) return;
		
		Bundle bundle = new Bundle();
		switch (view.getId()) {
			case R.id.tv_goods_evaluate: {
				// The three ids of the tapped row are handed to the evaluation screen under these
				// keys.
				bundle.putInt("GOODS_ID", product.getGoodsId());
				bundle.putInt("PRODUCT_ID", product.getProductId());
				bundle.putInt("ITEM_ID", product.getItemId());
				launchActivityForResult(OrderEvaluateActivity.class, bundle, 1);
				break;
			}
		}
	}

	@Override
	public void showEvaluateProducts(List<EvaluateListResponse.EvaluateProduct> evaluateProducts) {
		binding.swipeLayout.setRefreshing(false);
		if (evaluateProducts == null || evaluateProducts.size() <= 0) {
			// An empty refresh clears the old rows as well.
			adapter.setNewData(null);
			adapter.setEmptyView(emptyView);
		} else {
			adapter.setNewData(evaluateProducts);
		}
	}

	@Override
	public void onRefresh() {
		adapter.setEnableLoadMore(false);
		presenter.fetchList(false);
	}
	
}
