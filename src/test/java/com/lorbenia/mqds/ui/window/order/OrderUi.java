/*
 * Shared helpers that let the order tests act through the real UI. They open a mine-tab shortcut,
 * switch the order-history pager, read a BaseQuickAdapter's data, lay out lists to reach a row's
 * child view, and pick a photo from the album. Robolectric gives a RecyclerView no rows until it
 * is laid out, so shortcut and child lay out before touching rows. Steps that depend on the
 * network wait through TestShop.waitFor, so callers must have started the test server and logged
 * in.
 */
package com.lorbenia.mqds.ui.window.order;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.TestShop;
import com.lorbenia.mqds.databinding.ActivityOrderHistoryBinding;
import com.lorbenia.mqds.ui.base.BaseDataBindingActivity;
import com.lorbenia.mqds.ui.widget.ninephoto.SortableNinePhotoLayout;
import com.lorbenia.mqds.ui.window.home.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/** What the order screens' tests do as the user does it. */
public final class OrderUi {

    /** Taps the mine tab's shortcut with that label; returns the intent it starts. */
    public static Intent shortcut(int label) {
        // A fresh HomeActivity on each call means the intent returned is the only one that home
        // has started.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.navigation_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = home.findViewById(R.id.content).findViewById(R.id.list);
        layout(list);
        ArrayList<View> found = new ArrayList<>();
        // Matches views whose shown text contains the label and clicks the first; the label must
        // be inside the laid-out area, or get(0) throws.
        list.findViewsWithText(found, home.getString(label), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** The list of the order pager's tab at position, once its first page came in. */
    public static RecyclerView tab(BaseDataBindingActivity<ActivityOrderHistoryBinding> activity, int position) throws Exception {
        activity.binding.viewPagerOrderHistory.setCurrentItem(position);
        // The tag follows FragmentPagerAdapter's naming of pager id and position; for example,
        // position 2 gives android:switcher:<pager id>:2.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.viewPager_order_history + ":" + position);
        RecyclerView list = fragment.getView().findViewById(R.id.list_order_history);
        // Returns only after the tab's first page has arrived, so callers can index rows straight
        // away.
        TestShop.waitFor(() -> !data(list).isEmpty());
        return list;
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> data(RecyclerView list) {
        // Unchecked cast: T is whatever the caller expects the adapter to hold, and a wrong T
        // fails only when an element is used.
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    public static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** The child view of the row at adapter position, with the list laid out. */
    public static View child(RecyclerView list, int position, int id) {
        // Scrolling first puts the row at position inside the laid-out window, so it has a view
        // holder.
        list.scrollToPosition(position);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * A real image picked from the album through the photo layout's add cell: the picker dialog,
     * the storage permissions granted, then the album's result; returns once the layout holds it.
     */
    public static void pickPhoto(BaseDataBindingActivity<?> screen, SortableNinePhotoLayout photos) throws Exception {
        // nanoTime makes each file name unique, so repeated picks don't overwrite an earlier
        // image.
        File image = new File(screen.getCacheDir(), "picked" + System.nanoTime() + ".png");
        // Writes a real 64 by 48 PNG, so the image can be decoded and uploaded.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", image);
        int count = photos.getImgData().size();
        // The add cell comes after the existing photos, at index count.
        child(photos, count, R.id.iv_item_nine_photo_photo).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // Grants every requested permission: a zero-filled int array means PERMISSION_GRANTED for
        // each one.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Answers the album request with the image's file URI, as a picker would.
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The layout holding more photos than before is the sign that the pick was handled.
        TestShop.waitFor(() -> photos.getImgData().size() > count);
    }
}
