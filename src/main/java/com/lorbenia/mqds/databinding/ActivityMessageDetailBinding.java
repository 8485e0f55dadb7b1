/*
 * Shows one NoticeModel by copying its title and description into two text views whenever a
 * binding pass finds bit 0x1 (notice set) or bit 0x2 (full invalidate) dirty. setNotice stores the
 * model, marks its bit, notifies listeners and requests a rebind. executeBindings snapshots and
 * clears the flags under the lock, then reads the model outside it. With no notice, or a null one,
 * both text views are given null. The image view is only exposed for screen code to fill.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.notice.NoticeModel;

public class ActivityMessageDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImg;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Set only through setNotice or setVariable with id 6, and read during each binding pass.
     */
    @Nullable
    private NoticeModel notice;

    @NonNull
    private final TextView tvTitle;

    @NonNull
    private final TextView tvDes;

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
        // Only the image is found by id, at slot 3. Title and description fill slots 1 and 2
        // through their binding tags.
        sViewsWithIds.put(R.id.iv_img, 3);
    }

    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object mVariable) {
        boolean variableSet = true;
        // Only id 6 is accepted and it must be a NoticeModel. Other ids return false.
        if (6 == variableId) {
            setNotice((NoticeModel) mVariable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    public ActivityMessageDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Size 4: root, title, description, image.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivImg = (ImageView) bindings[3];

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvDes = (TextView) bindings[2];
        this.tvDes.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-refresh bit, distinct from setNotice's 0x1. Both are inside the
            // 0x3 mask that executeBindings tests.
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
    public static ActivityMessageDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_message_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageDetailBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        java.lang.String tvDesDesJavaLangStringNullValue = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released. A setNotice that lands during the pass sets its bit
        // again and requests another pass.
        NoticeModel notice = this.notice;


        java.lang.String tvTitleTitle = null;

        // Example: right after construction the flags are 2, and 2 & 3 is 2, so the views are
        // written even before any notice exists, with null strings.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null notice skips both getters, leaving both strings null.
            if (notice != null) {
                // read notice.title
                tvTitleTitle = notice.getTitle();

                // read notice.des
                tvDesDesJavaLangStringNullValue = notice.getDes();
            }
        }
        // Uses the same mask as above, so the texts are written exactly when the values were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, tvTitleTitle);
            TextViewBindingAdapter.setText(this.tvDes, tvDesDesJavaLangStringNullValue);
        }
    }

    public void setNotice(@Nullable NoticeModel notice) {
        // Stored before the bit is set, so the pass that follows sees the new model.
        this.notice = notice;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
}
