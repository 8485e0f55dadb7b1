package qi.android.library;

public class NoTransitionFactory extends com.bumptech.glide.module.AppGlideModule {

    public NoTransitionFactory() {
        super();
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
