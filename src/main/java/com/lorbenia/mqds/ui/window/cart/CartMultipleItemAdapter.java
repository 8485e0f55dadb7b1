/*
 * Binds the three row types of the cart's grid list, cart goods, the recommendation header and
 * recommended goods, to their layouts. It hands item data to each row's data binding and registers
 * child clicks that the owner receives through the library's child-click listener. It reports
 * confirmed edits of a row's quantity field through EditListener.
 */
package com.lorbenia.mqds.ui.window.cart;

import android.databinding.ViewDataBinding;
import android.view.KeyEvent;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.CartGoodsItemBinding;
import com.lorbenia.mqds.databinding.ListItemRecommendGoodsBinding;
import com.lorbenia.mqds.home.SpanContentItem;
import com.lorbenia.mqds.ui.adapter.TextStyles;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerItemViewHolder;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerMultiItemQuickAdapter;

import java.util.List;

public class CartMultipleItemAdapter extends BaseCustomerMultiItemQuickAdapter {

    private EditListener editListener;
    /**
     * The type keys 1, 3 and 2 must match the first SpanContentItem argument that
     * ShoppingCartFragment builds for cart rows, the header and recommended goods. Any other key
     * has no layout.
     */
    CartMultipleItemAdapter(List data) {
        super(data);
        addItemType(1, R.layout.list_item_cart_goods);//购物车内容
        addItemType(3, R.layout.layout_shopping_cart_recommend_head);//猜你喜欢头
        addItemType(2, R.layout.list_item_recommend_goods);//猜你喜欢内容
    }

    /**
     * The header type 3 has no case, so its layout is shown without binding.
     */
    protected void convertItem(final BaseCustomerItemViewHolder holder,final SpanContentItem item) {
        switch (holder.getItemViewType()) {
            case 1:
                ViewDataBinding cartBinding = holder.getBinding();
                // Binding variable 11 is set for both bound row types, so both layouts must
                // declare a variable with that id.
                cartBinding.setVariable(11, item.getData());
                holder.addOnClickListener(R.id.ib_subtract);
                holder.addOnClickListener(R.id.ib_add_num);
                holder.addOnClickListener(R.id.cb_choose);
                holder.addOnClickListener(R.id.layout_item_cart_goods);
                holder.addOnClickListener(R.id.tv_choose_spec);
                // This cast holds only because type 1 is registered with list_item_cart_goods,
                // whose generated binding is CartGoodsItemBinding.
                final CartGoodsItemBinding cartGoodsItemBinding = (CartGoodsItemBinding) cartBinding;
                TextStyles.applyStrikeThrough(cartGoodsItemBinding.moneyText);
                //输入数量编辑回调监听
                cartGoodsItemBinding.numEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // The listener is looked up when the action fires, so setEditListener may
                        // be called before or after rows are bound.
                        if(editListener != null){
                            editListener.onQuantityEdited(item,v);
                        }
                        // Returning false marks the action as not consumed, so the keyboard's
                        // default handling for it still runs.
                        return false;
                    }
                });
                break;
            case 2:
                ViewDataBinding recommendBinding = holder.getBinding();
                recommendBinding.setVariable(11, item.getData());
                holder.addOnClickListener(R.id.iv_goods_img);
                holder.addOnClickListener(R.id.ib_cart);
                ListItemRecommendGoodsBinding recommendGoodsItemBinding = (ListItemRecommendGoodsBinding) recommendBinding;
                TextStyles.applyStrikeThrough(recommendGoodsItemBinding.marketPrice);
                break;
        }
    }

    public void setEditListener(EditListener editListener){
        this.editListener = editListener;
    }

    public interface EditListener{
        void onQuantityEdited(SpanContentItem item, TextView v);
    }

    /**
     * The library passes plain objects, and every item in this adapter's list is expected to be a
     * SpanContentItem with a holder of the custom type.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertItem((BaseCustomerItemViewHolder) helper, (SpanContentItem) item);
    }

}
