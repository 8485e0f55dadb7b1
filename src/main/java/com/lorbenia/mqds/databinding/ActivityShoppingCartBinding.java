/*
 * Wraps the shopping cart screen, whose only bound view is a FrameLayout at the root, exposed as a
 * field. It takes no variables and attaches no listeners, so the dirty flag only records that a
 * rebind was asked for, and executeBindings just clears it.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ActivityShoppingCartBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Both tables are null, with no includes and no id-only views, so mapBindings fills just slot
    // 0.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final android.widget.FrameLayout frameLayout;
  // dirty flag
  private  long dirtyFlags = -1L;
  public ActivityShoppingCartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.frameLayout = (android.widget.FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @NonNull
  public static ActivityShoppingCartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    if (!"layout/activity_shopping_cart_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityShoppingCartBinding(bindingComponent, view);
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag; hasPendingBindings stays true until the next executeBindings
        // clears it.
        dirtyFlags = 0x1L;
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
    // Accepts any id and keeps nothing, so every variable is reported as applied even though
    // nothing reads it.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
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
  }
  // dirty flag values
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
