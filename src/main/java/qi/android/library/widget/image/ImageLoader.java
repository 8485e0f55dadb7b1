/*
 * Funnels picture requests through one shared loader. Each call turns a URL and an ImageView into
 * ImageOptions and passes them to a single GlideImageLoader strategy. The convenience methods
 * differ only in the options they set, or, for displayImage, in calling loadWithoutAnimation
 * instead of load. getPolicyLevel separately maps the current network state to a level of 1, 3 or
 * 4.
 */
package qi.android.library.widget.image;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;

/**
 * The one entry point for pictures. Every call builds ImageOptions and hands them to
 * GlideImageLoader.
 */
public class ImageLoader {
    // Radius for round pictures: larger than any of them, so the corners close into a circle
    private static final int ROUND_RADIUS = 1000;

    // With the policy on, pictures of width 1 load only at policy level 4
    public static boolean policyEnabled = false;

    /**
     * Created eagerly when the class loads, so every caller gets the same object without any
     * locking.
     */
    private static final ImageLoader instance = new ImageLoader();

    /**
     * Built once with the singleton, so every request in the process goes through this one
     * strategy object.
     */
    private final ImageLoadStrategy strategy = new GlideImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void loadImage(Context context, ImageOptions options) {
        strategy.load(context, options);
    }

    public void loadImage(String url, ImageView view) {
        // The Context comes from the view, so the view must not be null.
        loadImage(view.getContext(), new ImageOptions.Builder().url(url).target(view).build());
    }

    public void loadRoundImage(String url, ImageView view) {
        loadImage(view.getContext(), new ImageOptions.Builder().url(url).target(view).cornerRadius(ROUND_RADIUS).build());
    }

    public void displayImage(String url, ImageView view) {
        strategy.loadWithoutAnimation(view.getContext(), new ImageOptions.Builder().url(url).target(view).build());
    }

    /**
     * 4 on Wi-Fi, 3 on any other network, 1 without a network.
     */
    public static int getPolicyLevel(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like having no active network and falls through
        // to level 1.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 1;
        }
        // Only TYPE_WIFI gives 4; mobile, ethernet or any other connected type gives 3.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 4 : 3;
    }
}
