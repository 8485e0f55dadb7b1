/*
 * Checks the Glide request each ImageLoader call sets up. Each call loads into a fresh view.
 * assertLoaded then makes a second request with the expected options into another view and
 * compares the two requests Glide keeps on the views. The check therefore rests on the model and
 * options, not on a finished load.
 */
package qi.android.library.widget.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import com.lorbenia.mqds.TestShop;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import qi.android.library.R;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    @BeforeClass
    public static void server() {
        // the app reads its server address once, when the first Application starts
        TestShop.startServer();
    }

    private static final String URL = "/no/such/picture.png";

    private final Context context = RuntimeEnvironment.getApplication();
    private final ImageLoader loader = ImageLoader.getInstance();

    @After
    public void tearDown() {
        // Clears Glide's global instance between tests.
        Glide.tearDown();
    }

    // The request Glide keeps on the view must equal one made from the expected options
    private void assertLoaded(ImageView view, RequestOptions expected) {
        ImageView reference = new ImageView(context);
        Glide.with(context).load(URL).apply(expected).into(reference);
        Request actual = new DrawableImageViewTarget(view).getRequest();
        // isEquivalentTo compares what the two requests would load and with which options.
        assertTrue(actual.isEquivalentTo(new DrawableImageViewTarget(reference).getRequest()));
    }

    private RequestOptions defaults() {
        return new RequestOptions().placeholder(R.drawable.pic_default).error(R.drawable.pic_default);
    }

    @Test
    public void requestOptionsFollowImageOptions() {
        ImageView plain = new ImageView(context);
        loader.loadImage(URL, plain);
        // loadImage gives the default placeholder and error picture, cropped to the centre.
        assertLoaded(plain, defaults().centerCrop());

        ImageView round = new ImageView(context);
        loader.loadRoundImage(URL, round);
        // loadRoundImage gives the same defaults with rounded corners of radius 1000 and no centre
        // crop.
        assertLoaded(round, defaults().transform(new RoundedCorners(1000)));

        ImageView custom = new ImageView(context);
        loader.loadImage(context, new ImageOptions.Builder().url(URL).target(custom)
                .placeholder(R.drawable.banner_indicator_normal).errorPic(R.drawable.banner_indicator_selected)
                .cornerRadius(12).overrideWidth(300).overrideHeight(200).build());
        // Builder values replace the defaults: corner radius 12 becomes RoundedCorners(12), and
        // width 300 with height 200 becomes override(300, 200). There is no centre crop.
        assertLoaded(custom, new RequestOptions().placeholder(R.drawable.banner_indicator_normal)
                .error(R.drawable.banner_indicator_selected).transform(new RoundedCorners(12)).override(300, 200));

        ImageView still = new ImageView(context);
        loader.displayImage(URL, still);
        // displayImage gives the defaults with animation turned off and no centre crop.
        assertLoaded(still, defaults().dontAnimate());
    }
}
