/*
 * Binds the goods detail screen to a GoodsInfoActivity and to a nullable collected flag. The flag
 * sets the top drawable of tvOne to either the selected or the default collect icon. The four
 * bottom text views get click listeners whose ids 1 to 4 map to toggleCollect, openCart,
 * onBuyClick and onAddToCartClick. Setters raise dirty bits, executeBindings consumes them on the
 * next pass, and click handling reads the activity at the moment of the click. The back button,
 * flipper, tab layout, title and pager are only mapped and exposed as fields; nothing here binds
 * them.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.ui.view.goods.NoScrollViewPager;
import com.lorbenia.mqds.ui.window.goods.GoodsInfoActivity;

public class GoodsInfoActivityBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The five id-only views occupy slots 5 to 9. Slots 0 to 4 (the root and tvOne to tvFour)
        // come from binding tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ib_back, 5);
        sViewsWithIds.put(R.id.viewFlipper, 6);
        sViewsWithIds.put(R.id.tab_goods_detail_title, 7);
        sViewsWithIds.put(R.id.tv_goods_detail_title, 8);
        sViewsWithIds.put(R.id.vp_content, 9);
    }

    // views
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final TextView tvOne;
    @NonNull
    private final TextView tvTwo;
    @NonNull
    private final TextView tvThree;
    @NonNull
    private final TextView tvFour;
    @NonNull
    public final TabLayout tabGoodsDetailTitle;
    @NonNull
    public final TextView tvGoodsDetailTitle;
    @NonNull
    public final ViewFlipper viewFlipper;
    @NonNull
    public final NoScrollViewPager vpContent;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    @Nullable
    private final android.view.View.OnClickListener clickListener4;
    // variables
    @Nullable
    private GoodsInfoActivity activity;
    /**
     * Boxed, so it may be null; executeBindings treats null the same as false.
     */
    @Nullable
    private Boolean collected;
    // dirty flag
    private long mDirtyFlags = -1L;

    public GoodsInfoActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots, 0 to 9, which matches the highest index in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ibBack = (ImageButton) bindings[5];
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvOne = (TextView) bindings[1];
        this.tvOne.setTag(null);
        this.tvTwo = (TextView) bindings[2];
        this.tvTwo.setTag(null);
        this.tvThree = (TextView) bindings[3];
        this.tvThree.setTag(null);
        this.tvFour = (TextView) bindings[4];
        this.tvFour.setTag(null);
        this.tabGoodsDetailTitle = (TabLayout) bindings[7];
        this.tvGoodsDetailTitle = (TextView) bindings[8];
        this.viewFlipper = (ViewFlipper) bindings[6];
        this.vpContent = (NoScrollViewPager) bindings[9];
        setRootTag(root);
        // listeners
        clickListener2 = new OnClickListener(this, 2);
        clickListener3 = new OnClickListener(this, 3);
        clickListener1 = new OnClickListener(this, 1);
        clickListener4 = new OnClickListener(this, 4);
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
        // Two variable ids are accepted, 4 for collected and 9 for activity; any other id returns
        // false.
        if (4 == variableId) {
            setCollected((Boolean) variable);
        } else if (9 == variableId) {
            setActivity((GoodsInfoActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable GoodsInfoActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // No branch of executeBindings tests 0x2, so a new activity causes no view work. The
            // listeners already read the field when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setCollected(@Nullable Boolean collected) {
        this.collected = collected;
        synchronized (this) {
            // 0x1 falls inside the 0x5 mask, so the next pass recomputes tvOne's icon without
            // re-attaching the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @NonNull
    public static GoodsInfoActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_goods_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsInfoActivityBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone covers both blocks of work in executeBindings: it matches the 0x5 mask for
            // the icon and the 0x4 test for the listeners.
            mDirtyFlags = 0x4L;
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
        // field variables
        Boolean collected;
        // drawable variables
        Drawable collectIcon;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Read outside the lock. A setCollected that races with this pass still sets its bit in
        // mDirtyFlags, so the change is applied on the next pass.
        collected = this.collected;

        // 0x5 means collected changed or a full rebind. Example: after construction the flags are
        // 0x4 and collected is null, so safeUnbox gives false and tvOne shows ic_collect_def.
        // After setCollected(true) the flags are 0x1, and the icon becomes ic_collect_select.
        if ((dirtyFlags & 0x5L) != 0) {
            // is collected
            boolean isCollected = DynamicUtil.safeUnbox(collected);
            if ((dirtyFlags & 0x5L) != 0) {
                if (isCollected) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // branching
            if (isCollected) {
                // The drawable is resolved through tvOne, the same view it is then applied to.
                collectIcon = getDrawableFromResource(this.tvOne, com.lorbenia.mqds.R.drawable.ic_collect_select);
            } else {
                collectIcon = getDrawableFromResource(this.tvOne, com.lorbenia.mqds.R.drawable.ic_collect_def);
            }
        } else {
            // collectIcon is only used under the same 0x5 test below, so this null never reaches
            // the view.
            collectIcon = null;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setDrawableTop(this.tvOne, collectIcon);
        }
        // Listeners are attached only on a full rebind; setCollected and setActivity leave them in
        // place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvOne.setOnClickListener(clickListener1);
            this.tvTwo.setOnClickListener(clickListener2);
            this.tvThree.setOnClickListener(clickListener3);
            this.tvFour.setOnClickListener(clickListener4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View clickedView) {
        boolean activityNotNull;
        // Each case calls its activity method only when an activity is set; otherwise the click is
        // dropped.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity
                GoodsInfoActivity activity = this.activity;
                    // activity != null
                    activityNotNull = activity != null;
                if (activityNotNull) {
                    activity.toggleCollect();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                GoodsInfoActivity view = this.activity;
                    // activity != null
                    activityNotNull = view != null;
                if (activityNotNull) {
                    view.openCart();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // activity
                GoodsInfoActivity view = this.activity;
                    // activity != null
                    activityNotNull = view != null;
                if (activityNotNull) {
                    view.onBuyClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // activity
                GoodsInfoActivity view = this.activity;
                    // activity != null
                    activityNotNull = view != null;
                if (activityNotNull) {
                    view.onAddToCartClick();
                }
                break;
            }
        }
    }

}
