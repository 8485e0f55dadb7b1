/*
 * Stacks a horizontal RecyclerView of banner items and a small RecyclerView of dots in a
 * FrameLayout. setData builds the adapter through the subclass, parks the list at a large adapter
 * position so it can loop both ways, and starts a main-thread Handler that smooth-scrolls one
 * position every tick. Touch, attach and detach start and stop that loop through setPlaying. The
 * dots read currentIndex % bannerSize whenever they are refreshed.
 */
package qi.android.library.widget.banner.recycleview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import qi.android.library.R;
import qi.android.library.widget.banner.recycleview.adapter.BaseBannerAdapter;

/**
 * Endless banner on a RecyclerView: with more than one item it loops, moves on by itself every
 * autoPlayDuration ms and shows a dot per item, the current one bright. A finger on the banner
 * holds it. Subclasses give the layout manager and the adapter.
 */
public abstract class RecyclerViewBannerBase extends FrameLayout {

    private static final int WHAT_AUTO_PLAY = 1000;

    private int autoPlayDuration = 4000;
    protected boolean showIndicator = true;
    /**
     * True while a tick is queued; keeps setPlaying from queuing a second one.
     */
    private boolean isPlaying;
    protected boolean initialized;

    protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;
    protected BaseBannerAdapter adapter;
    protected View indicator;
    protected RecyclerView.Adapter indicatorAdapter;

    protected List dataList = new ArrayList();
    /**
     * Number of real items; 0 or 1 means no looping, no dots and no auto-play.
     */
    protected int bannerSize;
    // Adapter position of the item shown; its item is currentIndex % bannerSize
    protected int currentIndex;

    // Moves to the next item and comes back after autoPlayDuration, until setPlaying(false)
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_AUTO_PLAY) {
                // Pre-increment moves to the next adapter position before scrolling; with
                // bannerSize 3 and currentIndex 30000, the tick goes to 30001, which is item 1.
                recyclerView.smoothScrollToPosition(++currentIndex);
                refreshIndicator();
                sendEmptyMessageDelayed(WHAT_AUTO_PLAY, autoPlayDuration);
            }
        }
    };

    public RecyclerViewBannerBase(Context context) {
        this(context, null);
    }

    public RecyclerViewBannerBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewBannerBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        // Called from the constructor before subclass fields are initialised, so implementations
        // must not rely on their own instance state.
        layoutManager = onCreateLayoutManager(context, RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                onBannerScrollStateChanged(recyclerView, newState);
            }
        });
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        RecyclerView indicatorList = new RecyclerView(context);
        indicatorList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        indicatorAdapter = new IndicatorAdapter();
        indicatorList.setAdapter(indicatorAdapter);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = dpToPx(8);
        addView(indicatorList, params);
        indicator = indicatorList;
        // The dots stay hidden until setData finds more than one item.
        indicator.setVisibility(GONE);
    }

    protected abstract RecyclerView.LayoutManager onCreateLayoutManager(Context context, int orientation);

    protected abstract BaseBannerAdapter onCreateAdapter(Context context, List data, OnBannerItemClickListener itemClickListener);

    // Called with each new scroll state; subclasses move currentIndex to the item now shown
    protected abstract void onBannerScrollStateChanged(RecyclerView recyclerView, int newState);

    /**
     * Rebuilds only when the data differ from the last. More than one item starts far from both
     * ends, on item 0, and plays; a single item stands still without dots.
     */
    public void setData(@NonNull List data, OnBannerItemClickListener itemClickListener) {
        // Uses List.equals, so a new list with equal contents leaves the running banner untouched,
        // and passing the same list object again never rebuilds.
        if (hasDataChanged(data, dataList)) {
            initialized = false;
            setVisibility(VISIBLE);
            // Stopping clears isPlaying, so setPlaying(true) below queues a fresh tick instead of
            // being skipped.
            setPlaying(false);

            adapter = onCreateAdapter(getContext(), data, itemClickListener);
            recyclerView.setAdapter(adapter);

            dataList = data;
            bannerSize = dataList.size();

            if (bannerSize > 1) {
                indicator.setVisibility(VISIBLE);
                // With 3 items this is 30000, a multiple of 3, so currentIndex % bannerSize gives
                // item 0.
                currentIndex = bannerSize * 10000;
                recyclerView.scrollToPosition(currentIndex);
                indicatorAdapter.notifyDataSetChanged();
                setPlaying(true);
            } else {
                indicator.setVisibility(GONE);
                currentIndex = 0;
            }

            initialized = true;
        }
        // Applied even when the data is unchanged, so a change to showIndicator takes effect on
        // the next setData.
        if (!showIndicator) indicator.setVisibility(GONE);
    }

    protected boolean hasDataChanged(List newData, List oldData) {
        // dataList starts as an empty list, so an empty first setData counts as unchanged and
        // builds nothing.
        return oldData == null || !oldData.equals(newData);
    }

    protected void setPlaying(boolean playing) {
        // Needs more than one item and no queued tick; the first tick comes a full
        // autoPlayDuration later.
        if (playing && !isPlaying && bannerSize > 1) {
            handler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, autoPlayDuration);
            isPlaying = true;
        } else if (!playing && isPlaying) {
            handler.removeMessages(WHAT_AUTO_PLAY);
            isPlaying = false;
        }
    }

    protected void refreshIndicator() {
        if (showIndicator && bannerSize > 1) {
            indicatorAdapter.notifyDataSetChanged();
        }
    }

    protected int dpToPx(int dp) {
        // Rounds half up: at density 2.75, 6 dp gives 16.5 + 0.5, which is 17 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // A finger down stops auto-play so the banner does not move under the user; lifting or
            // cancelling resumes it with a fresh full delay.
            case MotionEvent.ACTION_DOWN:
                setPlaying(false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPlaying(true);
                break;
        }
        // Touches are still passed on, so the RecyclerView can be dragged.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // setPlaying checks bannerSize, so this resumes only when more than one item is already
        // set.
        setPlaying(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the queued message keeps the handler from scrolling a detached view.
        setPlaying(false);
    }

    // One dot per item
    private class IndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View dot = new View(parent.getContext());
            // Each dot is 6 dp square with 3 dp on each side, so neighbouring dots sit 6 dp apart.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(dpToPx(6), dpToPx(6));
            params.setMargins(dpToPx(3), 0, dpToPx(3), 0);
            dot.setLayoutParams(params);
            return new RecyclerView.ViewHolder(dot) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // getItemCount is bannerSize, so this never runs with bannerSize 0; with 4 items and
            // currentIndex 40002, dot 2 is bright.
            holder.itemView.setBackgroundResource(position == currentIndex % bannerSize
                    ? R.drawable.banner_indicator_selected : R.drawable.banner_indicator_normal);
        }

        @Override
        public int getItemCount() {
            return bannerSize;
        }
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
