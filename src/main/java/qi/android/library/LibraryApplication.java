package qi.android.library;

import com.tencent.tinker.loader.app.TinkerApplication;

public class LibraryApplication extends TinkerApplication {

    public LibraryApplication() {
        super(7, "com.lorbenia.mqds.App",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
