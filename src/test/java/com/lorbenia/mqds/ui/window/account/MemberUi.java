/*
 * Drives screens the way a user would in Robolectric tests: finding the clickable row behind a
 * label, firing a pull-to-refresh, and walking the whole photo picker flow. row uses clickable to
 * climb from the matching text to a tappable ancestor. pickPhoto must run its steps in a fixed
 * order: picker dialog, permission request, then the camera or album result. Each step reads the
 * intent the screen started in the step before it. The method returns only after a fragment has
 * detached and the latest toast holds no error text.
 */
package com.lorbenia.mqds.ui.window.account;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.lorbenia.mqds.TestShop;
import com.lorbenia.mqds.ui.base.BaseDataBindingActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** What the member jobs' tests do as the user does it. */
public final class MemberUi {

    /** Where a tap on the label (a string shown in full) goes: the label or the row around it. */
    public static View row(View root, int label) {
        // findViewsWithText matches any view whose text contains the search text, ignoring case,
        // so the loop below keeps only exact matches.
        String text = root.getResources().getString(label);
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            // The first exact match that is clickable, or has a clickable ancestor, wins; matches
            // with no clickable view in their chain are skipped.
            if (text.equals(((TextView) view).getText().toString()) && clickable(view) != null) {
                return clickable(view);
            }
        }
        // A renamed or hidden label fails the test here instead of leading to a click on null.
        throw new AssertionError("no row labelled " + text);
    }

    /** The view or the first clickable one around it. */
    public static View clickable(View view) {
        // Stops with null once the parent is not a View, such as the view root, so callers must
        // handle null.
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    /** The user pulls the list down. */
    public static void pull(SwipeRefreshLayout layout) throws Exception {
        // The listener is private, so reflection reads it and calls onRefresh directly, with no
        // drag gesture and no spinner set.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /**
     * A real image through the screen's photo picker: the picker dialog (item 0 camera, 1 album), the system
     * granting the permissions, then the camera's or album's result; returns when the upload's loading is over.
     */
    public static void pickPhoto(BaseDataBindingActivity<?> screen, View opener, int item) throws Exception {
        // nanoTime gives every call its own file in the cache directory, so repeated picks do not
        // overwrite each other.
        File image = new File(screen.getCacheDir(), "picked" + System.nanoTime() + ".png");
        // A blank 64 by 48 RGB image written as PNG is enough to be a decodable photo.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", image);
        opener.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        // The first intent started for a result is the permission request; its names are sent back
        // with an all-zero results array, which is PERMISSION_GRANTED for each.
        Intent ask = shadowOf(screen).getNextStartedActivityForResult().intent;
        String[] perms = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(screen).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", perms)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[perms.length]));
        // The camera or album intent is started only after the grant, so this read has to come
        // after the receiveResult above.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        // the camera writes its photo where the screen asked; the album hands back the file's uri
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output != null) {
            // For the camera, the output uri is resolved to the file path the screen expects, and
            // the PNG is copied there before the result comes back.
            try (Cursor stored = screen.getContentResolver().query(output, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null)) {
                stored.moveToFirst();
                File photo = new File(stored.getString(0));
                // The directory may not exist yet; Files.copy also fails if the photo file is
                // already there.
                photo.getParentFile().mkdirs();
                Files.copy(image.toPath(), photo.toPath());
            }
        }
        AtomicBoolean loaded = new AtomicBoolean();
        // Registered before the result is delivered, so the detach that ends the upload's loading
        // cannot be missed; false leaves out nested fragments.
        screen.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDetached(FragmentManager fm, Fragment f) {
                loaded.set(true);
            }
        }, false);
        // The camera result carries no data, because the file is already in place; the album
        // result carries the image's file uri.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, output != null ? null : new Intent().setData(Uri.fromFile(image)));
        TestShop.waitFor(loaded::get);
        // String.valueOf turns a missing toast into "null", so contains never throws.
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("上传错误"));
    }
}
