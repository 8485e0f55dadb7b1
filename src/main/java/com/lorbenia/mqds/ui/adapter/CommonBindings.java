/*
 * Groups static helpers for layouts. They turn order status codes into labels and millisecond
 * timestamps into date strings, and two binding adapters pass image URLs to the shared
 * ImageLoader.
 */
package com.lorbenia.mqds.ui.adapter;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import java.text.SimpleDateFormat;
import java.util.Locale;

import qi.android.library.widget.image.ImageLoader;

public class CommonBindings {

    public static String orderStatusText(int status) {
        // A code without a case, such as 0 or 4, matches no branch and returns the empty string.
        String statusTip = "";
        switch (status) {
            case 1:
                statusTip = "待付款";
                break;
            case 2:
                statusTip = "待发货";
                break;
            case 3:
                statusTip = "已发货";
                break;
            case 5:
                statusTip = "已完成";
                break;
            case 6:
                statusTip = "已取消";
                break;
        }
        return statusTip;
    }

    public static String formatDate(long time) {
        // format(Object) reads the long as milliseconds since the epoch in the default time zone;
        // creating a formatter per call keeps SimpleDateFormat's mutable state unshared.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(time);
    }

    public static String formatDateTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(time);
    }

    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView view, String url) {
        ImageLoader.getInstance().loadImage(url, view);
    }

    @BindingAdapter("roundImageUrl")
    public static void loadRoundImage(ImageView view, String url) {
        ImageLoader.getInstance().loadRoundImage(url, view);
    }
}
