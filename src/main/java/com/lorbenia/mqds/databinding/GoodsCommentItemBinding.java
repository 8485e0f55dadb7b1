/*
 * Binds a GoodsComment to a row showing the author's round avatar, name, rating, formatted date
 * and text; the photo grid is only located by id and not filled here. setModel stores the comment
 * and sets bit 1, invalidateAll sets bit 2, and executeBindings rewrites all five bound views
 * whenever either is set. The comment is not observed, so changes to its fields show only after
 * setModel or invalidateAll is called again.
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
import android.widget.RatingBar;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.goods.GoodsComment;
import com.lorbenia.mqds.ui.adapter.CommonBindings;
import com.lorbenia.mqds.ui.widget.ninephoto.NinePhotoLayout;

public class GoodsCommentItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    private final RatingBar ratingBar;
    @NonNull
    private final TextView dateText;
    @NonNull
    public final NinePhotoLayout photoLayout;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView unameText;
    @Nullable
    private GoodsComment model;
    private long dirtyFlags = -1L;

    public GoodsCommentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable slots.
        super(bindingComponent, root, 0);
        // Seven views indexed by binding position; the photo grid at index 6 comes from the id map
        // in the static block, the others from their layout tags.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[1];
        this.avatar.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.ratingBar = (RatingBar) bindings[3];
        this.ratingBar.setTag((Object) null);
        this.dateText = (TextView) bindings[4];
        this.dateText.setTag((Object) null);
        // No tag is cleared here because the grid was found by id.
        this.photoLayout = (NinePhotoLayout) bindings[6];
        this.contentText = (TextView) bindings[5];
        this.contentText.setTag((Object) null);
        this.unameText = (TextView) bindings[2];
        this.unameText.setTag((Object) null);
        this.setRootTag(root);
        // Bit 2 makes the first pass bind everything.
        this.invalidateAll();
    }

    @NonNull
    public static GoodsCommentItemBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag is bound; other tags, including null, throw.
        if (!(!"layout/list_item_goods_comment_0".equals(root.getTag()))) {
            return new GoodsCommentItemBinding(bindingComponent, root);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
    }

    public void setModel(@Nullable GoodsComment model) {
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
            // Clearing under the lock keeps changes made during the pass for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        GoodsComment comment = this.model;
        long dateline = 0L;
        String dateString = null;
        String face = null;
        String content = null;
        String uname = null;
        int grade = 0;
        if ((dirtyFlags & 3L) != 0L) {

            // A null comment leaves dateline and grade at 0, so formatDate still runs on 0 and the
            // rating is set to zero.
            if (comment != null) {
                dateline = comment.getDateline();
                face = comment.getFace();
                uname = comment.getUname();
                content = comment.getContent();
                grade = comment.getGrade();
            }

            // The date string is computed even without a comment, from the default dateline of 0.
            dateString = CommonBindings.formatDate(dateline);
        }

        if ((dirtyFlags & 3L) != 0L) {
            // The avatar goes through loadRoundImage, unlike the plain loadImage used for the
            // other rows.
            CommonBindings.loadRoundImage(this.avatar, face);
            // The integer grade becomes a float rating, so 4 gives 4.0.
            this.ratingBar.setRating((float) grade);
            TextViewBindingAdapter.setText(this.dateText, dateString);
            TextViewBindingAdapter.setText(this.contentText, content);
            TextViewBindingAdapter.setText(this.unameText, uname);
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
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 11 is accepted; other ids return false.
        if (11 == variableId) {
            this.setModel((GoodsComment) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.npl_item_moment_photos, 6);

    }
}
