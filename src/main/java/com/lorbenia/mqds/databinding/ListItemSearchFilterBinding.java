/*
 * Binds one search-filter row to a Category, showing only its name in a TextView. The tag flow
 * layout is located and exposed but receives no data here. setCategory marks the row dirty and
 * requests a rebind, and executeBindings then copies the category name, or null when there is no
 * category, into the text view.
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

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.category.Category;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ListItemSearchFilterBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The flow layout is found by id at slot 2, after the tagged root (0) and name (1), giving 3
    // slots in total.
    sViewsWithIds.put(R.id.flow_layout, 2);
  }

  // views
  @NonNull
  public final TagFlowLayout flowLayout;
  @NonNull
  private final ConstraintLayout root;
  @NonNull
  private final TextView name;

  @Nullable
  private Category category;

  // Invalidate flag to notify when data objects are updated
  private long dirtyFlags = -1L;

  public ListItemSearchFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    // The flow layout's tag is left alone because it was located by id, not by a binding tag.
    this.flowLayout = (TagFlowLayout) bindings[2];
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.name = (TextView) bindings[1];
    this.name.setTag(null);
    setRootTag(root);
    // invalidate flags
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns the "rebind everything" bit 0x2, overwriting the initial -1.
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
    // Only id 11 maps to a variable here. Any other id returns false.
    if (11 == variableId) {
      setCategory((Category) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCategory(@Nullable Category category) {
    // The category is not observed, so renaming it later shows up only after another setCategory
    // or invalidateAll.
    this.category = category;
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
    final java.lang.String categoryName;
    final Category category = this.category;
    // Mask 0x3 covers a new category (0x1) and a full invalidation (0x2).
    if ((dirtyFlags & 0x3L) != 0) {

        if (category != null) {
          // read category.name
          categoryName = category.getName();
        }
        else {
          categoryName = null;
        }
    }
    else {
      categoryName = null;
    }
    // Under the same mask as the read above, so the name is only written when it was freshly
    // computed.
    if ((dirtyFlags & 0x3L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.name, categoryName);
    }
  }
  /**
   * Factory methods
   */
  @NonNull
  public static ListItemSearchFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root view must carry this exact tag, or an exception is thrown.
    if (!"layout/list_item_search_filter_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ListItemSearchFilterBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): category
      flag 1 (0x2L): null
    flag mapping end*/
}
