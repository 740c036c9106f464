// Replacement for NewbieGuide (com.app.hubert.guide.core.Controller): lays each page's layout over
// the activity's content on a dimmed background; a tap (or a tap on a dismiss view) goes to the
// next page, and after the last the mask goes. How often a label was shown is kept in the
// "NewbieGuide" preferences; it shows no more once its count is reached unless alwaysShow.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

public class Controller {
    private final Builder b;
    private FrameLayout mask;
    private int index;

    Controller(Builder b) { this.b = b; }

    public void show() {
        SharedPreferences sp = b.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        int shown = sp.getInt(b.label, 0);
        if (!b.alwaysShow && shown >= b.showCounts) return;
        if (b.pages.isEmpty() || b.activity.isFinishing()) return;
        sp.edit().putInt(b.label, shown + 1).apply();
        ViewGroup content = b.activity.findViewById(android.R.id.content);
        if (content == null) return;
        mask = new FrameLayout(b.activity);
        mask.setClickable(true);
        content.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        index = 0;
        showPage();
    }

    private void showPage() {
        GuidePage page = b.pages.get(index);
        mask.removeAllViews();
        mask.setBackgroundColor(page.getBackgroundColor());
        if (page.getLayoutResId() != 0)
            LayoutInflater.from(b.activity).inflate(page.getLayoutResId(), mask, true);
        View.OnClickListener next = v -> {
            if (++index < b.pages.size()) showPage();
            else remove();
        };
        if (page.getClickToDismissIds().length == 0) mask.setOnClickListener(next);
        else for (int id : page.getClickToDismissIds()) {
            View v = mask.findViewById(id);
            if (v != null) v.setOnClickListener(next);
        }
    }

    public void remove() {
        if (mask != null && mask.getParent() instanceof ViewGroup) ((ViewGroup) mask.getParent()).removeView(mask);
        mask = null;
    }

    public static void resetLabel(Context context, String label) {
        context.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE).edit().remove(label).apply();
    }
}
