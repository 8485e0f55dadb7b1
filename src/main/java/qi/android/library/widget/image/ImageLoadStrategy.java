/*
 * Contract for image loaders that read every request setting from an ImageOptions.
 */
package qi.android.library.widget.image;

import android.content.Context;

public interface ImageLoadStrategy {

    // 普通的加载图片
    void load(Context context, ImageOptions options);

    // 不带动画的加载图片
    void loadWithoutAnimation(Context context, ImageOptions options);
}
