/*
 * Binds the feedback screen's view tree to a FeedbackActivity. The constructor locates the views,
 * builds two click listeners and calls invalidateAll, and the executeBindings pass that follows
 * attaches those listeners to the image and to the submit text. Clicks come back through
 * _internalCallbackOnClick, which forwards them to whatever activity is held at that moment, so
 * the activity can be set before or after the first binding pass. mDirtyFlags is the shared state,
 * and every read or write of it synchronizes on the binding itself.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.ui.window.feedback.FeedbackActivity;

public class FeedbackActivityBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the three id-only views are listed here, in slots 3 to 5. Slots 0 to 2 (the root,
        // tvSubmit and feedbackImage) are filled by mapBindings from the views' binding tags,
        // which is why those three get setTag(null) in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_content, 3);
        sViewsWithIds.put(R.id.tv_content_num, 4);
        sViewsWithIds.put(R.id.et_phone, 5);
    }

    // views
    @NonNull
    public final EditText etContent;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageView feedbackImage;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    public final TextView tvContentNum;
    @NonNull
    public final TextView tvSubmit;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    // variables
    @Nullable
    private FeedbackActivity activity;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FeedbackActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots, indexed 0 to 5, so the highest index used anywhere in this class must stay
        // below 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etContent = (EditText) bindings[3];
        this.etPhone = (EditText) bindings[5];
        this.feedbackImage = (ImageView) bindings[2];
        this.feedbackImage.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvContentNum = (TextView) bindings[4];
        this.tvSubmit = (TextView) bindings[1];
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // listeners
        clickListener2 = new OnClickListener(this, 2);
        clickListener1 = new OnClickListener(this, 1);
        // Sets the flags to 0x2, so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setActivity((FeedbackActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable FeedbackActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Only bit 0x1 is raised, and executeBindings tests 0x2 alone, so a new activity never
            // re-attaches the listeners. They pick up the new field value on their next click
            // instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @NonNull
    public static FeedbackActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag is rejected with a RuntimeException before any
        // of its children are cast.
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeedbackActivityBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending 0x1. Nothing is lost, because no work
            // depends on that bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under one lock means a flag set by another thread during this
            // pass is kept for the next pass rather than wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            this.feedbackImage.setOnClickListener(clickListener2);
            this.tvSubmit.setOnClickListener(clickListener1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View clickedView) {
        boolean activityNotNull;
        // A null activity turns either click into a no-op.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity
                FeedbackActivity activity = this.activity;
                    // activity != null
                    activityNotNull = activity != null;
                if (activityNotNull) {
                    activity.submitFeedback();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                FeedbackActivity view = this.activity;
                    // activity != null
                    activityNotNull = view != null;
                if (activityNotNull) {
                    view.openImagePicker();
                }
                break;
            }
        }
    }

}
