/*
 * Binds the address screen's views (a root LinearLayout, an add button, a swipe-refresh container
 * and an address list) to one AddressActivity variable. The constructor locates the views, creates
 * a single click callback and calls invalidateAll, so the first executeBindings attaches that
 * callback to the button. A click reaches _internalCallbackOnClick, which reads the activity field
 * at that moment and calls addAddress only when it is set. Setters and executeBindings share
 * dirtyFlags under the instance lock: setters raise bits, and executeBindings takes a snapshot and
 * clears them.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.ui.window.address.AddressActivity;

public class ActivityAddressBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These views are found by id rather than by binding tag, and they take slots 2 and 3 after
    // the tagged root (0) and button (1), which makes the 4 slots passed to mapBindings.
    sViewsWithIds.put(R.id.swipeLayout, 2);
    sViewsWithIds.put(R.id.list_address, 3);
  }

  // views
  @Nullable
  private final View.OnClickListener callback;
  @NonNull
  private final Button addButton;
  @NonNull
  public final RecyclerView addressList;
  @NonNull
  private final LinearLayout root;
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @Nullable
  private AddressActivity activity;

  // Invalidate flag to notify when data objects are updated
  private long dirtyFlags = -1L;

  public ActivityAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Slot 0 is the root; each cast below relies on the slot order fixed by the tags and the id
    // table.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.addressList = (RecyclerView) bindings[3];
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    // Tagged views have their binding tag cleared once located. The swipe layout and list are
    // found by id, so their tags are left alone.
    this.addButton = (Button) bindings[1];
    this.addButton.setTag(null);
    this.swipeLayout = (SwipeRefreshLayout) bindings[2];
    setRootTag(root);
    // listeners
    this.callback = new OnClickListener(this, 1);
    // invalidate flags
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Bit 0x2 is the "rebind everything" bit, and assigning it also
        // replaces the initial -1.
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
    // Only variable id 9 belongs to this binding. Any other id returns false, so the caller can
    // tell the variable was not applied.
    if (9 == variableId) {
      setActivity((AddressActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setActivity(@Nullable AddressActivity activity) {
    this.activity = activity;
    synchronized(this) {
      // Bit 0x1 alone changes nothing in executeBindings. The click callback reads the activity
      // field directly, so a new activity takes effect without rebinding the button.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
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
    final AddressActivity activity = this.activity;
    // Example: right after construction the snapshot is 0x2, so the listener is attached. After
    // only setActivity the snapshot is 0x1, 0x1 & 0x2 is 0, and the button is left untouched.
    if ((dirtyFlags & 0x2L) != 0) {

      this.addButton.setOnClickListener(callback);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    final AddressActivity activity = this.activity;
    // activity != null
    final boolean activityJavaLangObjectNull = (activity) != (null);



    // A click that arrives before any activity is set, or after it is set to null, is silently
    // ignored.
    if (activityJavaLangObjectNull) {

      activity.addAddress();
    }
  }
  /**
   * Factory methods
   */
  @NonNull
  public static ActivityAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root view must carry this exact tag. Inflating another layout into this class would
    // otherwise fail later on a cast, so it throws here.
    if (!"layout/activity_address_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityAddressBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): activity
      flag 1 (0x2L): null
    flag mapping end*/
}
