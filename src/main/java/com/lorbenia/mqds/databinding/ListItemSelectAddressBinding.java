/*
 * Binds one selectable-address row to an AddressModel, joining its province, city, region and
 * street address into a single text line through a format string resource. setModel stores the
 * model without observing it, marks it dirty and requests a rebind. executeBindings then snapshots
 * and clears the flags and rebuilds the whole string whenever the model changed or everything was
 * invalidated.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.address.AddressModel;

public class ListItemSelectAddressBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  public final TextView address;
  @NonNull
  private final LinearLayout root;

  @Nullable
  private AddressModel model;

  // Invalidate flag to notify when data objects are updated
  private long dirtyFlags = -1L;

  public ListItemSelectAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Two tagged views: the root LinearLayout at slot 0 and the address text at slot 1.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.address = (TextView) bindings[1];
    this.address.setTag(null);
    setRootTag(root);
    // invalidate flags
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means "rebind everything". Assigning it replaces the initial -1.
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
    // Only variable id 11 is accepted. Other ids return false.
    if (11 == variableId) {
      setModel((AddressModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable AddressModel model) {
    // No observer is registered on the model, so later edits inside it show only after another
    // setModel or invalidateAll.
    this.model = model;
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
    // This stays null when no flag is set. In that case the next block is skipped anyway.
    java.lang.String addressString = null;
    final AddressModel model = this.model;
    if ((dirtyFlags & 0x3L) != 0) {
        final java.lang.String province;
        final java.lang.String city;
        final java.lang.String addr;
        // region starts as null because the else branch does not assign it. With a null model, all
        // four parts reach the format as null.
        java.lang.String region = null;

        if (model != null) {
          // read model.province
          province = model.getProvince();
          // read model.city
          city = model.getCity();
          // read model.addr
          addr = model.getAddr();
          // read model.region
          region = model.getRegion();
        }
        else {
          province = null;
          city = null;
          addr = null;
        }
        // The four parts are passed in this fixed order: province, city, region, addr. The address
        // resource's placeholders must follow that order.
        addressString = java.lang.String.format(address.getResources().getString(R.string.address), province, city, region, addr);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.address, addressString);
    }
  }
  /**
   * Factory methods
   */
  @NonNull
  public static ListItemSelectAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root view must carry this exact tag, or an exception is thrown.
    if (!"layout/list_item_select_address_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ListItemSelectAddressBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}
