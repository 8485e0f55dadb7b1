/*
 * Lays out a grid of white spacing between RecyclerView items and paints it. getItemOffsets asks
 * getSpanCount, isBottomEdge and isRightEdge where an item sits, using its layout position and the
 * adapter's total item count, and from that reserves space to its right, below it, or both. onDraw
 * then paints a strip under each visible child and a strip to its right, reusing one drawable
 * whose bounds are reset before every draw. Only GridLayoutManager and StaggeredGridLayoutManager
 * are recognised; any other layout manager gets a span count of -1 and no edge cases.
 */
package com.lorbenia.mqds.ui.widget.ninephoto;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * One drawable both sizes the offsets, through its intrinsic width and height, and paints
     * every strip.
     */
    private Drawable divider;

    public GridDividerItemDecoration(Context context, int divideSize) {
        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setColor(Color.parseColor("#FFFFFF"));
        // setSize sets the intrinsic width and height to divideSize, so the vertical and
        // horizontal gaps are the same thickness.
        shapeDrawable.setSize(divideSize, divideSize);
        divider = shapeDrawable;
    }

    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager)
                    .getSpanCount();
        }
        return spanCount;
    }

    private boolean isRightEdge(RecyclerView parent, int pos, int spanCount,
                                int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            // With 3 columns, positions 2, 5 and 8 satisfy (pos + 1) % 3 == 0 and end their row.
            if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制右边
                return true;
            }

        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {// 如果是最后一列，则不需要绘制右边
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            } else {
                // For horizontal staggered grids, this rounds the count down to a multiple of
                // spanCount, and positions at or past it form the last column. For example, 7
                // items with span 3 give 7 - 1 = 6, so only position 6.
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)// 如果是最后一列，则不需要绘制右边
                    return true;
            }
        }
        return false;
    }

    private boolean isBottomEdge(RecyclerView parent, int pos, int spanCount,
                                 int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Rounds the count down to whole rows. For example, 5 items with 3 columns give 5 - 2
            // = 3, so positions 3 and 4 (the short last row) count as bottom edge.
            childCount = childCount - childCount % spanCount;
            if (pos >= childCount) {
                return true;
            }

        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();

            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)
                    // 如果是最后一行，则不需要绘制底部
                    return true;
            } else {
                // 如果是最后一行，则不需要绘制底部
                // StaggeredGridLayoutManager 且横向滚动
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each strip runs horizontally just below a child, across its width and margins. It is one
     * divider width wider on the right so it also fills the corner where it meets the right-hand
     * strip.
     */
    public void drawVerticalDividers(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // 获得child的布局信息
            final int left = child.getLeft() - params.leftMargin;
            final int right = child.getRight() + params.rightMargin
                    + divider.getIntrinsicWidth();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    /**
     * Each strip runs vertically just right of a child and is as tall as the child plus its
     * vertical margins.
     */
    public void drawHorizontalDividers(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // The layout position is used because it matches the item's place in the grid as laid out.
        int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int spanCount = getSpanCount(parent);
        // The edge checks use the adapter's full item count rather than the visible children, so
        // the adapter must already be set.
        int childCount = parent.getAdapter().getItemCount();

        // The bottom-edge test wins. An item in the last row gets only a right gap, an item ending
        // a row gets only a bottom gap, and every other item gets both. An item that is in the
        // last row and also ends it gets only the right gap.
        if (isBottomEdge(parent, pos, spanCount, childCount)){
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }else if (isRightEdge(parent, pos, spanCount, childCount)) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent,
                       RecyclerView.State state) {
        // ItemDecoration.onDraw paints beneath the item views, so the strips show only in the
        // offset gaps.
        drawVerticalDividers(c, parent);
        drawHorizontalDividers(c, parent);
    }
}
