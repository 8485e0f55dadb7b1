package qi.android.library;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.b.d.a.k;
import com.bumptech.glide.b.h;
import com.bumptech.glide.b.i;
import com.bumptech.glide.b.m;
import com.bumptech.glide.e.e;

public final class AppRequestOptions extends e implements Cloneable {

    @NonNull
    @CheckResult
    public final AppRequestOptions cloneOptions() {
        return (AppRequestOptions) super.a();
    }

    @NonNull
    @CheckResult
    public final AppRequestOptions cloneSnapshot() {
        return (AppRequestOptions) super.d();
    }

    @NonNull
    @CheckResult
    public final AppRequestOptions cloneCached() {
        return (AppRequestOptions) super.e();
    }

    @NonNull
    @CheckResult
    public final AppRequestOptions cloneCentered() {
        return (AppRequestOptions) super.f();
    }

    @NonNull
    @CheckResult
    public final AppRequestOptions cloneFitted() {
        return (AppRequestOptions) super.g();
    }

    @NonNull
    @CheckResult
    public final AppRequestOptions cloneLocked() {
        return (AppRequestOptions) super.h();
    }

    @NonNull
    public final AppRequestOptions cloneDeferred() {
        return (AppRequestOptions) super.i();
    }

    @NonNull
    public final AppRequestOptions cloneLazy() {
        return (AppRequestOptions) super.j();
    }

    @NonNull
    @CheckResult
    @Override
    public e a() {
        return cloneOptions();
    }

    @NonNull
    @CheckResult
    @Override
    public e a(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return withSizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public e a(@DrawableRes int resourceId) {
        return withPrimaryDrawable(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public e a(int width, int height) {
        return withSize(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public e a(@NonNull k diskCacheStrategy) {
        return withDiskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @CheckResult
    @Override
    public e a(@NonNull i option, @NonNull Object value) {
        return withOption(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public e a(@NonNull m transformation) {
        return withTransformation(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public e a(@NonNull e requestOptions) {
        return withOptions(requestOptions);
    }

    @NonNull
    @CheckResult
    @Override
    public e a(@NonNull com.bumptech.glide.i priority) {
        return withPriority(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public e a(boolean enabled) {
        return withPrimaryFlag(enabled);
    }

    @NonNull
    @CheckResult
    @Override
    public e b(@DrawableRes int resourceId) {
        return withSecondaryDrawable(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public e b(@NonNull com.bumptech.glide.b.b.i strategy) {
        return withStrategy(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public e b(@NonNull h transformation) {
        return withKey(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public e b(@NonNull Class resourceClass) {
        return withResourceClass(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public e b(boolean enabled) {
        return withSecondaryFlag(enabled);
    }

    @NonNull
    @CheckResult
    public final AppRequestOptions withSizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (AppRequestOptions) super.a(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    public final AppRequestOptions withSize(int width, int height) {
        return (AppRequestOptions) super.a(width, height);
    }

    @NonNull
    @CheckResult
    public final AppRequestOptions withDiskCacheStrategy(@NonNull k diskCacheStrategy) {
        return (AppRequestOptions) super.a(diskCacheStrategy);
    }

    @NonNull
    @CheckResult
    public final <T> AppRequestOptions withOption(@NonNull i<T> option, @NonNull T value) {
        return (AppRequestOptions) super.a(option, value);
    }

    @NonNull
    @CheckResult
    public final AppRequestOptions withTransformation(@NonNull m<Bitmap> transformation) {
        return (AppRequestOptions) super.a(transformation);
    }

    @NonNull
    @CheckResult
    public final AppRequestOptions withOptions(@NonNull e requestOptions) {
        return (AppRequestOptions) super.a(requestOptions);
    }

    @NonNull
    @CheckResult
    public final AppRequestOptions withPriority(@NonNull com.bumptech.glide.i priority) {
        return (AppRequestOptions) super.a(priority);
    }


    @NonNull
    @CheckResult
    public final AppRequestOptions withPrimaryDrawable(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.a(resourceId);
    }

    @NonNull
    @CheckResult
    public final AppRequestOptions withStrategy(@NonNull com.bumptech.glide.b.b.i strategy) {
        return (AppRequestOptions) super.b(strategy);
    }

    @NonNull
    @CheckResult
    public final AppRequestOptions withKey(@NonNull h transformation) {
        return (AppRequestOptions) super.b(transformation);
    }

    @NonNull
    @CheckResult
    public final AppRequestOptions withResourceClass(@NonNull Class<?> resourceClass) {
        return (AppRequestOptions) super.b(resourceClass);
    }

    @NonNull
    @CheckResult
    public final AppRequestOptions withPrimaryFlag(boolean enabled) {
        return (AppRequestOptions) super.a(enabled);
    }

    @NonNull
    @CheckResult
    @Override
    public Object clone() throws CloneNotSupportedException {
        return cloneOptions();
    }

    @NonNull
    @CheckResult
    @Override
    public e d() {
        return cloneSnapshot();
    }

    @NonNull
    @CheckResult
    public final AppRequestOptions withSecondaryDrawable(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.b(resourceId);
    }

    @NonNull
    @CheckResult
    public final AppRequestOptions withSecondaryFlag(boolean enabled) {
        return (AppRequestOptions) super.b(enabled);
    }

    @NonNull
    @CheckResult
    @Override
    public e e() {
        return cloneCached();
    }

    @NonNull
    @CheckResult
    @Override
    public e f() {
        return cloneCentered();
    }

    @NonNull
    @CheckResult
    @Override
    public e g() {
        return cloneFitted();
    }

    @NonNull
    @CheckResult
    @Override
    public e h() {
        return cloneLocked();
    }

    @Override
    public e i() {
        return cloneDeferred();
    }

    @Override
    public e j() {
        return cloneLazy();
    }

}
