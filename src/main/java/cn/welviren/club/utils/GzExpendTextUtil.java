/*
 * Shows a moment's text and, once it has been laid out, folds it to six lines ending in a
 * clickable 全文 link if it is longer. createString sets the full text with no line limit and posts
 * collapseIfLong. collapseIfLong measures the laid-out lines, cuts the text and installs
 * CanotScrollLinkMovementMethod so that only the link takes taps. showAll opens the whole text in
 * a dialog and passes the dialog and the tapped view to the listener.
 */
package cn.welviren.club.utils;

import android.app.AlertDialog;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.welviren.club.callback.GzDialogClickListener;

/**
 * 动态文字折叠: a moment's text longer than MAX_LINES lines is cut to those lines and ends in a
 * "全文" link; the link opens the whole text in a dialog and tells the listener (e.g. to record the
 * MOMENT_ALLTXT view).
 */
public class GzExpendTextUtil {

    private static final int MAX_LINES = 6;
    private static final String MORE = "...全文";

    private final TextView tv;
    private final String content;
    private final GzDialogClickListener listener;

    public GzExpendTextUtil(TextView tv, String content, GzDialogClickListener listener) {
        this.tv = tv;
        this.content = content == null ? "" : content;
        this.listener = listener;
    }

    public void createString() {
        // Lifting the line limit first lets the line count reflect the whole text, including when
        // this view was folded before.
        tv.setMaxLines(Integer.MAX_VALUE);
        tv.setText(content);
        // Posted so the check runs after the view has laid out the new text.
        tv.post(this::collapseIfLong);
    }

    private void collapseIfLong() {
        if (tv.getLayout() == null || tv.getLineCount() <= MAX_LINES) return;
        int end = tv.getLayout().getLineEnd(MAX_LINES - 1);
        // Makes room for the five-character suffix. If line six ends at offset 120, the text keeps
        // 115 characters followed by ...全文. A cut below 0 becomes 0.
        int cut = Math.max(0, Math.min(content.length(), end) - MORE.length());
        SpannableStringBuilder ssb = new SpannableStringBuilder(TextUtils.substring(content, 0, cut));
        int start = ssb.length();
        ssb.append(MORE);
        // The span starts after the three dots, so only 全文 is blue, without underline, and
        // clickable.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                showAll(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#4A90E2"));
                ds.setUnderlineText(false);
            }
        }, start + 3, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(ssb);
        tv.setMovementMethod(CanotScrollLinkMovementMethod.instance());
    }

    private void showAll(View v) {
        AlertDialog dialog = new AlertDialog.Builder(tv.getContext())
                .setMessage(content)
                .setPositiveButton("知道了", null)
                .show();
        if (listener != null) listener.onClick(dialog, v);
    }
}
