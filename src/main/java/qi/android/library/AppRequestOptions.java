/*
 * A Glide RequestOptions whose setters return AppRequestOptions. Every overridden setter forwards
 * to a final with- or clone- method, which calls the superclass version and casts the result. The
 * cast relies on the superclass returning this object or a copy from clone(). clone is overridden
 * to return cloneOptions, so copies made by the superclass, as when auto-clone is on, keep this
 * class. The final methods call super explicitly, because the overrides forward to them and a
 * plain call would loop. AppRequestManager wraps plain options in this class through withOptions.
 */
package qi.android.library;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions implements Cloneable {

    @NonNull
    @CheckResult
    public final AppRequestOptions cloneOptions() {
        // The copy is made through the superclass, so its runtime class stays AppRequestOptions.
        return (AppRequestOptions) super.clone();
    }

    @NonNull
    @CheckResult
    public final AppRequestOptions cloneSnapshot() {
        // Applies Glide's optional center-crop transformation; optionalCenterCrop forwards here.
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @NonNull
    @CheckResult
    public final AppRequestOptions cloneCached() {
        // Applies Glide's required center-crop transformation; centerCrop forwards here.
        return (AppRequestOptions) super.centerCrop();
    }

    @NonNull
    @CheckResult
    public final AppRequestOptions cloneCentered() {
        // Applies the optional fit-center transformation; optionalFitCenter forwards here.
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    public final AppRequestOptions cloneFitted() {
        // Applies the optional center-inside transformation; optionalCenterInside forwards here.
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    public final AppRequestOptions cloneLocked() {
        // Turns off transition animations; dontAnimate forwards here.
        return (AppRequestOptions) super.dontAnimate();
    }

    @NonNull
    public final AppRequestOptions cloneDeferred() {
        // Has no @CheckResult because the superclass marks this object locked and returns it, so
        // the result may be ignored.
        return (AppRequestOptions) super.lock();
    }

    @NonNull
    public final AppRequestOptions cloneLazy() {
        // Enables auto-clone on this object; as with cloneDeferred, the result may be ignored.
        return (AppRequestOptions) super.autoClone();
    }

    @NonNull
    @CheckResult
    @Override
    public RequestOptions clone() {
        // Must return this subclass, because the superclass's auto-clone path copies through
        // clone() before it applies a setter.
        return cloneOptions();
    }

    @NonNull
    @CheckResult
    @Override
    public RequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // The multiplier must lie between 0 and 1, and the superclass rejects other values. For
        // example, 0.5 with a 200 by 100 target loads the image at 100 by 50.
        return withSizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestOptions placeholder(@DrawableRes int resourceId) {
        // The placeholder resource is stored through withPrimaryDrawable, and the error resource
        // through withSecondaryDrawable.
        return withPrimaryDrawable(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestOptions override(int width, int height) {
        // Fixes the target width and height in pixels instead of taking them from the view.
        return withSize(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestOptions downsample(@NonNull DownsampleStrategy diskCacheStrategy) {
        // Sets the downsample strategy through withDiskCacheStrategy, which calls
        // super.downsample.
        return withDiskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @CheckResult
    @Override
    public <T> RequestOptions set(@NonNull Option<T> option, @NonNull T value) {
        return withOption(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return withTransformation(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestOptions apply(@NonNull RequestOptions requestOptions) {
        return withOptions(requestOptions);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestOptions priority(@NonNull Priority priority) {
        return withPriority(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestOptions useAnimationPool(boolean enabled) {
        // The animation-pool flag goes through withPrimaryFlag, and the skip-memory-cache flag
        // through withSecondaryFlag.
        return withPrimaryFlag(enabled);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestOptions error(@DrawableRes int resourceId) {
        return withSecondaryDrawable(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return withStrategy(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestOptions signature(@NonNull Key transformation) {
        // The Key becomes the request's signature through super.signature. It is part of the cache
        // key, so changing it makes cached results for the same model miss.
        return withKey(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestOptions decode(@NonNull Class<?> resourceClass) {
        // Sets the resource class to decode through super.decode.
        return withResourceClass(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestOptions skipMemoryCache(boolean enabled) {
        return withSecondaryFlag(enabled);
    }

    @NonNull
    @CheckResult
    public final AppRequestOptions withSizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    public final AppRequestOptions withSize(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @NonNull
    @CheckResult
    public final AppRequestOptions withDiskCacheStrategy(@NonNull DownsampleStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.downsample(diskCacheStrategy);
    }

    @NonNull
    @CheckResult
    public final <T> AppRequestOptions withOption(@NonNull Option<T> option, @NonNull T value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @NonNull
    @CheckResult
    public final AppRequestOptions withTransformation(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    @NonNull
    @CheckResult
    public final AppRequestOptions withOptions(@NonNull RequestOptions requestOptions) {
        // Copies the given options' settings onto this object through super.apply.
        // AppRequestManager uses this to turn plain options into this class.
        return (AppRequestOptions) super.apply(requestOptions);
    }

    @NonNull
    @CheckResult
    public final AppRequestOptions withPriority(@NonNull Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }


    @NonNull
    @CheckResult
    public final AppRequestOptions withPrimaryDrawable(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.placeholder(resourceId);
    }

    @NonNull
    @CheckResult
    public final AppRequestOptions withStrategy(@NonNull DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    public final AppRequestOptions withKey(@NonNull Key transformation) {
        return (AppRequestOptions) super.signature(transformation);
    }

    @NonNull
    @CheckResult
    public final AppRequestOptions withResourceClass(@NonNull Class<?> resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @NonNull
    @CheckResult
    public final AppRequestOptions withPrimaryFlag(boolean enabled) {
        return (AppRequestOptions) super.useAnimationPool(enabled);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestOptions optionalCenterCrop() {
        return cloneSnapshot();
    }

    @NonNull
    @CheckResult
    public final AppRequestOptions withSecondaryDrawable(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.error(resourceId);
    }

    @NonNull
    @CheckResult
    public final AppRequestOptions withSecondaryFlag(boolean enabled) {
        return (AppRequestOptions) super.skipMemoryCache(enabled);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestOptions centerCrop() {
        return cloneCached();
    }

    @NonNull
    @CheckResult
    @Override
    public RequestOptions optionalFitCenter() {
        return cloneCentered();
    }

    @NonNull
    @CheckResult
    @Override
    public RequestOptions optionalCenterInside() {
        return cloneFitted();
    }

    @NonNull
    @CheckResult
    @Override
    public RequestOptions dontAnimate() {
        return cloneLocked();
    }

    @Override
    public RequestOptions lock() {
        return cloneDeferred();
    }

    @Override
    public RequestOptions autoClone() {
        return cloneLazy();
    }

}
