// Replacement for NewbieGuide (com.app.hubert.guide.model.GuidePage): one page of a guide, a layout
// shown over the screen.
package com.app.hubert.guide.model;

public class GuidePage {
    private int layoutResId;
    private int[] clickToDismissIds = new int[0];
    private int backgroundColor = 0xB0000000;

    public static GuidePage newInstance() { return new GuidePage(); }

    public GuidePage setLayoutRes(int resId, int... idsClickToDismiss) {
        this.layoutResId = resId;
        this.clickToDismissIds = idsClickToDismiss == null ? new int[0] : idsClickToDismiss;
        return this;
    }

    public GuidePage setBackgroundColor(int color) { this.backgroundColor = color; return this; }

    public int getLayoutResId() { return layoutResId; }
    public int[] getClickToDismissIds() { return clickToDismissIds; }
    public int getBackgroundColor() { return backgroundColor; }
}
