/*
 * Binds the splash layout, which has nothing to set. The constructor finds the root through
 * mapBindings, clears its tag, records the binding on the root and requests one binding pass.
 * Every pass just zeroes the dirty flag. bind is the checked entry point for an already inflated
 * view.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding of the splash layout: the FrameLayout root is its only view; no ids, no variables.
 */
public class ActivityWelcomeBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.FrameLayout rootLayout;
  // dirty flag
  private  long dirtyFlags = -1L;
  public ActivityWelcomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // One slot, index 0, for the root; with no includes and no id table, nothing else is mapped.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // bind checks this tag before construction, so once it is cleared here, calling bind again on
    // the same root throws.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view with any other tag fails the equals test and throws, and that includes a null tag.
    if (!"layout/activity_welcome_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityWelcomeBinding(bindingComponent, view);
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag; it is assigned, not ORed, and stays set until executeBindings
        // zeroes it.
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
    // no variables in this layout
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
