/*
 * Looks up the web screen's views (a progress bar, a WebView and a no-data text inside a
 * ConstraintLayout root) and exposes them as fields. No variables or listeners are bound:
 * invalidateAll sets the one dirty bit and executeBindings clears it.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbenia.mqds.R;

public class ActivityWebviewBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These ids fill slots 1 to 3, and the root takes slot 0.
    sViewsWithIds.put(R.id.pb_web, 1);
    sViewsWithIds.put(R.id.web, 2);
    sViewsWithIds.put(R.id.noData, 3);
  }
  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout layoutRoot;
  @NonNull
  public final android.widget.TextView tvNoData;
  @NonNull
  public final android.widget.ProgressBar pbWeb;
  @NonNull
  public final android.webkit.WebView webView;
  // dirty flag
  private  long dirtyFlags = -1L;
  public ActivityWebviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Four slots, read back by index below.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.layoutRoot = (android.support.constraint.ConstraintLayout) bindings[0];
    // Only the root's tag is cleared; the other three views are located through the id table.
    this.layoutRoot.setTag(null);
    this.tvNoData = (android.widget.TextView) bindings[3];
    this.pbWeb = (android.widget.ProgressBar) bindings[1];
    this.webView = (android.webkit.WebView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }
  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    if (!"layout/activity_webview_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityWebviewBinding(bindingComponent, view);
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Returns true for every id without storing anything.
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
      // Clearing the flags is the whole pass, since no view depends on a flag.
      this.dirtyFlags = 0;
    }
  }
  // dirty flag values
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
