/*
 * Binds the CertActivity screen. It maps eight views and connects six click sources to four
 * activity methods: pickFrontImage, pickBackImage, onReset and onFinish. No data values are shown.
 * Bit 0x1 in the dirty flags marks the activity and 0x2 a full invalidate. executeBindings acts
 * only on 0x2, which the constructor's invalidateAll sets, by attaching the listeners. Each
 * listener carries a source id that _internalCallbackOnClick switches on, reading the activity
 * field when the click happens.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.ui.window.cert.CertActivity;

public class ActivityCertBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tv_cert_success is the only view found by id, in slot 7. It is the one mapped view whose
        // tag is not cleared, and it gets no listener.
        sViewsWithIds.put(R.id.tv_cert_success, 7);
    }

    @NonNull
    public final TextView textViewOne;
    @NonNull
    public final TextView textViewTwo;
    @NonNull
    public final ImageView imageViewOne;
    @NonNull
    public final ImageView imageViewTwo;
    @NonNull
    public final TextView tvCertSuccess;
    @NonNull
    public final TextView textViewFive;
    @NonNull
    public final TextView textViewSix;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickListenerOne;
    @Nullable
    private final android.view.View.OnClickListener clickListenerTwo;
    @Nullable
    private final android.view.View.OnClickListener clickListenerThree;
    @Nullable
    private final android.view.View.OnClickListener clickListenerFour;
    @Nullable
    private final android.view.View.OnClickListener clickListenerFive;
    @Nullable
    private final android.view.View.OnClickListener clickListenerSix;
    private long mDirtyFlags = -1L;
    @Nullable
    private CertActivity activity;

    public ActivityCertBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root ConstraintLayout. Slots 1 to 6 are the clickable views and slot 7 is
        // tvCertSuccess.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.textViewOne = (TextView) bindings[6];
        this.textViewOne.setTag(null);
        this.textViewTwo = (TextView) bindings[5];
        this.textViewTwo.setTag(null);
        this.imageViewOne = (ImageView) bindings[1];
        this.imageViewOne.setTag(null);
        this.imageViewTwo = (ImageView) bindings[3];
        this.imageViewTwo.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCertSuccess = (TextView) bindings[7];
        this.textViewFive = (TextView) bindings[2];
        this.textViewFive.setTag(null);
        this.textViewSix = (TextView) bindings[4];
        this.textViewSix.setTag(null);
        setRootTag(root);
        // The listener names do not follow the ids. One has id 3, Two 4, Three 2, Four 1, Five 5
        // and Six 6, and the switch below dispatches on these ids.
        clickListenerOne = new OnClickListener(this, 3);
        clickListenerTwo = new OnClickListener(this, 4);
        clickListenerThree = new OnClickListener(this, 2);
        clickListenerFour = new OnClickListener(this, 1);
        clickListenerFive = new OnClickListener(this, 5);
        clickListenerSix = new OnClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is set. That is the single bit executeBindings tests, so one invalidate
            // attaches all six listeners again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 9 (the activity) is accepted. Any other id returns false and stores nothing.
        if (9 == variableId) {
            setActivity((CertActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @NonNull
    public static ActivityCertBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is missing or different throws before any view is mapped.
        if (!"layout/activity_cert_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCertBinding(bindingComponent, view);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The flag is reset and then recomputed in each case. No value is carried from one click
        // to the next.
        boolean activityJavaLangObjectNull = false;
        switch (sourceId) {
            // Ids 1 and 2 both run pickFrontImage, and ids 3 and 4 both run pickBackImage.
            // callbackArg_0 is unused, so each pair of views acts the same.
            case 1: {
                com.lorbenia.mqds.ui.window.cert.CertActivity activity = this.activity;
                // activity != null
                activityJavaLangObjectNull = false;
                // activity.pickFrontImage()

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.pickFrontImage();
                }
                break;
            }
            case 2: {
                com.lorbenia.mqds.ui.window.cert.CertActivity activity = this.activity;
                // activity != null
                activityJavaLangObjectNull = false;
                // activity.pickFrontImage()

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.pickFrontImage();
                }
                break;
            }
            case 3: {
                com.lorbenia.mqds.ui.window.cert.CertActivity activity = this.activity;
                // activity != null
                activityJavaLangObjectNull = false;
                // activity.pickBackImage()

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.pickBackImage();
                }
                break;
            }
            case 4: {
                com.lorbenia.mqds.ui.window.cert.CertActivity activity = this.activity;
                // activity != null
                activityJavaLangObjectNull = false;
                // activity.pickBackImage()

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.pickBackImage();
                }
                break;
            }
            case 5: {
                com.lorbenia.mqds.ui.window.cert.CertActivity activity = this.activity;
                // activity != null
                activityJavaLangObjectNull = false;
                // activity.onReset()

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onReset();
                }
                break;
            }
            case 6: {
                com.lorbenia.mqds.ui.window.cert.CertActivity activity = this.activity;
                // activity != null
                activityJavaLangObjectNull = false;
                // activity.onFinish()

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onFinish();
                }
                break;
            }
        }
    }

    /**
     * Sets 0x1, which executeBindings never tests. The handlers read the field at click time, so a
     * new activity takes effect on the next click.
     */
    public void setActivity(@Nullable CertActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        // Taking and clearing the flags under the lock makes hasPendingBindings report false after
        // the pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorbenia.mqds.ui.window.cert.CertActivity activity = this.activity;
        // The listeners do not depend on the activity, so they are attached only during a full
        // invalidate and not when the activity changes.
        if ((dirtyFlags & 0x2L) != 0) {

            // Resulting routes: textViewOne onFinish, textViewTwo onReset, imageViewOne and
            // textViewFive pickFrontImage, imageViewTwo and textViewSix pickBackImage.
            this.textViewOne.setOnClickListener(clickListenerSix);
            this.textViewTwo.setOnClickListener(clickListenerFive);
            this.imageViewOne.setOnClickListener(clickListenerFour);
            this.imageViewTwo.setOnClickListener(clickListenerOne);
            this.textViewFive.setOnClickListener(clickListenerThree);
            this.textViewSix.setOnClickListener(clickListenerTwo);
        }
    }

    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/

}
