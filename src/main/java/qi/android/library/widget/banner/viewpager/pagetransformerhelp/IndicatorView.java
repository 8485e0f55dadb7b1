/*
 * Base for indicator views; the banner calls setState to mark the current page.
 */
package qi.android.library.widget.banner.viewpager.pagetransformerhelp;

import android.content.Context;
import android.view.View;

public abstract class IndicatorView extends View {

    public IndicatorView(Context context) {
        super(context);
    }

    public abstract void setState(boolean selected);
}
