/*
 * Binds one OrderProduct onto a row of six views: the image, name, specs, price, original price
 * and count. setGoods or invalidateAll set a bit in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, reads the goods once, formats
 * the prices and count with string resources and writes every view in one pass. Nothing inside the
 * goods is observed, so a change to it shows only after setGoods is called again or invalidateAll
 * runs.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.order.pay.OrderProduct;
import com.lorbenia.mqds.ui.adapter.CommonBindings;

/**
 * Binds one order goods row: image, name, specs, price, original price and count from one
 * OrderProduct. Also included by the after-sales screens, which fill only image, name, num and
 * price, so the original price hides when it is not above 0.
 */
public class ListItemOrderGoodsBinding
  extends ViewDataBinding
{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray idIndexMap = null;

  @Nullable
  private OrderProduct goods;
  /**
   * Bit 0x1 means a new goods and 0x2 a full rebind; the -1 start value never outlives the
   * constructor, whose invalidateAll call sets it to 2.
   */
  private long dirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final ImageView ivGoods;
  @NonNull
  private final TextView tvName;
  @NonNull
  private final TextView tvSpecs;
  @NonNull
  private final TextView tvPrice;
  @NonNull
  public final TextView tvOriginalPrice;
  @NonNull
  private final TextView tvNum;

  public ListItemOrderGoodsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root)
  {
    super(bindingComponent, root, 0);
    // Seven slots in layout order: slot 0 is the root and 1 to 6 are the image and the five texts;
    // the casts below fail if the layout's order or view types change.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, idIndexMap);
    this.rootLayout = ((ConstraintLayout) bindings[0]);
    // Each bound view's tag is cleared once the view has been found, so the tags the lookup used
    // do not stay on the views.
    this.rootLayout.setTag(null);
    this.ivGoods = ((ImageView) bindings[1]);
    this.ivGoods.setTag(null);
    this.tvName = ((TextView) bindings[2]);
    this.tvName.setTag(null);
    this.tvSpecs = ((TextView) bindings[3]);
    this.tvSpecs.setTag(null);
    this.tvPrice = ((TextView) bindings[4]);
    this.tvPrice.setTag(null);
    this.tvOriginalPrice = ((TextView) bindings[5]);
    this.tvOriginalPrice.setTag(null);
    this.tvNum = ((TextView) bindings[6]);
    this.tvNum.setTag(null);
    setRootTag(root);
    // Marks a full pass, so the row is bound even before setGoods is called, with null texts and
    // the price and count strings formatted from 0.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings()
  {
    // Read under the same lock that guards every write to dirtyFlags.
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigns rather than ORs, since a full pass covers any bits already pending.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    boolean variableSet = true;
    // 11 is the id of the goods variable. Other ids return false.
    if (11 == variableId)
    {
      setGoods((OrderProduct) variable);
    } else
    {
      variableSet = false;
    }
    return variableSet;
  }

  public void setGoods(@Nullable OrderProduct Goods)
  {
    // The field is written before the flag is set, so the pass the flag triggers reads this goods.
    this.goods = Goods;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(11);
    // Only schedules a rebind; the views change when executeBindings runs, not when this returns.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No observable fields are registered, so there is never a field change to react to.
    return false;
  }

  @Override
  protected void executeBindings()
  {
    long dirtyFlags = 0;
    // Taking the flags and zeroing them in one locked step means a setGoods arriving during the
    // pass sets bit 0x1 again and gets its own pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    OrderProduct Goods = goods;
    java.lang.String goodsImage = null;
    java.lang.String goodsName = null;
    java.lang.String goodsSpecs = null;
    java.lang.String priceText = null;
    java.lang.String originalPriceText = null;
    java.lang.String numText = null;
    // These defaults stand when goods is null: the texts stay null and the price, original price
    // and count strings are formatted from 0.
    double goodsPrice = 0.0;
    double goodsMktprice = 0.0;
    int goodsNum = 0;
    int originalPriceVisibility = 0;

    // Mask 3 covers new goods (0x1) or a full pass (0x2).
    if ((dirtyFlags & 3) != 0)
    {
      // With a null goods nothing is read, so mktprice stays 0 and the original price is hidden; a
      // goods with mktprice 59.9 shows it, one with 0 or less gets GONE.
      if (Goods != null)
      {
        // read goods.image
        goodsImage = Goods.getImage();
        // read goods.name
        goodsName = Goods.getName();
        // read goods.specs
        goodsSpecs = Goods.getSpecs();
        // read goods.price
        goodsPrice = Goods.getPrice();
        // read goods.mktprice
        goodsMktprice = Goods.getMktprice();
        // read goods.num
        goodsNum = Goods.getNum();
      }
      // read @string/price, goods.price
      priceText = String.format(tvPrice.getResources().getString(R.string.price), goodsPrice);
      // read @string/price, goods.mktprice
      originalPriceText = String.format(tvOriginalPrice.getResources().getString(R.string.price), goodsMktprice);
      // read @string/cart_num, goods.num
      numText = String.format(tvNum.getResources().getString(R.string.cart_num), goodsNum);
      // read goods.mktprice > 0 ? View.VISIBLE : View.GONE
      originalPriceVisibility = goodsMktprice > 0 ? View.VISIBLE : View.GONE;
    }
    // Same mask as the read block, so every view is written whenever values were read; with the
    // bits clear, as after a finished pass, both blocks are skipped and the views keep their
    // content.
    if ((dirtyFlags & 3) != 0)
    {
      // loadImage gets the image string as read, which is null when goods is null.
      CommonBindings.loadImage(this.ivGoods, goodsImage);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, goodsName);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpecs, goodsSpecs);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, priceText);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginalPrice, originalPriceText);
      this.tvOriginalPrice.setVisibility(originalPriceVisibility);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, numText);
    }
  }

  @NonNull
  public static ListItemOrderGoodsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent)
  {
    // Only a root whose tag names this layout is accepted; any other view, including one with a
    // null tag, throws before a binding is built.
    if (!"layout/list_item_order_goods_0".equals(view.getTag()))
    {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ListItemOrderGoodsBinding(bindingComponent, view);
  }
/* flag mapping
    flag 0 (0x1L): goods
    flag 1 (0x2L): null
    flag mapping end*/
}
