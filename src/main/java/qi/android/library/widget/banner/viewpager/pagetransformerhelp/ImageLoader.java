/*
 * Callback the banner uses to put an item's data into an ImageView.
 */
package qi.android.library.widget.banner.viewpager.pagetransformerhelp;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
     void display(Context context, Object path, ImageView imageView);
}
