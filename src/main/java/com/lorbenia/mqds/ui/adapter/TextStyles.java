/*
 * Applies strikethrough or underline to a TextView by changing flags on its own paint.
 */
package com.lorbenia.mqds.ui.adapter;

import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.TextView;

public class TextStyles {
    public static void applyStrikeThrough(TextView textView) {
        TextPaint tp = textView.getPaint();
        // setFlags replaces every existing paint flag, including anti-aliasing, which the next
        // line switches back on.
        tp.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tp.setAntiAlias(true);
    }

    public static void applyUnderline(TextView textView) {
        TextPaint tp = textView.getPaint();
        tp.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tp.setAntiAlias(true);
    }
}
