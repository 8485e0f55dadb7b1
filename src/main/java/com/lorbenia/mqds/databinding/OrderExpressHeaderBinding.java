/*
 * Binds the order express header to an OrderExpressModel, showing its logistic code and shipper
 * name in two text views. setModel stores the model, marks bit 0x2 and requests a rebind.
 * executeBindings then copies both strings out of the model, leaving them null for a null model,
 * and writes them. Two further text views are located by id and exposed for the caller to fill.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.order.express.OrderExpressModel;
import com.lorbenia.mqds.ui.window.order.express.OrderExpressActivity;

public class OrderExpressHeaderBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    // Slots 3 and 4 hold the views found by id; slots 0 to 2 hold the tagged root and the two
    // bound text views.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.tv_express_order, 3);
    viewIds.put(R.id.tv_express_name, 4);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvExpressName;

  @NonNull
  public final TextView tvExpressOrder;

  @NonNull
  private final TextView tvLogisticCode;

  @NonNull
  private final TextView tvShipperName;

  /**
   * Bits: 0x2 means the model changed and 0x4 means a full rebind; the 0x6 mask in executeBindings
   * covers both.
   */
  private long dirtyFlags = -1L;

  @Nullable
  private OrderExpressModel model;

  @Nullable
  private OrderExpressActivity activity;

  public OrderExpressHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIds);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvExpressName = (TextView) bindings[4];
    this.tvExpressOrder = (TextView) bindings[3];
    this.tvLogisticCode = (TextView) bindings[1];
    this.tvLogisticCode.setTag(null);
    this.tvShipperName = (TextView) bindings[2];
    this.tvShipperName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static OrderExpressHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Rejects a root carrying any other tag by throwing a RuntimeException.
    if (!"layout/layout_order_express_header_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new OrderExpressHeaderBinding(bindingComponent, view);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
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
    // Id 9 takes an OrderExpressActivity and id 1 an OrderExpressModel; any other id returns
    // false.
    if (9 == variableId) {
      setActivity((OrderExpressActivity) variable);
    }
    else if (1 == variableId) {
      setModel((OrderExpressModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable OrderExpressModel model) {
    this.model = model;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  /**
   * Only stores the reference; it sets no dirty bit and requests no rebind.
   */
  public void setActivity(@Nullable OrderExpressActivity activity) {
    this.activity = activity;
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
    OrderExpressModel model = this.model;
    String modelLogisticCode = null;
    String modelShipperName = null;

    // With a null model, both strings stay null and both views are set to null text on this pass.
    if ((dirtyFlags & 0x6L) != 0) {
        if (model != null) {
            // read model.getLogisticCode()
            modelLogisticCode = model.getLogisticCode();
            // read model.getShipperName()
            modelShipperName = model.getShipperName();
        }
    }
    // Both texts are written together, on a model change or a full rebind.
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.tvLogisticCode, modelLogisticCode);
      TextViewBindingAdapter.setText(this.tvShipperName, modelShipperName);
    }
  }
}
