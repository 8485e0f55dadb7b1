/*
 * Holds process-wide state: a stack of every live activity, fed by lifecycle callbacks, and one
 * encrypted database session opened at startup. onCreate registers the activity callbacks, runs
 * the startup initializer only when it reports it is not ready, and then opens the database, so
 * getDaoSession returns null until onCreate has finished. appExit finishes every activity still
 * held in the stack and then empties it. The constructor stores the instance in a static field,
 * which getApp hands out.
 */
package com.lorbenia.mqds;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.app.startup.AppInitializer;
import com.lorbenia.mqds.db.DaoMaster;
import com.lorbenia.mqds.db.DaoSession;

import java.util.Stack;

import org.greenrobot.greendao.database.Database;

import qi.android.library.LibraryApplicationLike;

public class App extends LibraryApplicationLike {

    private static final boolean ENCRYPTED = true;
    /**
     * Activities in creation order. onActivityCreated adds them, onActivityDestroyed removes them,
     * and appExit reads them.
     */
    private static Stack<Activity> store = new Stack<>();
    /**
     * Set by the constructor, so getApp returns null until that has run.
     */
    private static App app;
    private DaoSession daoSession;

    public App(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
        app = this;
    }

    public static void appExit() {
        // The size is read once before the loop, and null entries are skipped rather than
        // finished.
        int len = store.size();
        for (int i = 0; i < len; i++) {
            if (store.get(i) != null) {
                store.get(i).finish();
            }
        }
        // Clearing leaves the stack empty once appExit returns. A later remove from
        // onActivityDestroyed then finds nothing and leaves the stack as it is.
        store.clear();
    }

    public static App getApp() {
        return app;
    }

    private void initDB() {
        // An upgrade keeps the stored rows: it only creates the tables that are missing.
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(getAppContext(), "app-db-encrypted") {
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                DaoMaster.createAllTables(db, true);
            }
        };
        Database db = helper.getEncryptedWritableDb("YOUR_DB_PASSWORD");
        // Every DAO taken from this session works on the one writable database opened above.
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered first in onCreate, so activities created from here on are recorded in the
        // stack.
        getAppContext().registerActivityLifecycleCallbacks(new ActivityStackCallbacks());
        if (!AppInitializer.isReady(getAppContext())) {
            AppInitializer.prepare(getAppContext());
        }
        // The database is opened last, on the calling thread, after the initializer step.
        initDB();
    }

    /**
     * Only the created and destroyed events change the stack; the other callbacks do nothing.
     */
    private class ActivityStackCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            store.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            store.remove(activity);
        }
    }
}
