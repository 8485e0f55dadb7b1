/*
 * Holds a binding for a layout whose only located view is its ConstraintLayout root. It has no
 * variables and no expressions, so a rebind changes no views. Construction finds the root, clears
 * its tag and invalidates; executeBindings only takes and clears the dirty flag.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

public class LayoutShoppingCartRecommendHeadBinding
  extends ViewDataBinding
{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray idIndexMap = null;
  @NonNull
  private final ConstraintLayout rootLayout;
  private long dirtyFlags = -1L;

  public LayoutShoppingCartRecommendHeadBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root)
  {
    super(bindingComponent, root, 0);
    // There is one slot, the root at index 0. idIndexMap is null because no view is looked up by
    // id.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, idIndexMap);
    this.rootLayout = ((ConstraintLayout) bindings[0]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 1 is the only flag this binding uses.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)

  {
    // Any id and value are accepted, and neither is stored, since the binding has no variable
    // field.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  @Override
  protected void executeBindings()
  {
    long dirtyFlags = 0;
    // Clearing the flag is the whole of the work, so hasPendingBindings returns false afterwards.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

  @NonNull
  public static LayoutShoppingCartRecommendHeadBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent)
  {
    // A view whose tag is not this layout's tag, including an untagged view, is rejected with a
    // RuntimeException.
    if (!"layout/layout_shopping_cart_recommend_head_0".equals(view.getTag()))
    {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LayoutShoppingCartRecommendHeadBinding(bindingComponent, view);
  }
/* flag mapping
    flag 0 (0x1L): null
    flag mapping end*/
}
