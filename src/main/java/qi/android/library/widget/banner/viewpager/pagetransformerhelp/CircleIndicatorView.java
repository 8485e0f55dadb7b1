/*
 * Draws an indicator as a filled circle centered in the view, with a diameter equal to its
 * measured width. setState switches the paint between opaque white and partly transparent white,
 * then redraws.
 */
package qi.android.library.widget.banner.viewpager.pagetransformerhelp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public class CircleIndicatorView extends IndicatorView {
    private Paint paint;

    public CircleIndicatorView(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        // Every dot starts unselected; setIndicators then selects the first.
        setState(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getMeasuredHeight();
        int w = getMeasuredWidth();
        // Moving the origin to the center lets the circle be drawn at 0,0 with a radius of half
        // the width.
        canvas.translate(w * 0.5f, h * 0.5f);
        canvas.drawCircle(0, 0, w * 0.5f, paint);
    }

    @Override
    public void setState(boolean selected) {
        if (selected) {
            paint.setColor(0xffffffff);
        } else {
            paint.setColor(0x88ffffff);
        }
        invalidate();
    }
}
