/*
 * Binds a NoticeModel's title and description into a row's two text views; the image is only
 * located by id and not loaded here. setModel sets bit 1, invalidateAll sets bit 2, and
 * executeBindings writes both texts when either bit is set. The model is not observed, so
 * onFieldChange never triggers a rebind and later field changes need another setModel.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.notice.NoticeModel;

public class MessageItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView picture;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView desText;
    @NonNull
    public final TextView titleText;
    @Nullable
    private NoticeModel model;
    private long dirtyFlags = -1L;

    public MessageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four views: root, title and description through their layout tags, the image through the
        // id map in the static block.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Found by id, so its tag is left in place.
        this.picture = (ImageView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.desText = (TextView) bindings[2];
        this.desText.setTag((Object) null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static MessageItemBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Binds only a root whose tag equals this layout's tag; any other tag, including null,
        // throws.
        if (!(!"layout/list_item_message_0".equals(root.getTag()))) {
            return new MessageItemBinding(bindingComponent, root);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
    }

    public void setModel(@Nullable NoticeModel model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock keeps changes made during the pass for the next one.
            this.dirtyFlags = 0L;
        }

        NoticeModel bean = this.model;
        String des = null;
        String title = null;
        // With no model both strings stay null, so both views are set to null text.
        if ((dirtyFlags & 3L) != 0L && bean != null) {
            des = bean.getDes();
            title = bean.getTitle();
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.desText, des);
            TextViewBindingAdapter.setText(this.titleText, title);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is covered by mask 3, so the next pass rewrites both texts.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 11 is accepted; other ids return false.
        if (11 == variableId) {
            this.setModel((NoticeModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_show_pic, 3);
    }
}
