/*
 * Exposes the order-evaluation layout's rating bar, content editor, character-count text and
 * sortable nine-photo picker as fields for screen code. All four children are found by id, so the
 * constructor just casts slots 1 to 4 and tags the root with this binding. A binding pass changes
 * no view and only clears the dirty flags. setActivity stores the activity without marking
 * anything dirty or requesting a rebind.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.ui.widget.ninephoto.SortableNinePhotoLayout;
import com.lorbenia.mqds.ui.window.order.evaluate.OrderEvaluateActivity;

public class ActivityOrderEvaluateBinding extends ViewDataBinding {
    @NonNull
    public final EditText etContent;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final SortableNinePhotoLayout ninePhotoLayout;

    /**
     * Held only through setActivity, which setVariable calls for id 9.
     */
    @Nullable
    private OrderEvaluateActivity activity;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView tvContentNum;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The layout ids do not match the field names: the rating bar id fills ratingBar at slot
        // 1, and the photo-picker id fills ninePhotoLayout at slot 4.
        sViewsWithIds.put(R.id.ratingBar_evaluate, 1);
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.tv_content_num, 3);
        sViewsWithIds.put(R.id.nine_photo_add, 4);
    }

    /**
     * All bits set until the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object mVariable) {
        boolean variableSet = true;
        // Only id 9 is taken and cast to OrderEvaluateActivity. Other ids report false.
        if (9 == variableId) {
            setActivity((OrderEvaluateActivity) mVariable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    public ActivityOrderEvaluateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Size 5 is the root plus four children. It must exceed the largest slot in the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etContent = (EditText) bindings[2];

        this.rootLayout = (LinearLayout) bindings[0];
        // The root is the only view whose marker tag needs clearing.
        this.rootLayout.setTag(null);
        this.ninePhotoLayout = (SortableNinePhotoLayout) bindings[4];
        this.ratingBar = (RatingBar) bindings[1];
        this.tvContentNum = (TextView) bindings[3];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero value means hasPendingBindings returns true until the pass runs.
            mDirtyFlags = 2L;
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

    @NonNull
    public static ActivityOrderEvaluateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or null root tag throws, so a wrong view never reaches the casts in the
        // constructor.
        if (!"layout/activity_order_evaluate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderEvaluateBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Resetting to 0 under the lock is all the pass does.
            mDirtyFlags = 0;
        }
    }

    public void setActivity(@Nullable OrderEvaluateActivity activity) {
        // A plain assignment with no dirty bit and no rebind, so nothing in the binding reacts to
        // the change.
        this.activity = activity;
    }
}
