// Replacement for NewbieGuide (com.app.hubert.guide.core.Builder): label, pages, and whether the
// guide shows again after it has been shown once.
package com.app.hubert.guide.core;

import android.app.Activity;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    final Activity activity;
    String label;
    boolean alwaysShow;
    int showCounts = 1;
    final List<GuidePage> pages = new ArrayList<>();

    public Builder(Activity activity) { this.activity = activity; }

    public Builder setLabel(String label) { this.label = label; return this; }

    public Builder alwaysShow(boolean b) { this.alwaysShow = b; return this; }

    public Builder setShowCounts(int count) { this.showCounts = count; return this; }

    public Builder addGuidePage(GuidePage page) { pages.add(page); return this; }

    public Controller build() {
        if (label == null || label.isEmpty()) throw new IllegalArgumentException("the param 'label' is missing, please call setLabel()");
        return new Controller(this);
    }

    public Controller show() {
        Controller c = build();
        c.show();
        return c;
    }
}
