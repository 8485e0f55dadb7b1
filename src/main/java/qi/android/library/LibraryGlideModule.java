/*
 * Glide module of the library that turns off scanning the manifest for other Glide modules.
 */
package qi.android.library;

public class LibraryGlideModule extends com.bumptech.glide.module.AppGlideModule {

    public LibraryGlideModule() {
        super();
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
