/*
 * Groups settings for three text parts, each with its own string, colour, size and int typeface,
 * plus a Context. It has public fields only and no logic.
 */
package cn.welviren.club.bean;

import android.content.Context;

/**
 * Describe:文字部分的属性设置bean类
 */

public class SpannableBean {

    public String firstT;
    public String secondT;
    public String thirdT;
    public int firstColor;
    public int secondColor;
    public int thirdColor;
    public float firstSize;
    public float secondSize;
    public float thirdSize;
    public Context context;
    public int fTypeFace;
    public int sTypeFace;
    public int tTypeFace;
}
