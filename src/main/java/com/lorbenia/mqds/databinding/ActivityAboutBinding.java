/*
 * Connects the about screen's layout to an AboutActivity: it looks up the layout's views once and
 * routes clicks on the two action texts to the activity. The constructor maps the views and marks
 * a full rebind. setActivity stores the activity and requests a rebind. executeBindings later
 * attaches the click listeners when the full-rebind bit is set. Clicks pass through the shared
 * OnClickListener wrapper, which calls back into _internalCallbackOnClick with its source id. The
 * activity is read at click time, so a click before setActivity, or after it is set to null, does
 * nothing.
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
import com.lorbenia.mqds.ui.window.about.AboutActivity;

public class ActivityAboutBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that only need an id; the number is the slot each takes in the array mapBindings
    // returns.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_QRCode, 3);
    sViewsWithIds.put(R.id.tv_version, 4);
  }
  // views
  @NonNull
  public final android.widget.ImageView qrCodeView;
  @NonNull
  private final android.widget.LinearLayout layoutRoot;
  @NonNull
  private final android.widget.TextView tvFirstAction;
  @NonNull
  private final android.widget.TextView tvSecondAction;
  @NonNull
  public final android.widget.TextView tvVersion;
  // variables
  @Nullable
  private AboutActivity activity;

  // OnClickListener callbacks
  @Nullable
  private final android.view.View.OnClickListener listenerSecond;
  @Nullable
  private final android.view.View.OnClickListener listenerFirst;
  // dirty flag
  private  long dirtyFlags = -1L;
  public ActivityAboutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Five slots. Slots 0 to 2 hold the root and the two action texts, whose tags are cleared
    // below; slots 3 and 4 come from the id table.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.qrCodeView = (android.widget.ImageView) bindings[3];
    this.layoutRoot = (android.widget.LinearLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.tvFirstAction = (android.widget.TextView) bindings[1];
    this.tvFirstAction.setTag(null);
    this.tvSecondAction = (android.widget.TextView) bindings[2];
    this.tvSecondAction.setTag(null);
    this.tvVersion = (android.widget.TextView) bindings[4];
    setRootTag(root);
    // listeners
    listenerSecond = new OnClickListener(this, 2);
    // Ids 1 and 2 are the cases _internalCallbackOnClick switches on: 1 calls openProtocol and 2
    // calls openPrivacyProtocol.
    listenerFirst = new OnClickListener(this, 1);
    invalidateAll();
  }
  @NonNull
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    if (!"layout/activity_about_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityAboutBinding(bindingComponent, view);
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so only the full-rebind bit remains and the next
        // executeBindings wires both listeners.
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
      // 9 is the id this binding uses for the activity variable. Any other id returns false, so
      // the caller knows the value was not applied.
      if (9 == variableId) {
            setActivity((AboutActivity) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  public void setActivity(@Nullable AboutActivity activity) {
    this.activity = activity;
    synchronized(this) {
        // Only bit 0x1 is set. Since the activity is read when a click happens, no view has to be
        // rewritten here.
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // activity
        com.lorbenia.mqds.ui.window.about.AboutActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // The activity was copied to a local once, so the null check and the call act on the same
        // object even if setActivity runs in between.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.openProtocol();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // activity
        com.lorbenia.mqds.ui.window.about.AboutActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.openPrivacyProtocol();
        }
        break;
      }
    }
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change made while views are being
      // updated marks a fresh rebind instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    // activity
    com.lorbenia.mqds.ui.window.about.AboutActivity activity = this.activity;

    // Listeners are set only on a full rebind (0x2), which the constructor's invalidateAll
    // guarantees for the first pass; later setActivity calls leave them as they are.
    if ((dirtyFlags & 0x2L) != 0) {

      this.tvFirstAction.setOnClickListener(listenerFirst);
      this.tvSecondAction.setOnClickListener(listenerSecond);
    }
  }
  // dirty flag values
  /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
