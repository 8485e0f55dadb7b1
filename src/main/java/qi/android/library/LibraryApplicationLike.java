/*
 * Tinker application delegate that sets up the app's shared services. The constructor keeps the
 * Application in a static field. When the base context attaches, it installs MultiDex and then
 * Bugly's Tinker hook. onCreate then starts Bugly, points the network layer at the server base
 * path, configures logging and initializes preferences.
 */
package qi.android.library;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.multidex.MultiDex;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.tinker.loader.app.DefaultApplicationLike;

import qi.android.library.network.NetWorkRequest;
import qi.android.library.network.okhttp.impl.NetworkSource;
import qi.android.library.utils.L;
import qi.android.library.utils.PreferenceUtils;

public class LibraryApplicationLike extends DefaultApplicationLike {

    /**
     * Static so that code without a Context can reach the application; it is null until the
     * constructor runs.
     */
    private static Application mApplication;

    public LibraryApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime,
                           long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag,
                applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
        mApplication = application;
    }

    public static Application getAppContext(){ return mApplication; }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // MultiDex goes first so that classes in secondary dex files can load before the Tinker
        // hook runs.
        MultiDex.install(base);
        Beta.installTinker(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The last argument turns off Bugly's debug mode.
        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", false);
        // The server's address: the system property mqds.host points the app at another machine
        NetWorkRequest.init(new NetworkSource(System.getProperty("mqds.host", "http://203.0.113.10/") + "mqds/"));
        // Logging configuration
        new L.LogConfigBuilder()
                .setLogLevel(16).setLogEnabled(true).setConsoleEnabled(true);
        // Uses the field set by the constructor, which runs before onCreate, so the value is not
        // null here.
        PreferenceUtils.init(mApplication);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks){
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }
}
