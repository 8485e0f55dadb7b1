/*
 * Binds the goods detail layout to a GoodsInfoFragment and a GoodsInfoResponse. The constructor
 * resolves 38 views into fields. setFragment and setResponse store the two variables and mark
 * dirty bits. executeBindings then reads the response to fill the name, price, weight, grade and
 * first-comment views. The dirty bits live in one long guarded by the binding's own lock: only the
 * response bit or the full-rebind bit changes view content, and only the full-rebind bit attaches
 * click listeners. Clicks come back through _internalCallbackOnClick with a source id and go to
 * whichever fragment is stored at that moment, so with no fragment every click does nothing.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.goods.GoodsInfoResponse;
import com.lorbenia.mqds.ui.view.goods.SlideDetailsLayout;
import com.lorbenia.mqds.ui.window.goods.info.GoodsInfoFragment;

/**
 * Implements OnClickListener.Listener so the three listener objects built in the constructor can
 * call back into _internalCallbackOnClick, each with its own source id.
 */
public class FragmentGoodsInfoBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to array slots 15 to 37 for views found by id. Slots 0 to 14 are filled from
     * view tags instead, and those are exactly the fifteen views whose tags the constructor
     * clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sv_switch, 15);
        sViewsWithIds.put(R.id.sv_goods_info, 16);
        sViewsWithIds.put(R.id.vp_item_goods_img, 17);
        sViewsWithIds.put(R.id.tv_goods_freight, 18);
        sViewsWithIds.put(R.id.tv_goods_sales, 19);
        sViewsWithIds.put(R.id.ll_activity, 20);
        sViewsWithIds.put(R.id.view_rectangle, 21);
        sViewsWithIds.put(R.id.tv_current_goods, 22);
        sViewsWithIds.put(R.id.view_rectangle2, 23);
        sViewsWithIds.put(R.id.tv_current_address, 24);
        sViewsWithIds.put(R.id.ll_current_weight, 25);
        sViewsWithIds.put(R.id.tv_comment_praise, 26);
        sViewsWithIds.put(R.id.view_line_comment, 27);
        sViewsWithIds.put(R.id.iv_comment_content1, 28);
        sViewsWithIds.put(R.id.iv_comment_content2, 29);
        sViewsWithIds.put(R.id.iv_comment_content3, 30);
        sViewsWithIds.put(R.id.iv_comment_content4, 31);
        sViewsWithIds.put(R.id.tv_all_comment, 32);
        sViewsWithIds.put(R.id.view_top_recommend, 33);
        sViewsWithIds.put(R.id.vp_recommend, 34);
        sViewsWithIds.put(R.id.tv_pull_up, 35);
        sViewsWithIds.put(R.id.fragment_goods_detail, 36);
        sViewsWithIds.put(R.id.fab_up_slide, 37);
    }
    // views
    @NonNull
    public final android.support.design.widget.FloatingActionButton fabUpSlide;
    @NonNull
    public final android.widget.FrameLayout fragmentGoodsDetail;
    @NonNull
    public final ImageView commentAvatar;
    @NonNull
    public final android.support.constraint.ConstraintLayout commentContainer;
    @NonNull
    public final LinearLayout activityLayout;
    @NonNull
    public final android.widget.LinearLayout shareLayout;
    @NonNull
    public final android.widget.LinearLayout cartLayout;
    @NonNull
    public final LinearLayout weightLayout;
    @NonNull
    public final ImageView commentImage1;
    @NonNull
    public final ImageView commentImage2;
    @NonNull
    public final ImageView commentImage3;
    @NonNull
    public final ImageView commentImage4;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    // variables
    @Nullable
    private GoodsInfoFragment fragment;
    @Nullable
    private GoodsInfoResponse response;
    @NonNull
    public final qi.android.library.widget.banner.viewpager.pagetransformerhelp.BannerViewPager goodsImagePager;
    @NonNull
    private final android.widget.RatingBar ratingBar;
    @NonNull
    private final android.widget.TextView ratingLabel;
    @NonNull
    public final ScrollView goodsInfoScroll;
    @NonNull
    public final SlideDetailsLayout slideDetails;
    @NonNull
    public final TextView allCommentText;
    @NonNull
    public final TextView commentContentText;
    @NonNull
    public final TextView commentCountText;
    @NonNull
    public final TextView commentPraiseText;
    @NonNull
    public final TextView gradeText;
    @NonNull
    public final RecyclerView recommendList;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView currentGoodsText;
    @NonNull
    public final TextView weightText;
    @NonNull
    public final TextView freightText;
    @NonNull
    public final TextView marketPriceText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView salesText;
    @NonNull
    public final TextView goodsNameText;
    @NonNull
    public final TextView pullUpText;
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final View commentDivider;
    @NonNull
    public final View rectangleView;
    @NonNull
    public final View rectangleView2;
    @NonNull
    public final TextView topRecommendText;
    // runtime
    @Nullable
    private final android.view.View.OnClickListener detailClickListener;
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;
    @Nullable
    private final android.view.View.OnClickListener addressClickListener;
    // bit 0: fragment, bit 1: response, bit 2: rebind everything
    private long dirtyFlags = -1;

    /**
     * Passes 0 as the count of observed local fields because neither variable is watched for
     * property changes, which is why onFieldChange returns false for every call.
     */
    public FragmentGoodsInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 38 slots, one for each index 0 to 37 used by the field assignments below.
        final Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.fabUpSlide = (android.support.design.widget.FloatingActionButton) bindings[37];
        this.fragmentGoodsDetail = (android.widget.FrameLayout) bindings[36];
        this.commentAvatar = (android.widget.ImageView) bindings[10];
        this.commentAvatar.setTag(null);
        this.commentContainer = (android.support.constraint.ConstraintLayout) bindings[7];
        this.commentContainer.setTag(null);
        this.activityLayout = (android.widget.LinearLayout) bindings[20];
        this.shareLayout = (android.widget.LinearLayout) bindings[5];
        this.shareLayout.setTag(null);
        this.cartLayout = (android.widget.LinearLayout) bindings[4];
        this.cartLayout.setTag(null);
        this.weightLayout = (android.widget.LinearLayout) bindings[25];
        this.commentImage1 = (android.widget.ImageView) bindings[28];
        this.commentImage2 = (android.widget.ImageView) bindings[29];
        this.commentImage3 = (android.widget.ImageView) bindings[30];
        this.commentImage4 = (android.widget.ImageView) bindings[31];
        // The root sits in slot 0 and stays private; callers reach the screen through the public
        // child fields.
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingBar = (android.widget.RatingBar) bindings[12];
        this.ratingBar.setTag(null);
        this.ratingLabel = (android.widget.TextView) bindings[13];
        this.ratingLabel.setTag(null);
        this.goodsImagePager = (qi.android.library.widget.banner.viewpager.pagetransformerhelp.BannerViewPager) bindings[17];
        this.goodsInfoScroll = (android.widget.ScrollView) bindings[16];
        this.slideDetails = (com.lorbenia.mqds.ui.view.goods.SlideDetailsLayout) bindings[15];
        this.allCommentText = (android.widget.TextView) bindings[32];
        this.commentContentText = (android.widget.TextView) bindings[14];
        this.commentContentText.setTag(null);
        this.commentCountText = (android.widget.TextView) bindings[8];
        this.commentCountText.setTag(null);
        this.commentPraiseText = (android.widget.TextView) bindings[26];
        this.gradeText = (android.widget.TextView) bindings[9];
        this.gradeText.setTag(null);
        this.recommendList = (android.support.v7.widget.RecyclerView) bindings[34];
        this.addressText = (android.widget.TextView) bindings[24];
        this.currentGoodsText = (android.widget.TextView) bindings[22];
        this.weightText = (android.widget.TextView) bindings[6];
        this.weightText.setTag(null);
        this.freightText = (android.widget.TextView) bindings[18];
        this.marketPriceText = (android.widget.TextView) bindings[3];
        this.marketPriceText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[2];
        this.priceText.setTag(null);
        this.salesText = (android.widget.TextView) bindings[19];
        this.goodsNameText = (android.widget.TextView) bindings[1];
        this.goodsNameText.setTag(null);
        this.pullUpText = (android.widget.TextView) bindings[35];
        this.userNameText = (android.widget.TextView) bindings[11];
        this.userNameText.setTag(null);
        this.commentDivider = (android.view.View) bindings[27];
        this.rectangleView = (android.view.View) bindings[21];
        this.rectangleView2 = (android.view.View) bindings[23];
        this.topRecommendText = (android.widget.TextView) bindings[33];
        setRootTag(root);
        // Each listener carries the id that _internalCallbackOnClick switches on: id 2 runs
        // loadAddresses, id 3 runs closeDetails and id 1 runs showSpecDialog.
        detailClickListener = new OnClickListener(this, 2);
        closeClickListener = new OnClickListener(this, 3);
        addressClickListener = new OnClickListener(this, 1);
        // Replaces the initial -1 with the full-rebind bit alone and schedules the first pass,
        // which is what attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so pending fragment or response bits are dropped. Bit 2
            // alone still passes the 0x6 mask in executeBindings, so the response views are
            // refreshed anyway.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bit 0 from setFragment, even though that bit on
            // its own leads to no view change in executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 and 6 are the ids setFragment and setResponse pass to notifyPropertyChanged. Any other
        // id leaves both variables untouched and returns false, and a value of the wrong type
        // fails the cast with ClassCastException.
        if (9 == variableId) {
            setFragment((GoodsInfoFragment) variable);
        }
        else if (6 == variableId) {
            setResponse((GoodsInfoResponse) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the fragment, then marks bit 0. Example: with flags 0 after a pass, this leaves 0x1.
     * Both 0x1 & 0x6 and 0x1 & 0x4 are 0, so the next executeBindings changes no view. Clicks
     * still reach the new fragment because the callback reads the field on every click.
     */
    public void setFragment(@Nullable GoodsInfoFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 9 changed; the rebind request then
        // schedules executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public GoodsInfoResponse getResponse() {
        return response;
    }
    /**
     * Marks bit 1, so the next pass rereads every response getter. A null response leaves all
     * values at the defaults set up in executeBindings.
     */
    public void setResponse(@Nullable GoodsInfoResponse response) {
        this.response = response;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Returns false for every call, as no observable is registered with this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Work is split by mask: 0x6 (response or full rebind) drives view content, 0x4 (full rebind)
     * drives listener attachment.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A setter that runs while views are being
        // written then sets fresh bits and causes another pass, instead of its change being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String weightString = null;
        java.lang.String priceString = null;
        com.lorbenia.mqds.ui.window.goods.info.GoodsInfoFragment fragment = this.fragment;

        double responseWeight = 0.0;
        double responsePrice = 0.0;
        double responseMktprice = 0.0;
        java.lang.String responceCommentCount = null;
        double responceGrade = 0.0;
        java.lang.String commentCountString = null;
        java.lang.String marketPriceString = null;
        java.lang.String gradeString = null;
        java.lang.String responseName = null;
        java.lang.String userName = null;
        int commentCount = 0;
        long dateline = 0;
        java.lang.String face = null;
        java.lang.String content = null;

        com.lorbenia.mqds.http.message.goods.GoodsInfoResponse response = this.response;
        int commentContainerVisibility = 0;
        int commentGrade = 0;
        java.lang.String commentDate = null;
        java.util.List<com.lorbenia.mqds.http.message.goods.GoodsComment> responseGoodsCommentList = null;
        // With a null response every getter is skipped, so the formatted strings are built from
        // 0.0 and null and the name stays null. Each pattern is read from the resources of the
        // view it will be shown in.
        if ((dirtyFlags & 0x6L) != 0) {
            if (response != null) {
                // read response.weight
                responseWeight = response.getWeight();
                // read response.price
                responsePrice = response.getPrice();
                // read response.mktprice
                responseMktprice = response.getMktprice();
                // read response.commentCount
                responceCommentCount = response.getCommentCount();
                // read response.grade
                responceGrade = response.getGrade();
                // read response.name
                responseName = response.getName();
                // read response.goodsCommentList
                responseGoodsCommentList = response.getGoodsCommentList();
            }


            // String.format(@string/goods_weight, response.weight)
            weightString = java.lang.String.format(weightText.getResources().getString(R.string.goods_weight)
                , responseWeight);
            // String.format(@string/price, response.price)
            priceString = java.lang.String.format(priceText.getResources().getString(R.string.price)
                , responsePrice);
            // String.format(@string/price, response.mktprice)
            marketPriceString = java.lang.String.format(marketPriceText.getResources().getString(R.string.price)
                , responseMktprice);
            // String.format(@string/goods_comment_count, response.commentCount)
            commentCountString = java.lang.String.format(commentCountText.getResources().getString(R.string.goods_comment_count)
                , responceCommentCount);
            // String.format(@string/goods_grade, response.grade)
            gradeString = java.lang.String.format(gradeText.getResources().getString(R.string.goods_grade)
                , responceGrade);
            // first comment of response.goodsCommentList, null when the list is null or empty
            com.lorbenia.mqds.http.message.goods.GoodsComment firstComment = getFromList(responseGoodsCommentList, 0);
            // read response.goodsCommentList.size
            commentCount = responseGoodsCommentList!=null?responseGoodsCommentList.size():0;


            if((dirtyFlags & 0x6L) != 0) {
                // The first comment supplies user name, date, text, avatar and star grade. Without
                // one they stay null, 0, null, null and 0.
                if(firstComment != null) {
                    userName = firstComment.getUname();
                    dateline = firstComment.getDateline();
                    content = firstComment.getContent();
                    face = firstComment.getFace();
                    commentGrade = firstComment.getGrade();
                }
                // formatted even without a comment, then with dateline 0
                commentDate = com.lorbenia.mqds.ui.adapter.CommonBindings.formatDate(dateline);
                // Example: a list of 3 comments gives count 3 and VISIBLE, while a null or empty
                // list gives 0 and GONE. The comment views below are still written in both cases.
                if((dirtyFlags & 0x6L) != 0) {
                    // the comment block is shown only when there are comments
                    commentContainerVisibility = ((commentCount) > (0))  ? (View.VISIBLE)
                        : (View.GONE);
                }
            }
        }
        // All response-driven views are written together in this block, using values computed
        // under the same mask above.
        if ((dirtyFlags & 0x6L) != 0) {
            com.lorbenia.mqds.ui.adapter.CommonBindings.loadRoundImage(this.commentAvatar, face);
            this.commentContainer.setVisibility(commentContainerVisibility);
            // The int grade is widened to float for the rating bar, so a grade of 4 becomes 4.0f
            // and no comment gives 0.0f.
            this.ratingBar.setRating(((float) commentGrade));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ratingLabel, commentDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentContentText, content);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountText, commentCountString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.gradeText, gradeString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.weightText, weightString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.marketPriceText, marketPriceString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameText, responseName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, userName);
        }
        // Listeners are attached only when bit 2 is set, which the constructor's invalidateAll
        // ensures on the first pass. They need no reattaching when the fragment changes because
        // they look the fragment up at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.commentContainer.setOnClickListener(closeClickListener);
            this.shareLayout.setOnClickListener(detailClickListener);
            this.cartLayout.setOnClickListener(addressClickListener);
        }
    }

    /**
     * Dispatches by the source id fixed in each listener. Each case checks the local fragment copy
     * for null and does nothing when no fragment has been set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        com.lorbenia.mqds.ui.window.goods.info.GoodsInfoFragment fragment = this.fragment;
        boolean fragmentNotNull = false;
        switch(sourceId) {
            case 1: {
                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {

                    fragment.showSpecDialog();
                }
                break;
            }
            case 2: {
                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {

                    fragment.loadAddresses();
                }
                break;
            }
            case 3: {
                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {

                    fragment.closeDetails();
                }
                break;
            }
        }
    }

    /**
     * Accepts only a root tagged with this layout's tag string. A view with no tag compares
     * against null and throws, with a message ending in "null".
     */
    @NonNull
    public static FragmentGoodsInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_goods_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGoodsInfoBinding(bindingComponent, view);
    }
}
