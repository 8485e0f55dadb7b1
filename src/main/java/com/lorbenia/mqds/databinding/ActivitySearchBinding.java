/*
 * Connects the search results screen to a SearchActivity. It maps fifteen view slots, including an
 * included filter layout that has its own binding, and routes six click sources to the activity.
 * Three dirty bits are kept: 0x1 for a change reported by the filter binding, 0x2 for the activity
 * and 0x4 for a full rebind. executeBindings sets the listeners on a full rebind, passes the
 * activity down to the filter binding when the activity or full bit is set, and always runs the
 * filter binding's pending work afterwards. invalidateAll and hasPendingBindings also reach into
 * the filter binding, so the pair is invalidated and checked together.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.ui.window.search.SearchActivity;

public class ActivitySearchBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Fifteen slots in all. The include below is declared under slot 0, the root, and puts the
    // filter layout's binding in slot 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(0, 
      new String[] {"layout_search_filter"},
      new int[] {7},
      new int[] {com.lorbenia.mqds.R.layout.layout_search_filter});
    // These ids fill slots 8 to 14, which the constructor reads back by index.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_sort_complex, 8);
    sViewsWithIds.put(R.id.iv_sort_complex, 9);
    sViewsWithIds.put(R.id.tv_sort_price, 10);
    sViewsWithIds.put(R.id.iv_sort_price, 11);
    sViewsWithIds.put(R.id.tv_filter, 12);
    sViewsWithIds.put(R.id.iv_sort_filter, 13);
    sViewsWithIds.put(R.id.list_search_goods, 14);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout layoutFilter;
  @Nullable
  public final com.lorbenia.mqds.databinding.LayoutSearchFilterBinding filterBinding;
  @NonNull
  public final android.widget.ImageButton ibBack;
  @NonNull
  public final android.widget.ImageView ivSortComplex;
  @NonNull
  public final android.widget.ImageView ivSortFilter;
  @NonNull
  public final android.widget.ImageView ivSortPrice;
  @NonNull
  public final android.support.v7.widget.RecyclerView listSearchGoods;
  @NonNull
  private final android.widget.RelativeLayout layoutSortComplex;
  @NonNull
  private final android.widget.RelativeLayout layoutSortPrice;
  @NonNull
  public final android.support.v4.widget.DrawerLayout drawerLayout;
  @NonNull
  public final android.widget.TextView tvFilter;
  @NonNull
  public final android.widget.TextView tvSearch;
  @NonNull
  public final android.widget.TextView tvSortComplex;
  @NonNull
  public final android.widget.TextView tvSortPrice;
  @NonNull
  public final android.widget.TextView tvCancel;
  // variables
  @Nullable
  private SearchActivity activity;

  // OnClickListener callbacks
  @Nullable
  private final android.view.View.OnClickListener listenerSearch;
  @Nullable
  private final android.view.View.OnClickListener listenerBack;
  @Nullable
  private final android.view.View.OnClickListener listenerSortComplex;
  @Nullable
  private final android.view.View.OnClickListener listenerFilter;
  @Nullable
  private final android.view.View.OnClickListener listenerCancel;
  @Nullable
  private final android.view.View.OnClickListener listenerSortPrice;
  // dirty flag
  private  long dirtyFlags = -1L;
  public ActivitySearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 passed up is the number of observed fields: the filter binding, watched as local field
    // 0 in onFieldChange.
    super(bindingComponent, root, 1);
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
    this.ibBack = (android.widget.ImageButton) bindings[1];
    this.ibBack.setTag(null);
    this.ivSortComplex = (android.widget.ImageView) bindings[9];
    this.ivSortFilter = (android.widget.ImageView) bindings[13];
    this.ivSortPrice = (android.widget.ImageView) bindings[11];
    this.filterBinding = (com.lorbenia.mqds.databinding.LayoutSearchFilterBinding) bindings[7];
    // Links the filter binding to this one as its container.
    setContainedBinding(this.filterBinding);
    this.listSearchGoods = (android.support.v7.widget.RecyclerView) bindings[14];
    this.layoutSortComplex = (android.widget.RelativeLayout) bindings[3];
    this.layoutSortComplex.setTag(null);
    this.layoutSortPrice = (android.widget.RelativeLayout) bindings[5];
    this.layoutSortPrice.setTag(null);
    this.layoutFilter = (android.widget.RelativeLayout) bindings[6];
    this.layoutFilter.setTag(null);
    this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
    this.drawerLayout.setTag(null);
    this.tvFilter = (android.widget.TextView) bindings[12];
    this.tvSearch = (android.widget.TextView) bindings[2];
    this.tvSearch.setTag(null);
    this.tvSortComplex = (android.widget.TextView) bindings[8];
    this.tvSortPrice = (android.widget.TextView) bindings[10];
    this.tvCancel = (android.widget.TextView) bindings[4];
    this.tvCancel.setTag(null);
    setRootTag(root);
    // listeners
    listenerSearch = new OnClickListener(this, 2);
    listenerBack = new OnClickListener(this, 1);
    listenerSortComplex = new OnClickListener(this, 3);
    listenerFilter = new OnClickListener(this, 6);
    listenerCancel = new OnClickListener(this, 4);
    listenerSortPrice = new OnClickListener(this, 5);
    invalidateAll();
  }
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    if (!"layout/activity_search_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySearchBinding(bindingComponent, view);
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x4 and drops the other bits, then invalidates the filter binding too, so both
        // rebind fully on the next pass.
        dirtyFlags = 0x4L;
    }
    filterBinding.invalidateAll();
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the filter binding counts as pending here, because executeBindings runs it.
    if (filterBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 9 is the activity variable id; any other id returns false.
      if (9 == variableId) {
            setActivity((SearchActivity) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  public void setActivity(@Nullable SearchActivity activity) {
    this.activity = activity;
    synchronized(this) {
        // Bit 0x2 marks the activity; executeBindings hands it on to the included filter.
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the filter binding, and its changes are handled in onChangeFilter.
        return onChangeFilter((com.lorbenia.mqds.databinding.LayoutSearchFilterBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFilter(com.lorbenia.mqds.databinding.LayoutSearchFilterBinding FilterBinding, int fieldId) {
      // Only field id 0 from the filter binding sets bit 0x1 and reports the change as handled;
      // any other id returns false.
      if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // activity
        com.lorbenia.mqds.ui.window.search.SearchActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // Each case copies the activity to a local and calls it only when it is non-null, so
        // clicks that come before setActivity are dropped.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.onBackClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // activity
        com.lorbenia.mqds.ui.window.search.SearchActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.openSearchHistory();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // activity
        com.lorbenia.mqds.ui.window.search.SearchActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.sortByDefault();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // activity
        com.lorbenia.mqds.ui.window.search.SearchActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.sortBySales();
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        // activity
        com.lorbenia.mqds.ui.window.search.SearchActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.sortByPrice();
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        // activity
        com.lorbenia.mqds.ui.window.search.SearchActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            // The binding only forwards the click; what the drawer does is up to the activity.
            activity.openFilterDrawer();
        }
        break;
      }
    }
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under the lock, so changes made during the pass are kept for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    // activity
    com.lorbenia.mqds.ui.window.search.SearchActivity activity = this.activity;

    // The six listeners are attached only here, once per full rebind.
    if ((dirtyFlags & 0x4L) != 0) {

      this.ibBack.setOnClickListener(listenerBack);
      this.layoutSortComplex.setOnClickListener(listenerSortComplex);
      this.layoutSortPrice.setOnClickListener(listenerSortPrice);
      this.layoutFilter.setOnClickListener(listenerFilter);
      this.tvSearch.setOnClickListener(listenerSearch);
      this.tvCancel.setOnClickListener(listenerCancel);
    }
    // 0x6 is the activity bit (0x2) or the full bit (0x4). Example: after setActivity alone the
    // flags are 0x2, and 0x2 & 0x6 is nonzero, so the filter binding receives the activity while
    // the listeners above are not set again.
    if ((dirtyFlags & 0x6L) != 0) {
      this.filterBinding.setActivity(activity);
    }
    // Runs on every pass, so the filter binding applies its own pending changes in the same pass,
    // after it has received the activity.
    executeBindingsOn(filterBinding);
  }
  // dirty flag values
  /* flag mapping
        flag 0 (0x1L): filter
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
