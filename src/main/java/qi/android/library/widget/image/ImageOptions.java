/*
 * Carries the settings for one image request; values are set through Builder and read through
 * getters by a load strategy such as the Glide loader. That loader reads the url, the target, the
 * placeholder, the error picture, the corner radius, the override size and the width. An instance
 * can only be made by Builder.build, which copies each builder field once, so later builder
 * changes do not reach an instance that was already built. setUrl is the one setter on the built
 * object.
 */
package qi.android.library.widget.image;

import android.widget.ImageView;

import qi.android.library.R;

public class ImageOptions {

    private String url;
    private int placeholder;
    private int errorPic;
    private ImageView target;
    /**
     * The Glide loader compares this with 1 when its load policy is on; the Builder leaves it at
     * 0.
     */
    private int width;
    private int cornerRadius;
    private int overrideWidth;
    private int overrideHeight;
    private int mode;

    private ImageOptions(Builder builder) {
        this.mode = builder.mode;
        this.url = builder.url;
        this.placeholder = builder.placeholder;
        this.errorPic = builder.errorPic;
        this.target = builder.target;
        this.width = builder.width;
        this.cornerRadius = builder.cornerRadius;
        this.overrideWidth = builder.overrideWidth;
        this.overrideHeight = builder.overrideHeight;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public int getErrorPic() {
        return errorPic;
    }

    public ImageView getTarget() {
        return target;
    }

    public int getWidth() {
        return width;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public int getOverrideWidth() {
        return overrideWidth;
    }

    public int getOverrideHeight() {
        return overrideHeight;
    }

    public static class Builder {
        private int mode = 2;
        private String url;
        private int placeholder;
        private int errorPic;
        private ImageView target;
        private int width;
        private int cornerRadius;
        private int overrideWidth;
        private int overrideHeight;

        /**
         * By default the url is empty and there is no target. Width and corner radius are 0, so the
         * width-1 policy does not apply and load center-crops instead of rounding. The override size
         * is also 0, so none is applied.
         */
        public Builder() {
            this.url = "";
            this.placeholder = R.drawable.pic_default;
            this.errorPic = R.drawable.pic_default;
            this.target = null;
            this.width = 0;
            this.cornerRadius = 0;
        }

        /**
         * Takes a drawable resource id shown while loading; it defaults to pic_default.
         */
        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        /**
         * The default target is null, and the Glide loader passes it straight to into, so set it
         * before loading.
         */
        public Builder target(ImageView target) {
            this.target = target;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * Each call returns a new ImageOptions, so one builder can produce several requests with
         * shared settings.
         */
        public ImageOptions build() {
            return new ImageOptions(this);
        }

        /**
         * Takes a drawable resource id shown when loading fails; it defaults to pic_default.
         */
        public Builder errorPic(int errorPic) {
            this.errorPic = errorPic;
            return this;
        }

        /**
         * Only load reads cornerRadius. A value of 0 or less takes its other branch.
         */
        public Builder cornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        /**
         * This takes effect in load only when overrideHeight is also positive.
         */
        public Builder overrideWidth(int overrideWidth) {
            this.overrideWidth = overrideWidth;
            return this;
        }

        /**
         * Pairs with overrideWidth: load applies an override only when both are positive, e.g. 200
         * and 0 apply none.
         */
        public Builder overrideHeight(int overrideHeight) {
            this.overrideHeight = overrideHeight;
            return this;
        }
    }
}
