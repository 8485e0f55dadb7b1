/*
 * Application entry that hands startup to Tinker, enabling every patch type and naming the
 * delegate and loader classes.
 */
package qi.android.library;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public class LibraryApplication extends TinkerApplication {

    public LibraryApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.lorbenia.mqds.App",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
