/*
 * Binds one payment-option row (an image, a name and a check box) to a PayType. Unlike plain
 * setters, setPayType registers the object for change notifications, so edits to it flow back
 * through onFieldChange. In executeBindings, a change reported only for the check state updates
 * just the check box, while a new object or a full invalidation also reloads the image and name.
 * dirtyFlags is the shared state: setters and change callbacks set bits under the lock, and
 * executeBindings snapshots and clears them.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbenia.mqds.http.message.order.pay.PayType;
import com.lorbenia.mqds.ui.adapter.CommonBindings;

public class ListItemOrderPayTypeBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  public final CheckBox checkBox;
  @NonNull
  public final ImageView payImage;
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  private final TextView name;

  @Nullable
  private PayType payType;

  // Invalidate flag to notify when data objects are updated
  private long dirtyFlags = -1L;

  public ListItemOrderPayTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 declares one observed local field, slot 0, which setPayType fills through
    // updateRegistration.
    super(bindingComponent, root, 1);
    // Slots 1–3 hold the image, name and check box. All four views are tagged, so no id table is
    // needed.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.checkBox = (CheckBox) bindings[3];
    this.checkBox.setTag(null);
    this.payImage = (ImageView) bindings[1];
    this.payImage.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.name = (TextView) bindings[2];
    this.name.setTag(null);
    setRootTag(root);
    // invalidate flags
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the highest flag, "rebind everything". It is assigned, replacing the initial -1
        // and any pending bits.
        dirtyFlags = 0x4L;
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
    if (11 == variableId) {
      setPayType((PayType) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPayType(@Nullable PayType payType) {
    // This must run before the field is assigned. It moves the change listener from the old object
    // to the new one under local field 0, so later edits inside payType reach onFieldChange.
    updateRegistration(0, payType);
    this.payType = payType;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 is observed. Returning false for any other id means no rebind is
    // requested.
    switch (localFieldId) {
      case 0 :
        return onChangePayType((PayType) object, fieldId);
    }
    return false;
  }
  private boolean onChangePayType(PayType payType, int fieldId) {
    // fieldId 0 reports a change to the whole object and raises 0x1. fieldId 2 raises 0x2, which
    // the flag mapping lists as payType.check. Any other property change returns false and is
    // ignored.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 2) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    final boolean check;
    final java.lang.String payTypeName;
    final java.lang.String payTypePayImg;
    final PayType payType = this.payType;
    // Mask 0x7 covers all three bits, so the check state is re-read for any change, including a
    // check-only change.
    if ((dirtyFlags & 0x7L) != 0) {

        if (payType != null) {
          // read payType.check
          check = payType.isCheck();
        }
        else {
          // With no payType, the check box is shown unchecked.
          check = false;
        }
    }
    else {
      check = false;
    }
    // Mask 0x5 leaves out 0x2. Example: a check-only change gives a snapshot of 0x2, 0x2 & 0x5 is
    // 0, and the name and image are neither read nor rebound.
    if ((dirtyFlags & 0x5L) != 0) {

        if (payType != null) {
          // read payType.name
          payTypeName = payType.getName();
          // read payType.payImg
          payTypePayImg = payType.getPayImg();
        }
        else {
          payTypeName = null;
          payTypePayImg = null;
        }
    }
    else {
      payTypeName = null;
      payTypePayImg = null;
    }
    if ((dirtyFlags & 0x7L) != 0) {

      android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, check);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // Receives whatever getPayImg returned, or null when payType is null.
      CommonBindings.loadImage(this.payImage, payTypePayImg);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.name, payTypeName);
    }
  }
  /**
   * Factory methods
   */
  @NonNull
  public static ListItemOrderPayTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root view must carry this exact tag, or construction is refused with an exception.
    if (!"layout/list_item_order_pay_type_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ListItemOrderPayTypeBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): payType
      flag 1 (0x2L): payType.check
      flag 2 (0x4L): null
    flag mapping end*/
}
