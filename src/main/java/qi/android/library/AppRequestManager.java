package qi.android.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.e.e;
import com.bumptech.glide.e_2;
import com.bumptech.glide.k;
import com.bumptech.glide.l;
import com.bumptech.glide.manager.h;
import com.bumptech.glide.manager.m;

public class AppRequestManager extends l {

    public AppRequestManager(@NonNull e_2 glide, @NonNull h lifecycle, @NonNull m treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    @Override
    public k a(@NonNull Class resourceClass) {
        return asType(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public k a(@Nullable String string) {
        return loadString(string);
    }

    @Override
    protected void a(@NonNull e requestOptions) {
        if(requestOptions instanceof AppRequestOptions) {
            super.a(requestOptions);
        } else {
            super.a(new AppRequestOptions().withOptions(requestOptions));
        }
    }

    @NonNull
    @CheckResult
    public AppRequestBuilder<Drawable> loadString(@Nullable String string) {
        return (AppRequestBuilder<Drawable>) super.a(string);
    }

    @NonNull
    @CheckResult
    public <ResourceType> AppRequestBuilder<ResourceType> asType(Class<ResourceType> resourceClass) {
        return new AppRequestBuilder<>(a, this, resourceClass, b);
    }

    @NonNull
    @CheckResult
    @Override
    public k f() {
        return asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public k g() {
        return asDrawable();
    }

    @NonNull
    @CheckResult
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>) super.f();
    }

    @NonNull
    @CheckResult
    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.g();
    }
}
