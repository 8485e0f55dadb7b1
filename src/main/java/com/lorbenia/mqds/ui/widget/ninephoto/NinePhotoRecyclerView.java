/*
 * A RecyclerView that lays out all its content at full height instead of scrolling it. It also
 * turns off the overscroll glow and both scroll bars.
 */
package com.lorbenia.mqds.ui.widget.ninephoto;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 不滚动、按内容完整展开的 RecyclerView
 */

public class NinePhotoRecyclerView extends RecyclerView {

    public NinePhotoRecyclerView(Context context) {
        this(context, null);
    }

    public NinePhotoRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.gridViewStyle);
    }

    public NinePhotoRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // 以极大的高度上限测量，使所有条目都完整显示
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 fits the 30-bit size field of a MeasureSpec. With AT_MOST the
        // layout manager may take the whole content height, so every row is shown.
        super.onMeasure(widthSpec, expandSpec);
    }
}
