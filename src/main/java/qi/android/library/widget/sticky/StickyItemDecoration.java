/*
 * An ItemDecoration that draws nothing itself and uses onDrawOver as a per-frame hook to drive a
 * StickyHeadContainer. Each pass reads the adapter position of the top child and walks back
 * through the adapter to the nearest row of stickyViewType. It then scans the visible children for
 * the next such row to work out how far the pinned header must slide up.
 */
package qi.android.library.widget.sticky;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Pins the header of the section scrolled past: on every frame it finds the last row of
 * stickyViewType at or above the first row on screen and shows it in the container. The next such
 * row pushes the pinned one up as it reaches it. Above the first such row nothing is pinned.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeadContainer container;
    private final int stickyViewType;

    public StickyItemDecoration(StickyHeadContainer container, int stickyViewType) {
        this.container = container;
        this.stickyViewType = stickyViewType;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // The first child is taken as the top row; with no children, or a child not yet bound to a
        // position, the header is hidden.
        int firstPosition = parent.getChildCount() == 0 ? RecyclerView.NO_POSITION
                : parent.getChildAdapterPosition(parent.getChildAt(0));
        if (adapter == null || firstPosition == RecyclerView.NO_POSITION) {
            container.hide();
            return;
        }
        int headerPosition = firstPosition;
        // Walks back through adapter positions rather than views, so a header scrolled off screen
        // is still found; the cost grows with the distance back to the section start.
        while (headerPosition >= 0 && adapter.getItemViewType(headerPosition) != stickyViewType) {
            headerPosition--;
        }
        if (headerPosition < 0) {
            container.hide();
            return;
        }
        // The next header on screen pushes the pinned one up once it reaches its bottom edge
        int offset = 0;
        // Child 0 is the top row and can be the pinned header itself, so the scan starts at 1; the
        // position > headerPosition test would skip it anyway.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > headerPosition && position != RecyclerView.NO_POSITION
                    && adapter.getItemViewType(position) == stickyViewType) {
                // Example: with a container 100 px tall, a next header whose top is at 60 gives
                // min(0, -40) = -40, pushing the pinned header 40 px up; a top at 150 gives 0, so
                // it stays put.
                offset = Math.min(0, child.getTop() - container.getHeight());
                break;
            }
        }
        container.show(headerPosition, offset);
    }
}
