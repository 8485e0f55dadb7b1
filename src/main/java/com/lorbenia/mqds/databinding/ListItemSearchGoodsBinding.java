/*
 * Binds one search-result row to a GoodsSearchModel, showing an image, a name, a price, a market
 * price and a comment line built from the favorite count and grade. setGoods stores the model
 * unobserved and requests a rebind. executeBindings then reads all fields at once and formats the
 * three derived strings from string resources. The cart button and guideline are exposed for
 * callers but carry no data here.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.search.GoodsSearchModel;
import com.lorbenia.mqds.ui.adapter.CommonBindings;

public class ListItemSearchGoodsBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These untagged views take slots 6 and 7 after the five tagged views and the root (0–5),
    // giving the 8 slots passed to mapBindings.
    sViewsWithIds.put(R.id.guideline, 6);
    sViewsWithIds.put(R.id.ib_add_cart, 7);
  }

  // views
  @NonNull
  public final ImageButton addCartButton;
  @NonNull
  public final TextView comment;
  @NonNull
  public final Guideline guideline;
  @NonNull
  public final ImageView image;
  @NonNull
  public final TextView marketPrice;
  @NonNull
  public final TextView name;
  @NonNull
  public final TextView price;
  @NonNull
  public final ConstraintLayout root;

  @Nullable
  private GoodsSearchModel goods;


  // Invalidate flag to notify when data objects are updated
  private long dirtyFlags = -1L;

  public ListItemSearchGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    // The cart button and guideline are found by id, so unlike the other views their tags are not
    // cleared.
    this.addCartButton = (ImageButton) bindings[7];
    this.comment = (TextView) bindings[5];
    this.comment.setTag(null);
    this.guideline = (Guideline) bindings[6];
    this.image = (ImageView) bindings[1];
    this.image.setTag(null);
    this.marketPrice = (TextView) bindings[4];
    this.marketPrice.setTag(null);
    this.name = (TextView) bindings[2];
    this.name.setTag(null);
    this.price = (TextView) bindings[3];
    this.price.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    // invalidate flags
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means "rebind everything". Assigning it replaces the initial -1 and any pending
        // bits.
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
    // Only variable id 11 is handled. Other ids return false.
    if (11 == variableId) {
      setGoods((GoodsSearchModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setGoods(@Nullable GoodsSearchModel goods) {
    // No observer is registered on the model, so edits inside it are not shown until setGoods or
    // invalidateAll runs again.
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
    final GoodsSearchModel goods = this.goods;
    // These locals start at zero or null, and with no else branch a null model keeps them. The
    // three strings below are still formatted from these defaults rather than left null.
    double goodsMktprice = 0.0;
    java.lang.String imageString = null;
    double goodsPrice = 0.0;
    int favoriteCount = 0;
    java.lang.String goodsGetName = null;
    double goodsGrade = 0.0;
    final java.lang.String marketPriceString;
    final java.lang.String commentString;
    final java.lang.String priceString;
    if ((dirtyFlags & 0x3L) != 0) {

        if (goods != null) {
          // read goods.mktprice
          goodsMktprice = goods.getMktprice();
          // read goods.small
          imageString = goods.getSmall();
          // read goods.price
          goodsPrice = goods.getPrice();
          // read goods.favoriteCount
          favoriteCount = goods.getFavoriteCount();
          // read goods.name
          goodsGetName = goods.getName();
          // read goods.grade
          goodsGrade = goods.getGrade();
        }
        // Price and market price use the same price string resource. Each receives its single
        // double as the only argument.
        marketPriceString = java.lang.String.format(marketPrice.getResources().getString(R.string.price), goodsMktprice);
        priceString = java.lang.String.format(price.getResources().getString(R.string.price), goodsPrice);
        // The comment format takes two arguments in this order: the favorite count (an int), then
        // the grade (a double). Example: a null model passes 0 and 0.0.
        commentString = java.lang.String.format(comment.getResources().getString(R.string.goods_comment),
            favoriteCount, goodsGrade);
    }
    else {
      // Only reached when no flag is set, and then the next block is skipped, so these nulls are
      // never written to views.
      priceString = null;
      marketPriceString = null;
      commentString = null;
    }
    // Every view is refreshed together. There is no per-field flag, so any change rewrites all
    // five.
    if ((dirtyFlags & 0x3L) != 0) {

      CommonBindings.loadImage(this.image, imageString);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.comment, commentString);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.marketPrice, marketPriceString);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.price, priceString);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.name, goodsGetName);
    }
  }
  /**
   * Factory methods
   */
  @NonNull
  public static ListItemSearchGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root view must carry this exact tag, or an exception is thrown.
    if (!"layout/list_item_search_goods_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ListItemSearchGoodsBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): goods
      flag 1 (0x2L): null
    flag mapping end*/
}
