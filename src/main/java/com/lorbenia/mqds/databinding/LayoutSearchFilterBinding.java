/*
 * Binds the search filter panel. It locates the two price inputs, the filter list, and the reset
 * and confirm labels under the root, and sends taps on those two labels to the SearchActivity held
 * in the activity field. setActivity, or setVariable with id 9, stores the activity and schedules
 * a rebind. executeBindings attaches the two click listeners only when the full-invalidate bit is
 * set. Both listeners pass their source id to _internalCallbackOnClick, which reads the activity
 * at tap time, so a later setActivity takes effect without reattaching anything.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.ui.window.search.SearchActivity;

public class LayoutSearchFilterBinding
  extends ViewDataBinding
  implements OnClickListener.Listener
{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray idIndexMap;

  static
  {
    // These views are reached by resource id rather than by a binding tag. Each stored value is
    // the view's slot in the array mapBindings returns, placed after the root and the two tagged
    // labels in slots 0 to 2.
    idIndexMap = new SparseIntArray();
    idIndexMap.put(R.id.et_min_price, 3);
    idIndexMap.put(R.id.et_max_price, 4);
    idIndexMap.put(R.id.list_filter, 5);
  }

  /**
   * The click callbacks read this field at tap time; executeBindings never uses it.
   */
  @Nullable
  private SearchActivity activity;
  /**
   * It starts with every bit set, but the constructor's invalidateAll overwrites it with 2. Bit 1
   * marks a new activity and bit 2 a full rebind.
   */
  private long dirtyFlags = -1L;
  @NonNull
  public final EditText etMaxPrice;
  @NonNull
  public final EditText etMinPrice;
  @NonNull
  public final RecyclerView listFilter;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final TextView tvConfirm;
  @Nullable
  private final View.OnClickListener onConfirmClick;
  @NonNull
  private final TextView tvReset;
  @Nullable
  private final View.OnClickListener onResetClick;

  public LayoutSearchFilterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root)
  {
    super(bindingComponent, root, 0);
    // Six slots in total: the root in 0, the reset and confirm labels in 1 and 2, and the
    // id-mapped views in 3 to 5.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, idIndexMap);
    this.etMaxPrice = ((EditText) bindings[4]);
    this.etMinPrice = ((EditText) bindings[3]);
    this.listFilter = ((RecyclerView) bindings[5]);
    this.rootLayout = ((LinearLayout) bindings[0]);
    // Tagged views have their lookup tag cleared once found; the id-mapped price inputs and list
    // keep theirs.
    this.rootLayout.setTag(null);
    this.tvReset = ((TextView) bindings[1]);
    this.tvReset.setTag(null);
    this.tvConfirm = ((TextView) bindings[2]);
    this.tvConfirm.setTag(null);
    setRootTag(root);
    // listeners
    this.onConfirmClick = new OnClickListener(this, 2);
    this.onResetClick = new OnClickListener(this, 1);
    // This sets bit 2, so the first executeBindings attaches both listeners.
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
      // This is a plain assignment, not an OR, so a pending activity bit is replaced. That is
      // harmless because bit 2 alone already makes executeBindings do all of its work.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)

  {
    boolean variableSet = true;
    // Id 9 is the only variable this binding takes; any other id returns false and changes
    // nothing.
    if (9 == variableId)
    {
      setActivity((SearchActivity) variable);
    } else
    {
      variableSet = false;
    }
    return variableSet;
  }

  public void setActivity(@Nullable com.lorbenia.mqds.ui.window.search.SearchActivity Activity)
  {
    this.activity = Activity;
    synchronized (this) {
      // Only bit 1 is raised. executeBindings does no work for that bit alone, because the
      // handlers read the field directly.
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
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
    synchronized (this) {
      // The flags are copied and cleared under the lock, so changes made while binding set fresh
      // bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.lorbenia.mqds.ui.window.search.SearchActivity Activity = activity;

    // Only a full invalidate reattaches the listeners; the listener objects themselves are fixed
    // at construction.
    if ((dirtyFlags & 2L) != 0)
    {
      tvReset.setOnClickListener(onResetClick);
      tvConfirm.setOnClickListener(onConfirmClick);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0)
  {
    // If the activity is still null when a label is tapped, either case does nothing.
    switch (sourceId)
    {
      case 1:
      {
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.lorbenia.mqds.ui.window.search.SearchActivity Activity = activity;

        activityJavaLangObjectNull = (Activity) != (null);
        if (activityJavaLangObjectNull)
        {


          Activity.resetFilter();
        }
        break;
      }
      case 2:
      {
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.lorbenia.mqds.ui.window.search.SearchActivity Activity = activity;

        activityJavaLangObjectNull = (Activity) != (null);
        if (activityJavaLangObjectNull)
        {


          Activity.applyFilter();
        }
        break;
      }
    }
  }

  @NonNull
  public static LayoutSearchFilterBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent)
  {
    // The root must carry this exact layout tag. Any other tag, or no tag, throws before a binding
    // is built.
    if (!"layout/layout_search_filter_0".equals(view.getTag()))
    {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LayoutSearchFilterBinding(bindingComponent, view);
  }
/* flag mapping
    flag 0 (0x1L): activity
    flag 1 (0x2L): null
    flag mapping end*/
}
