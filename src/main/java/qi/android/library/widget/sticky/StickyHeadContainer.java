/*
 * A FrameLayout whose content, vertical offset and visibility follow calls from
 * StickyItemDecoration: show on every frame while something is pinned, and hide otherwise. The
 * host's DataCallback is told only when the pinned position changes, so it rebinds the header once
 * per section rather than once per frame.
 */
package qi.android.library.widget.sticky;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the header pinned over the top of a list. StickyItemDecoration decides what it shows,
 * where it sits and when it is hidden; the host fills it in its DataCallback.
 */
public class StickyHeadContainer extends FrameLayout {

    private DataCallback dataCallback;
    // The list position the header shows, or -1 while hidden
    private int headerPosition = -1;

    public StickyHeadContainer(Context context) {
        super(context);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    // Shows the header of position, pushed up by offset (0 or less) when the next header comes near
    void show(int position, int offset) {
        // Comparing with the last position keeps onDataChange from firing every frame; after hide
        // resets it to -1, the next show always calls back, even for the same position as before.
        if (position != headerPosition) {
            headerPosition = position;
            if (dataCallback != null) {
                dataCallback.onDataChange(position);
            }
        }
        // Translation moves only the drawing, not the layout, so an offset of -20 shifts the
        // header 20 pixels up without a relayout.
        setTranslationY(offset);
        setVisibility(VISIBLE);
    }

    void hide() {
        headerPosition = -1;
        // INVISIBLE rather than GONE keeps the measured height, which the decoration reads through
        // getHeight to compute the push offset.
        setVisibility(INVISIBLE);
    }

    public interface DataCallback {
        void onDataChange(int position);
    }
}
