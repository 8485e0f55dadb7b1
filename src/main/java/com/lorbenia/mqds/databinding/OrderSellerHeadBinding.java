/*
 * Binds a single text view, which is the layout's root, to the seller name of an OrderSeller.
 * setSeller, or setVariable with id 11, stores the seller, marks bit 0x1 and requests a rebind.
 * The constructor's invalidateAll marks 0x2, and executeBindings reacts to either bit by writing
 * the name.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.lorbenia.mqds.http.message.order.pay.OrderSeller;

public class OrderSellerHeadBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIds = null;

  @NonNull
  private final TextView tvSellerName;

  /**
   * Bits: 0x1 means the seller changed and 0x2 means a full rebind. The value starts at all ones
   * until invalidateAll replaces it with 0x2.
   */
  private long dirtyFlags = -1L;

  @Nullable
  private OrderSeller seller;

  public OrderSellerHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // A single slot: the root itself is the TextView, so root and tvSellerName are the same view.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewIds);
    this.tvSellerName = (TextView) bindings[0];
    this.tvSellerName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static OrderSellerHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Throws a RuntimeException for a root whose tag does not match this layout.
    if (!"layout/layout_order_seller_head_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new OrderSellerHeadBinding(bindingComponent, view);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than 11 returns false and leaves the seller as it was.
    if (11 == variableId) {
      setSeller((OrderSeller) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSeller(@Nullable OrderSeller seller) {
    this.seller = seller;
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
    OrderSeller seller = this.seller;
    String sellerSellerName = null;

    // A null seller leaves the name null, so the view's text is set from null rather than keeping
    // the previous seller's name.
    if ((dirtyFlags & 0x3L) != 0) {
        if (seller != null) {
            // read seller.getSellerName()
            sellerSellerName = seller.getSellerName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.tvSellerName, sellerSellerName);
    }
  }
}
