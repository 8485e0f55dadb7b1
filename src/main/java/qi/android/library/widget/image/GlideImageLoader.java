package qi.android.library.widget.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideImageLoader implements ImageLoadStrategy {
    // With the policy on, images of width mode 1 are only loaded at policy level 4
    private void loadWithPolicy(Context context, ImageOptions options, RequestOptions requestOptions) {
        // policyEnabled is read on every call, so a change applies to the next load.
        if (ImageLoader.policyEnabled) {

            // Only width 1 consults the policy level. Every other width loads directly.
            if (options.getWidth() == 1) {
                switch (ImageLoader.getPolicyLevel(context)) {
                    // Only level 4 loads. Levels 1, 3 and any other value take the fallback.
                    case 1:
                        loadFallback(context, options, requestOptions);
                        break;
                    case 3:
                        loadFallback(context, options, requestOptions);
                        break;
                    case 4:
                        loadWithGlide(context, options, requestOptions);
                        break;
                    default:
                        loadFallback(context, options, requestOptions);
                }
            } else {
                loadWithGlide(context, options, requestOptions);
            }
        } else {
            loadWithGlide(context, options, requestOptions);
        }
    }

    private void loadWithGlide(Context context, ImageOptions options, RequestOptions requestOptions) {
        Glide.with(context)
                .load(options.getUrl())
                .apply(requestOptions)
                .into(options.getTarget());
    }

    private void loadFallback(Context context, ImageOptions options, RequestOptions requestOptions) {
    }

    @Override
    public void load(Context context, ImageOptions options) {
        // Placeholder and error drawables are always set. By default, both come from the builder
        // as pic_default.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(options.getPlaceholder())
                .error(options.getErrorPic());
        // The corner radius chooses between two request setups. Zero or a negative value takes the
        // second branch.
        if (options.getCornerRadius() > 0) {
            requestOptions = requestOptions.transform(new RoundedCorners(options.getCornerRadius()));
        } else {
            requestOptions = requestOptions.centerCrop();
        }
        // The override size applies only when both sides are positive. Either one at 0 skips it.
        if (options.getOverrideWidth() > 0 && options.getOverrideHeight() > 0) {
            requestOptions = requestOptions.override(options.getOverrideWidth(), options.getOverrideHeight());
        }

        loadWithPolicy(context, options, requestOptions);
    }

    @Override
    public void loadWithoutAnimation(Context context, ImageOptions options) {
        // Unlike load, this path ignores the corner radius and the override size.
        RequestOptions requestOptions = new RequestOptions()
                .dontAnimate()
                .placeholder(options.getPlaceholder())
                .error(options.getErrorPic());

        loadWithPolicy(context, options, requestOptions);
    }

}
