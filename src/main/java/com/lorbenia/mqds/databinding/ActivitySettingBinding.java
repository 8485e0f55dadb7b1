/*
 * Connects the settings screen to a SettingActivity and forwards clicks on four views to its
 * methods; the cache count and version texts are only exposed as fields. Two bits are kept: 0x1
 * for the activity and 0x2 for a full rebind. Listeners are attached only on a full rebind, and
 * each click reads the activity at that moment and does nothing when it is null.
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
import com.lorbenia.mqds.ui.window.setting.SettingActivity;

public class ActivitySettingBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These two ids fill slots 5 and 6.
    sViewsWithIds.put(R.id.tv_cache_num, 5);
    sViewsWithIds.put(R.id.tv_version, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout layoutFirst;
  @NonNull
  private final android.widget.TextView tvFirst;
  @NonNull
  private final android.widget.LinearLayout layoutSecond;
  @NonNull
  private final android.widget.TextView tvSecond;
  @NonNull
  private final android.widget.LinearLayout layoutThird;
  @NonNull
  public final android.widget.TextView tvCacheNum;
  @NonNull
  public final android.widget.TextView tvVersion;
  // variables
  @Nullable
  private SettingActivity activity;

  // OnClickListener callbacks
  @Nullable
  private final android.view.View.OnClickListener listenerSecond;
  @Nullable
  private final android.view.View.OnClickListener listenerFourth;
  @Nullable
  private final android.view.View.OnClickListener listenerThird;
  @Nullable
  private final android.view.View.OnClickListener listenerFirst;
  // dirty flag
  private  long dirtyFlags = -1L;
  public ActivitySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Seven slots. Slots 0 to 4 are the layouts and texts whose tags are cleared below; slots 5
    // and 6 come from the id table.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.layoutFirst = (android.widget.LinearLayout) bindings[0];
    this.layoutFirst.setTag(null);
    this.tvFirst = (android.widget.TextView) bindings[1];
    this.tvFirst.setTag(null);
    this.layoutSecond = (android.widget.LinearLayout) bindings[2];
    this.layoutSecond.setTag(null);
    this.tvSecond = (android.widget.TextView) bindings[3];
    this.tvSecond.setTag(null);
    this.layoutThird = (android.widget.LinearLayout) bindings[4];
    this.layoutThird.setTag(null);
    this.tvCacheNum = (android.widget.TextView) bindings[5];
    this.tvVersion = (android.widget.TextView) bindings[6];
    setRootTag(root);
    // listeners
    listenerSecond = new OnClickListener(this, 2);
    // Ids 1 to 4 select the branch in _internalCallbackOnClick; executeBindings decides which view
    // carries each id.
    listenerFourth = new OnClickListener(this, 4);
    listenerThird = new OnClickListener(this, 3);
    listenerFirst = new OnClickListener(this, 1);
    invalidateAll();
  }
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    if (!"layout/activity_setting_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySettingBinding(bindingComponent, view);
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2 rather than OR-ing it, which also clears the activity bit.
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
      // 9 is the activity variable id; any other id is reported as not applied.
      if (9 == variableId) {
            setActivity((SettingActivity) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  public void setActivity(@Nullable SettingActivity activity) {
    this.activity = activity;
    synchronized(this) {
        // Only the activity bit is set. No view update depends on it, because each click reads the
        // field directly.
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
        com.lorbenia.mqds.ui.window.setting.SettingActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // The activity is copied to a local, so the null check and the call see the same object.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.openNotificationSettings();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // activity
        com.lorbenia.mqds.ui.window.setting.SettingActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            // Id 2 calls clearCache. This binding never writes tvCacheNum, so any refresh of that
            // text happens outside it.
            activity.clearCache();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // activity
        com.lorbenia.mqds.ui.window.setting.SettingActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.openFeedback();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // activity
        com.lorbenia.mqds.ui.window.setting.SettingActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.openAbout();
        }
        break;
      }
    }
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared in one locked step, so a change made during the pass triggers
      // another.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    // activity
    com.lorbenia.mqds.ui.window.setting.SettingActivity activity = this.activity;

    // Example: right after construction the flags are 0x2, so this branch runs. A later
    // setActivity leaves only 0x1, and the listeners stay as they were.
    if ((dirtyFlags & 0x2L) != 0) {

      // tvFirst gets id 1, layoutSecond id 2, tvSecond id 3 and layoutThird id 4. So a tap on
      // tvSecond calls openFeedback and one on layoutThird calls openAbout.
      this.tvFirst.setOnClickListener(listenerFirst);
      this.layoutSecond.setOnClickListener(listenerSecond);
      this.tvSecond.setOnClickListener(listenerThird);
      this.layoutThird.setOnClickListener(listenerFourth);
    }
  }
  // dirty flag values
  /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
