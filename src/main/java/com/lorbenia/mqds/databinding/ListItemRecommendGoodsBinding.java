/*
 * Binds one recommended-goods card to a RecommendGoodsModel, showing an image, a name, a price and
 * a market price. setGoods stores the model and marks it dirty without observing it, so edits made
 * inside the model later are not shown until setGoods or invalidateAll runs again. executeBindings
 * reads every field together and formats both prices with the same price string resource. The cart
 * button and inner layout are exposed for callers but are not bound here.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.recommend.RecommendGoodsModel;
import com.lorbenia.mqds.ui.adapter.CommonBindings;

public class ListItemRecommendGoodsBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These two untagged views take slots 5 and 6 after the tagged card, image, name, price and
    // market price (0–4), giving the 7 slots passed to mapBindings.
    sViewsWithIds.put(R.id.layout_item_goods, 5);
    sViewsWithIds.put(R.id.ib_cart, 6);
  }

  // views
  @NonNull
  public final ImageButton addCartButton;
  @NonNull
  public final CardView card;
  @NonNull
  public final ImageView image;
  @NonNull
  public final ConstraintLayout layoutGoods;
  @NonNull
  public final TextView marketPrice;
  @NonNull
  public final TextView name;
  @NonNull
  public final TextView price;

  @Nullable
  private RecommendGoodsModel goods;

  // Invalidate flag to notify when data objects are updated
  private long dirtyFlags = -1L;

  public ListItemRecommendGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.card = (CardView) bindings[0];
    this.card.setTag(null);
    // The cart button and the inner layout are found by id, so their tags are not cleared and no
    // handler is set on them here.
    this.addCartButton = (ImageButton) bindings[6];
    this.image = (ImageView) bindings[1];
    this.image.setTag(null);
    this.layoutGoods = (ConstraintLayout) bindings[5];
    this.marketPrice = (TextView) bindings[4];
    this.marketPrice.setTag(null);
    this.name = (TextView) bindings[2];
    this.name.setTag(null);
    this.price = (TextView) bindings[3];
    this.price.setTag(null);
    setRootTag(root);
    // invalidate flags
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns bit 0x2, the "rebind everything" bit, replacing the initial -1.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 11 is the only one accepted. Any other id returns false.
    if (11 == variableId) {
      setGoods((RecommendGoodsModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setGoods(@Nullable RecommendGoodsModel goods) {
    // No updateRegistration call is made and onFieldChange returns false, so this binding only
    // learns of a new model through this setter.
    this.goods = goods;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    final double goodsMktprice;
    final double goodsPrice;
    final java.lang.String imageString;
    final java.lang.String goodsGetName;
    final java.lang.String priceString;
    final java.lang.String marketPriceString;
    final RecommendGoodsModel goods = this.goods;
    // Mask 0x3 means a new model or a full invalidation. Both cases refresh all four views
    // together.
    if ((dirtyFlags & 0x3L) != 0) {

        if (goods != null) {
          // read goods.mktprice
          goodsMktprice = goods.getMktprice();
          // read goods.small
          imageString = goods.getSmall();
          // read goods.price
          goodsPrice = goods.getPrice();
          // read goods.name
          goodsGetName = goods.getName();
        }
        else {
          // A null model still produces price text, because both zeros are formatted below rather
          // than leaving the fields null.
          goodsMktprice = 0.0;
          imageString = null;
          goodsPrice = 0.0;
          goodsGetName = null;
        }
        // Each price is formatted with the price string resource fetched from its own view.
        // Example: a mktprice of 12.5 is the single argument filling that format for the market
        // price.
        marketPriceString = java.lang.String.format(marketPrice.getResources().getString(R.string.price), goodsMktprice);
        priceString = java.lang.String.format(price.getResources().getString(R.string.price), goodsPrice);
    }
    else {
      // These values are unused when no flag is set, because the next block is skipped under the
      // same mask.
      imageString = null;
      marketPriceString = null;
      priceString = null;
      goodsGetName = null;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      CommonBindings.loadImage(this.image, imageString);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.marketPrice, marketPriceString);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.name, goodsGetName);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.price, priceString);
    }
  }
  /**
   * Factory methods
   */
  @NonNull
  public static ListItemRecommendGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root view must carry this exact tag, or an exception is thrown before construction.
    if (!"layout/list_item_recommend_goods_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ListItemRecommendGoodsBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): goods
      flag 1 (0x2L): null
    flag mapping end*/
}
