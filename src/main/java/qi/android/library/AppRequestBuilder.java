package qi.android.library;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.e.e;
import com.bumptech.glide.e_2;
import com.bumptech.glide.k;
import com.bumptech.glide.l;

public class AppRequestBuilder<TranscodeType> extends k<TranscodeType> implements Cloneable {

    AppRequestBuilder(
            @NonNull e_2 glide,
            l requestManager,
            Class<TranscodeType> transcodeClass,
            Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public k a(@NonNull e requestOptions) {
        return applyOptions(requestOptions);
    }

    @NonNull
    @CheckResult
    @Override
    public k a(@Nullable Object model) {
        return loadModel(model);
    }

    @NonNull
    @CheckResult
    @Override
    public k a(@Nullable String string) {
        return loadString(string);
    }

    @NonNull
    @CheckResult
    @Override
    public k b() {
        return cloneBuilder();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public AppRequestBuilder<TranscodeType> applyOptions(@NonNull e options) {
        return (AppRequestBuilder<TranscodeType>) super.a(options);
    }

    @NonNull
    @CheckResult
    public AppRequestBuilder<TranscodeType> loadModel(@Nullable Object model) {
        return (AppRequestBuilder<TranscodeType>) super.a(model);
    }

    @NonNull
    @CheckResult
    public AppRequestBuilder<TranscodeType> loadString(@Nullable String string) {
        return (AppRequestBuilder<TranscodeType>) super.a(string);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public AppRequestBuilder<TranscodeType> cloneBuilder() {
        return (AppRequestBuilder<TranscodeType>) super.b();
    }

    @NonNull
    @CheckResult
    @Override
    public Object clone() throws CloneNotSupportedException {
        return cloneBuilder();
    }


}
