/*
 * Drives the app's first run end to end. It finds the launcher activity through the package
 * manager, follows the intent it starts for a result into HelloActivity, and hands the result
 * back. It then builds the next started screen as HomeActivity. Robolectric only records started
 * activities, so each step reads the next intent from the previous activity's shadow and builds
 * that activity by hand. save draws each screen's decor view into a bitmap with native graphics on
 * the configured 360x640 dp xhdpi screen.
 */
package com.lorbenia.mqds;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.lorbenia.mqds.ui.window.hello.HelloActivity;
import com.lorbenia.mqds.ui.window.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: the server stand-in, then the app under Robolectric through its
 * manifest (LibraryApplication creates App and runs its onCreate) and its launcher intent, followed
 * to the home screen. Each screen it shows is saved as a PNG under target/screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @BeforeClass
    public static void server() {
        TestShop.startServer();
        System.out.println("server stand-in: " + System.getProperty("mqds.host"));
    }

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lorbenia.mqds");
        // The launcher is read from the manifest rather than named in code; if no launch intent
        // exists, this line throws a NullPointerException.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window, so the decor view is laid out and has a size for save to
        // draw.
        Activity welcome = Robolectric.buildActivity(launcher, launch).setup().visible().get();
        save(welcome, "welcome");

        // The welcome screen must have started the guide for a result; if it started nothing, the
        // call returns null and reading intent throws here.
        Intent guide = shadowOf(welcome).getNextStartedActivityForResult().intent;
        HelloActivity hello = Robolectric.buildActivity(HelloActivity.class, guide).setup().visible().get();
        save(hello, "guide");
        hello.binding.helloVpager.setCurrentItem(3);
        hello.binding.btnHelloGoHome.performClick();
        // Robolectric does not deliver the guide's result on its own, so it is handed to the
        // welcome screen by hand, after which that screen starts the next one.
        shadowOf(welcome).receiveResult(guide, Activity.RESULT_OK, null);

        Intent next = shadowOf(welcome).getNextStartedActivity();
        // The intent is built as HomeActivity whatever component it names, so a different next
        // screen is not caught here.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().visible().get();
        // let the home feed come back from the server
        TestShop.idle(3000);
        save(home, "home");
    }

    private static void save(Activity activity, String name) throws Exception {
        // Idling first runs pending posts such as layout passes and data callbacks, so the drawn
        // frame is current.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // createBitmap throws if the decor view has zero width or height, as it would for an
        // activity that was not made visible.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        // The mkdirs result is ignored; if the directory cannot be made, the FileOutputStream
        // below throws instead.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }
}
