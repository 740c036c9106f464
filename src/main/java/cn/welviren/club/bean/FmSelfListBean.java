/*
 * Pairs a Drawable with a display name in public mutable fields; the no-arg constructor leaves
 * both null.
 */
package cn.welviren.club.bean;

import android.graphics.drawable.Drawable;

public class FmSelfListBean {

    public Drawable resId;
    public String name;

    public FmSelfListBean() {
    }

    public FmSelfListBean(Drawable resId, String name) {
        this.resId = resId;
        this.name = name;
    }

}
