/*
 * Binds one search-history row to a SearchHistory entry by copying its search text into a single
 * TextView. setHistory stores the entry, marks it dirty and requests a rebind. executeBindings
 * snapshots and clears the flags under the lock, then writes the text, or null when there is no
 * entry. The entry is not observed, so later edits to it are not shown until it is set again.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.lorbenia.mqds.db.SearchHistory;

public class ListItemSearchHistoryBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final TextView historyText;
  @NonNull
  public final ConstraintLayout root;

  @Nullable
  private SearchHistory history;

  // Invalidate flag to notify when data objects are updated
  private long dirtyFlags = -1L;

  public ListItemSearchHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Two tagged views: the root at slot 0 and the text at slot 1. No id table is needed.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.historyText = (TextView) bindings[1];
    this.historyText.setTag(null);
    setRootTag(root);
    // invalidate flags
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns the "rebind everything" bit 0x2, replacing the initial -1.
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
    // Id 11 is the only variable this binding takes. Anything else returns false.
    if (11 == variableId) {
      setHistory((SearchHistory) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHistory(@Nullable SearchHistory history) {
    // Setting the same or a different entry always raises 0x1, so the text is rewritten on the
    // next pass.
    this.history = history;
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
    final java.lang.String historySearchText;
    final SearchHistory history = this.history;
    // Mask 0x3 covers a new entry (0x1) and a full invalidation (0x2).
    if ((dirtyFlags & 0x3L) != 0) {

        if (history != null) {
          // read history.searchText
          historySearchText = history.getSearchText();
        }
        else {
          historySearchText = null;
        }
    }
    else {
      historySearchText = null;
    }
    // Shares the read's mask, so the text view is only touched when a new value was computed.
    if ((dirtyFlags & 0x3L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.historyText, historySearchText);
    }
  }
  /**
   * Factory methods
   */
  @NonNull
  public static ListItemSearchHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root view must carry this exact tag, or an exception is thrown.
    if (!"layout/list_item_search_history_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ListItemSearchHistoryBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): history
      flag 1 (0x2L): null
    flag mapping end*/
}
