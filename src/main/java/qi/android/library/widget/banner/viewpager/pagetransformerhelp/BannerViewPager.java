/*
 * Banner widget that inflates a layout holding a ViewPager, an indicator row and a title, then
 * pages through the items passed to setData using a BannerPagerAdapter. The adapter calls back
 * into loadImage, which hands each item's data to the ImageLoader given to setData, and into
 * onItemClick when a page is tapped. A Handler message loop moves the pager one page forward every
 * interval milliseconds; init, setData and onAttachedToWindow post it, and onDetachedFromWindow
 * removes it. Pager positions run far past the item count, so the page listener, the title and the
 * click callback each reduce them modulo pageCount.
 */
package qi.android.library.widget.banner.viewpager.pagetransformerhelp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class BannerViewPager extends FrameLayout {
    private static final String TAG = "BannerViewPager";
    private ViewPager viewPager;
    private BannerPagerAdapter adapter;

    private TextView titleView;
    private LinearLayout indicatorContainer;
    private boolean showTitle;
    private boolean autoPlay;
    /**
     * Number of real items; it is 1 until setData sets it to the list size. It is the modulus for
     * pager positions, e.g. position 3002 with 3 items maps to item 2.
     */
    private int pageCount;
    /**
     * Delay in milliseconds between auto play ticks, 5000 unless changed.
     */
    private int interval;
    private IndicatorView indicatorView;
    private ItemClickListener itemClickListener;
    private ImageLoader imageLoader;
    // Advances to the next page and reschedules itself while auto play is on
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // This check runs on every tick. When it fails, no further message is sent until
            // setData or a new attach posts one again.
            if (autoPlay && pageCount > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                // The tick reschedules itself, so callers remove message 0 before posting a new
                // one, which keeps a single loop running.
                sendEmptyMessageDelayed(0, interval);
            }
        }
    };

    public BannerViewPager(@NonNull Context context) {
        this(context, null);
    }

    public BannerViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // Scales a size given for a 1080x1920 screen to the current screen
    public static int scaleSize(Context ctx, int size, boolean isWidth) {
        DisplayMetrics displayMetrics = ctx.getApplicationContext().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        if (isWidth) {
            return (int) (1f * width * (size / 1080f));
        } else {
            return (int) (1f * height * (size / 1920f));
        }
    }

    /**
     * pageCount starts at 1 so the modulo steps cannot divide by zero before setData, and with 1
     * the first tick posted here does nothing and does not reschedule; setData posts it again.
     */
    private void init() {
        showTitle = true;
        autoPlay = true;
        pageCount = 1;
        interval = 5000;
        initView();
        initPageListener();
        handler.sendEmptyMessageDelayed(0, interval);
    }

    private void initPageListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Lights the indicator at position % pageCount and dims every other one; the casts
            // hold because setIndicators clears the row and adds only IndicatorView instances.
            @Override
            public void onPageSelected(int position) {
                setTitleSlogan(position);
                for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
                    if (i == position % pageCount) {
                        ((IndicatorView) indicatorContainer.getChildAt(i)).setState(true);
                    } else {
                        ((IndicatorView) indicatorContainer.getChildAt(i)).setState(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {
        View.inflate(getContext(), qi.android.library.R.layout.layout_bannerviewpager, this);
        viewPager = findViewById(qi.android.library.R.id.viewPager);
        indicatorContainer = findViewById(qi.android.library.R.id.bannerIndicators);
        titleView = findViewById(qi.android.library.R.id.bannerTitle);
    }

    /**
     * Rebuilds the indicator row: without a custom indicatorView it adds one CircleIndicatorView
     * per item, otherwise it adds the single indicatorView.
     */
    private void setIndicators(int count) {
        indicatorContainer.removeAllViews();
        for (int i = 0; i < count; i++) {
            if (indicatorView == null) {
                CircleIndicatorView indicator = new CircleIndicatorView(getContext());
                // Width and height both use the height scaling, which keeps the dot square; side
                // margins use the width scaling.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(scaleSize(getContext(), 20, false), scaleSize(getContext(), 20, false));
                params.setMargins(scaleSize(getContext(), 10, true), 0, scaleSize(getContext(), 10, true), 0);
                indicator.setLayoutParams(params);
                indicatorContainer.addView(indicator);
            } else {
                Log.e(TAG, "count" + i);
                // A view can have only one parent, so the custom indicator is detached before each
                // add.
                ViewParent parent = indicatorView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(indicatorView);
                }
                indicatorContainer.addView(indicatorView);

                Log.e(TAG, "" + indicatorContainer.getChildCount());
            }
        }
        Log.e(TAG, "" + indicatorContainer.getChildCount());
        // An empty list leaves the row empty, and getChildAt(0) would then return null.
        if (count > 0) {
            ((IndicatorView) indicatorContainer.getChildAt(0)).setState(true);
        }
    }

    /**
     * Visibility is changed only when it differs from what showTitle asks for.
     */
    private void setTitleSlogan(int position) {
        if (showTitle) {
            if (titleView.getVisibility() == GONE) {
                titleView.setVisibility(VISIBLE);
            }
            // Before setData, or with no items, there is no title to show yet.
            if (adapter != null && pageCount > 0) {
                // setData passes 0 here, while the page listener passes absolute positions such as
                // pageCount * 1000 + k; both reduce to an item index.
                String slogan = adapter.getItems().get(position % pageCount).getTitle();
                titleView.setText(slogan);
            }
        } else {
            if (titleView.getVisibility() == VISIBLE) {
                titleView.setVisibility(GONE);
            }
        }
    }

    /**
     * A fresh adapter is built on each call, so its view cache starts empty for the new list.
     * items.size() is read directly, so a null list throws a NullPointerException.
     */
    public BannerViewPager setData(List<BannerItem> items, ImageLoader loader) {
        this.imageLoader = loader;
        adapter = new BannerPagerAdapter(this);
        adapter.setItems(items);
        pageCount = items.size();
        viewPager.setAdapter(adapter);
        // Start far from position 0 so the banner can be scrolled in both directions
        viewPager.setCurrentItem(pageCount * 1000);
        // With 3 items the pager starts at 3000, which is item 0, so the first indicator and the
        // title for index 0 match it.
        setIndicators(items.size());
        setTitleSlogan(0);
        // The tick posted at init may have run before the data came, and stopped.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, interval);
        return this;
    }

    // Ticks stop while the banner is off the window, and start again when it is back.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, interval);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeMessages(0);
        super.onDetachedFromWindow();
    }

    /**
     * The change shows at once because the title is redrawn for the current page.
     */
    public BannerViewPager setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        setTitleSlogan(viewPager.getCurrentItem());
        return this;
    }

    // Off stops the handler from rescheduling itself at its next tick
    public BannerViewPager setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /**
     * The adapter calls this for each view it builds; imageLoader is only set in setData.
     */
    public void loadImage(Context context, ImageView iv, Object data) {
        imageLoader.display(context, data, iv);
    }

    /**
     * Reports the item index, not the pager position: position 3004 with 3 items gives 1.
     */
    protected void onItemClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onPageClick(v, viewPager.getCurrentItem() % pageCount);
        }
    }

    /**
     * When not null, setIndicators uses this view in place of the circle dots.
     */
    protected IndicatorView getIndicatorView() {
        return indicatorView;
    }

    /**
     * The position received is already reduced modulo the item count.
     */
    public interface ItemClickListener {
        public void onPageClick(View v, int position);
    }
}
