/*
 * Narrows Glide's RequestBuilder so that apply, both load overloads and clone return an
 * AppRequestBuilder. Each override forwards to a public method of its own, which calls the
 * superclass version and casts the result. The casts rely on the superclass returning this builder
 * or a clone of it, which keeps the runtime class. Instances come from AppRequestManager.asType.
 */
package qi.android.library;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private, so builders are made inside this package, as AppRequestManager.asType does.
     */
    AppRequestBuilder(
            @NonNull Glide glide,
            RequestManager requestManager,
            Class<TranscodeType> transcodeClass,
            Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder<TranscodeType> apply(@NonNull RequestOptions requestOptions) {
        return applyOptions(requestOptions);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder<TranscodeType> load(@Nullable Object model) {
        return loadModel(model);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder<TranscodeType> load(@Nullable String string) {
        return loadString(string);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder<TranscodeType> clone() {
        return cloneBuilder();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public AppRequestBuilder<TranscodeType> applyOptions(@NonNull RequestOptions options) {
        // Calls super.apply rather than apply, because apply forwards here and would otherwise
        // recurse without end; the same holds for the load and clone pairs below.
        return (AppRequestBuilder<TranscodeType>) super.apply(options);
    }

    @NonNull
    @CheckResult
    public AppRequestBuilder<TranscodeType> loadModel(@Nullable Object model) {
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    @NonNull
    @CheckResult
    public AppRequestBuilder<TranscodeType> loadString(@Nullable String string) {
        return (AppRequestBuilder<TranscodeType>) super.load(string);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public AppRequestBuilder<TranscodeType> cloneBuilder() {
        // super.clone keeps the runtime class, so the copy is still an AppRequestBuilder and the
        // cast holds.
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }


}
