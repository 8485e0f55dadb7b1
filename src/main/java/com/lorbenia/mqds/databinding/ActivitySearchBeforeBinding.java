/*
 * Looks up the search-entry screen's views once and exposes them as fields; it binds no variables
 * and attaches no listeners. The constructor maps five slots, with slot 0 the root and the rest
 * from the id table, then sets the single dirty bit. executeBindings only clears the dirty flags.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbenia.mqds.R;

public class ActivitySearchBeforeBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These ids fill slots 1 to 4, which the constructor reads back by index.
    sViewsWithIds.put(R.id.ib_back, 1);
    sViewsWithIds.put(R.id.et_search, 2);
    sViewsWithIds.put(R.id.btn_search, 3);
    sViewsWithIds.put(R.id.list_search_history, 4);
  }
  // views
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final android.widget.EditText etSearch;
  @NonNull
  public final android.widget.ImageButton ibBack;
  @NonNull
  public final android.support.v7.widget.RecyclerView listSearchHistory;
  @NonNull
  private final android.widget.LinearLayout layoutRoot;
  // dirty flag
  private  long dirtyFlags = -1L;
  public ActivitySearchBeforeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.tvTitle = (android.widget.TextView) bindings[3];
    this.etSearch = (android.widget.EditText) bindings[2];
    this.ibBack = (android.widget.ImageButton) bindings[1];
    this.listSearchHistory = (android.support.v7.widget.RecyclerView) bindings[4];
    this.layoutRoot = (android.widget.LinearLayout) bindings[0];
    // Only the root's tag is cleared; the other four views are located through the id table.
    this.layoutRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @NonNull
  public static ActivitySearchBeforeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    if (!"layout/activity_search_before_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySearchBeforeBinding(bindingComponent, view);
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit. Once executeBindings clears it, hasPendingBindings returns false
        // until invalidateAll runs again.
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
    // Returns true for any id without storing anything, so every variable set here is reported as
    // accepted and then ignored.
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
      // Clearing is the whole pass, since no view depends on a flag.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  // dirty flag values
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
