/*
 * Binds one EvaluateListResponse.EvaluateProduct to a goods row: image from its small URL, name,
 * specs, and price formatted with R.string.price. setItem, or setVariable with id 11, stores the
 * product, sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings
 * reads and clears the flags under the lock, computes all values in one block and writes them to
 * the views in a second block guarded by the same mask. All view fields except tvGoodsEvaluate are
 * private, so outside code changes the row only through setItem.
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
import com.lorbenia.mqds.http.message.order.evaluate.EvaluateListResponse;
import com.lorbenia.mqds.ui.adapter.CommonBindings;

/**
 * Binds one goods row waiting for evaluation: image, name, specs and price from one
 * EvaluateListResponse.EvaluateProduct. The evaluate button is only mapped; the adapter wires it.
 */
public class ListItemOrderEvaluateGoodsBinding
  extends ViewDataBinding
{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray idIndexMap;

  static
  {
    idIndexMap = new SparseIntArray();
    // tv_goods_evaluate is found by id into slot 5, so the constructor leaves its tag alone.
    idIndexMap.put(R.id.tv_goods_evaluate, 5);
  }

  @Nullable
  private EvaluateListResponse.EvaluateProduct item;
  /**
   * Starts with all bits set, so the row is pending until its first pass.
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
  public final TextView tvGoodsEvaluate;

  public ListItemOrderEvaluateGoodsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root)
  {
    super(bindingComponent, root, 0);
    // 6 slots: root at 0, the bound views at 1 to 4, and the evaluate text at 5.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, idIndexMap);
    this.rootLayout = ((ConstraintLayout) bindings[0]);
    this.rootLayout.setTag(null);
    this.ivGoods = ((ImageView) bindings[1]);
    this.ivGoods.setTag(null);
    this.tvName = ((TextView) bindings[2]);
    this.tvName.setTag(null);
    this.tvSpecs = ((TextView) bindings[3]);
    this.tvSpecs.setTag(null);
    this.tvPrice = ((TextView) bindings[4]);
    this.tvPrice.setTag(null);
    this.tvGoodsEvaluate = ((TextView) bindings[5]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 2 is the full-pass bit; it replaces any pending bits instead of being OR-ed in, and it
      // still passes the 3 mask in executeBindings.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    boolean variableSet = true;
    // 11 is the id of the item variable. Other ids return false.
    if (11 == variableId)
    {
      setItem((EvaluateListResponse.EvaluateProduct) variable);
    } else
    {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable EvaluateListResponse.EvaluateProduct Item)
  {
    this.item = Item;
    synchronized (this) {
      // OR keeps a pending full-pass bit.
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  @Override
  protected void executeBindings()
  {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and reset happen under one lock, so a later setItem marks the row dirty again.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    EvaluateListResponse.EvaluateProduct Item = item;
    java.lang.String itemSmall = null;
    java.lang.String itemName = null;
    java.lang.String itemSpecs = null;
    java.lang.String priceText = null;
    double itemPrice = 0.0;

    // Mask 3 covers a new product (0x1) or a full pass (0x2).
    if ((dirtyFlags & 3) != 0)
    {
      // A null product leaves the strings null and the price at 0.0, so the price view still shows
      // the pattern applied to zero.
      if (Item != null)
      {
        // read item.small
        itemSmall = Item.getSmall();
        // read item.name
        itemName = Item.getName();
        // read item.specs
        itemSpecs = Item.getSpecs();
        // read item.price
        itemPrice = Item.getPrice();
      }
      // read @string/price, item.price
      priceText = String.format(tvPrice.getResources().getString(R.string.price), itemPrice);
    }
    // Both blocks use the same mask, so the values computed above are written only in a pass that
    // computed them.
    if ((dirtyFlags & 3) != 0)
    {
      // The image is loaded from the small URL through CommonBindings.loadImage, even when that
      // URL is null.
      CommonBindings.loadImage(this.ivGoods, itemSmall);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemName);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpecs, itemSpecs);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, priceText);
    }
  }

  @NonNull
  public static ListItemOrderEvaluateGoodsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent)
  {
    if (!"layout/list_item_order_evaluate_goods_0".equals(view.getTag()))
    {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ListItemOrderEvaluateGoodsBinding(bindingComponent, view);
  }
/* flag mapping
    flag 0 (0x1L): item
    flag 1 (0x2L): null
    flag mapping end*/
}
