package com.lorbenia.mqds.ui.view.goods;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two pages stacked vertically: the first child (front) fills the layout, the second (behind)
 * waits below it. Pulling up at the bottom of the front page slides to the behind page (OPEN);
 * pulling down at the top of the behind page slides back (CLOSE). A drag of less than a fifth of
 * the height springs back.
 */
public class SlideDetailsLayout extends ViewGroup {

    public enum SlideState {
        OPEN, CLOSE
    }

    public interface OnSlideDetailsListener {
        void onSlideStateChanged(SlideState state);
    }

    private static final float SLIDE_PERCENT = 0.2f;
    private static final long DURATION = 300L;

    private View frontView;
    private View behindView;
    private OnSlideDetailsListener listener;
    private SlideState state = SlideState.CLOSE;
    // 0 while closed, -height while open
    private float slideOffset;
    private float initMotionX;
    private float initMotionY;
    private final int touchSlop;
    private ValueAnimator animator;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        this.listener = listener;
    }

    public SlideState getSlideState() {
        return state;
    }

    public void open(boolean smooth) {
        slideTo(-getHeight(), SlideState.OPEN, smooth);
    }

    public void close(boolean smooth) {
        slideTo(0, SlideState.CLOSE, smooth);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() != 2) {
            throw new IllegalStateException("SlideDetailsLayout needs exactly two children");
        }
        frontView = getChildAt(0);
        behindView = getChildAt(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int offset = (int) slideOffset;
        frontView.layout(0, offset, width, offset + height);
        behindView.layout(0, height + offset, width, height * 2 + offset);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // An open layout resized keeps showing the behind page.
        if (state == SlideState.OPEN) {
            slideOffset = -h;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (animator != null && animator.isRunning()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initMotionX = ev.getX();
                initMotionY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - initMotionX;
                float dy = ev.getY() - initMotionY;
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    if (state == SlideState.CLOSE && dy < 0 && !canScrollVertically(frontView, 1)) {
                        return true;
                    }
                    if (state == SlideState.OPEN && dy > 0 && !canScrollVertically(behindView, -1)) {
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (animator != null && animator.isRunning()) {
            return false;
        }
        int height = getHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initMotionX = ev.getX();
                initMotionY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - initMotionY;
                float offset = state == SlideState.CLOSE ? dy : dy - height;
                setSlideOffset(Math.max(-height, Math.min(0, offset)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == SlideState.CLOSE) {
                    if (-slideOffset > height * SLIDE_PERCENT) {
                        open(true);
                    } else {
                        close(true);
                    }
                } else {
                    if (height + slideOffset > height * SLIDE_PERCENT) {
                        close(true);
                    } else {
                        open(true);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void setSlideOffset(float offset) {
        slideOffset = offset;
        requestLayout();
    }

    private void slideTo(float target, final SlideState targetState, boolean smooth) {
        if (animator != null) {
            animator.cancel();
        }
        if (!smooth || slideOffset == target) {
            setSlideOffset(target);
            changeState(targetState);
            return;
        }
        animator = ValueAnimator.ofFloat(slideOffset, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setSlideOffset((float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                changeState(targetState);
            }
        });
        animator.start();
    }

    /**
     * The listener hears only real changes, not a spring back to the same state.
     */
    private void changeState(SlideState newState) {
        if (state != newState) {
            state = newState;
            if (listener != null) {
                listener.onSlideStateChanged(newState);
            }
        }
    }

    /**
     * True when the view or any shown view inside it can still scroll that way (-1 up, 1 down).
     */
    private boolean canScrollVertically(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScrollVertically(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
