/*
 * Binds the home screen layout, a LinearLayout root holding a FrameLayout and a
 * BottomNavigationViewEx, to typed fields that screen code can use directly. The constructor looks
 * up the views in the tree once, tags the root with this binding and marks everything dirty. The
 * binding has no variables or expressions, so a binding pass only clears the dirty flags, and
 * hasPendingBindings then reports false. bind() refuses any view whose root tag is not this
 * layout's tag.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lorbenia.mqds.R;

import qi.android.library.widget.BottomNavigationViewEx;

public class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final BottomNavigationViewEx navigation;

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
        // Maps the two child ids to array slots 1 and 2. Slot 0 is the root, which is why the
        // constructor asks mapBindings for an array of 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.navigation, 2);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 1. Any
     * nonzero value means a binding pass is still pending.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object mVariable) {
        // Returns true for every id and stores nothing, because this binding has no variable
        // fields.
        boolean variableSet = true;

        return variableSet;
    }

    public ActivityHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.content = (FrameLayout) bindings[1];

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag on the root once the lookup has found it.
        this.rootLayout.setTag(null);
        this.navigation = (BottomNavigationViewEx) bindings[2];

        // Attaches this binding to the root view, so the root can later be mapped back to this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: a view inflated from another layout, or one with a null tag, fails this check
        // and throws with its actual tag in the message.
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock makes hasPendingBindings report false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
