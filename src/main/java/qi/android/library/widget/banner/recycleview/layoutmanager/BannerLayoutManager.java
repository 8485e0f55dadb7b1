/*
 * Layout manager for the banner. It keeps a single pixel offset of the view's middle from item 0.
 * Each layout and scroll recomputes the positions within reach of the middle, places each at
 * position * interval - offset from the centre and scales it by that distance. Scrolls clamp the
 * offset between item 0 and the last item, a PagerSnapHelper settles flings on an item, and smooth
 * scrolls centre their target.
 */
package qi.android.library.widget.banner.recycleview.layoutmanager;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays banner items out in one row (or column) with the current item in the middle, itemSpace
 * between items, and the middle item drawn centerScale times its size. Items all take the size of
 * item 0. A scroll always comes to rest with an item in the middle.
 */
public class BannerLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    private final boolean horizontal;
    private int itemSpace;
    private float centerScale = 1f;

    // Item size along the row plus itemSpace, measured at layout
    private int interval;
    // How far the middle of the row has moved from item 0, in pixels
    private int offset;
    /**
     * Set by scrollToPosition and turned into an offset at the next layout, once interval is
     * known.
     */
    private int pendingPosition = RecyclerView.NO_POSITION;

    public BannerLayoutManager(Context context, int orientation) {
        this.horizontal = orientation == RecyclerView.HORIZONTAL;
    }

    public void setItemSpace(int itemSpace) {
        this.itemSpace = itemSpace;
        // Both setters re-run layout so the new spacing or scale applies at once.
        requestLayout();
    }

    public void setCenterScale(float centerScale) {
        this.centerScale = centerScale;
        requestLayout();
    }

    /**
     * The adapter position of the item in the middle.
     */
    public int getCurrentPosition() {
        if (interval == 0 || getItemCount() == 0) {
            return 0;
        }
        // With interval 1000, offset 5600 gives round(5.6) = 6; min keeps the result on a real
        // position.
        return Math.min(getItemCount() - 1, Math.round((float) offset / interval));
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Adds the helper only when no fling listener is set, since PagerSnapHelper throws when
        // attached to a view that already has one.
        if (view.getOnFlingListener() == null) {
            new PagerSnapHelper().attachToRecyclerView(view);
        }
    }

    // A new adapter starts from its item 0
    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        removeAllViews();
        offset = 0;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        detachAndScrapAttachedViews(recycler);
        // Item 0 is added and measured only to read its size, then recycled; fill fetches the real
        // items afterwards.
        View first = recycler.getViewForPosition(0);
        addView(first);
        measureChildWithMargins(first, 0, 0);
        interval = (horizontal ? getDecoratedMeasuredWidth(first) : getDecoratedMeasuredHeight(first)) + itemSpace;
        removeAndRecycleView(first, recycler);
        if (pendingPosition != RecyclerView.NO_POSITION) {
            // Position 3 with interval 1080 becomes offset 3240.
            offset = pendingPosition * interval;
            pendingPosition = RecyclerView.NO_POSITION;
        }
        // Clamps to the last item, which also pulls a stale offset back after the data shrinks.
        offset = (int) Math.min(offset, maxOffset(state));
        fill(recycler, state);
    }

    // Lays out the items that reach into the visible area around the middle
    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (interval <= 0) {
            return;
        }
        int size = horizontal ? getWidth() : getHeight();
        int middle = size / 2;
        int current = Math.round((float) offset / interval);
        // Lays out items within half the view plus two strides; a 1080 px view with interval 1080
        // has middle 540 and reach 0 + 2, so positions current - 2 to current + 2.
        int reach = middle / interval + 2;
        int start = Math.max(0, current - reach);
        // Long arithmetic keeps current + reach from overflowing near Integer.MAX_VALUE items.
        int end = (int) Math.min(state.getItemCount() - 1L, (long) current + reach);
        for (int position = start; position <= end; position++) {
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            // Signed distance from the item's centre to the middle; 0 for the current item when
            // offset sits exactly on it.
            int distance = position * interval - offset;
            if (horizontal) {
                int left = middle + distance - width / 2;
                int top = (getHeight() - height) / 2;
                layoutDecoratedWithMargins(child, left, top, left + width, top + height);
            } else {
                int top = middle + distance - height / 2;
                int left = (getWidth() - width) / 2;
                layoutDecoratedWithMargins(child, left, top, left + width, top + height);
            }
            // Full scale in the middle, falling off to 1 one item away
            float scale = 1 + (centerScale - 1) * Math.max(0f, 1 - Math.abs(distance) / (float) interval);
            // With centerScale 1.2, an item half an interval away gets 1 + 0.2 * 0.5 = 1.1.
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
        // Views scrapped at the start but not fetched again are now out of reach and go back to
        // the pool; the list is copied because removing changes it.
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }

    private long maxOffset(RecyclerView.State state) {
        // For example, 5 items at interval 1000 give 4000; an empty list gives 0, and
        // Integer.MAX_VALUE items clamp to the int maximum.
        return Math.max(0, Math.min(Integer.MAX_VALUE, (state.getItemCount() - 1L) * interval));
    }

    @Override
    public boolean canScrollHorizontally() {
        return horizontal;
    }

    @Override
    public boolean canScrollVertically() {
        return !horizontal;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Nothing can scroll before the first layout has added views.
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        // Clamping in long keeps offset + delta from wrapping; the distance actually moved is
        // returned so RecyclerView can detect the edge.
        int target = (int) Math.max(0, Math.min(maxOffset(state), (long) offset + delta));
        int scrolled = target - offset;
        offset = target;
        fill(recycler, state);
        return scrolled;
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            // Brings the item to the middle rather than just into view
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Box centre minus view centre: a view at 1200 to 2200 in a box of 0 to 1080 gives
                // 540 - 1700 = -1160.
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        if (getChildCount() == 0) {
            return null;
        }
        // Gives only a direction, backwards when the target lies before the current offset; the
        // scroller uses it until the target view is laid out.
        float direction = (long) targetPosition * interval < offset ? -1 : 1;
        return horizontal ? new PointF(direction, 0) : new PointF(0, direction);
    }
}
