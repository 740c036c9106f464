/*
 * Holds one body-composition record whose string and double fields are filled through setters, and
 * turns it into display rows. copy2List reads fifteen of the fields through their getters and
 * wraps each in a BodyDataOtherListBean name/value pair with a Chinese label, so a list view can
 * show them without knowing the field layout. Numeric values are stored as doubles and get a kg
 * suffix. Text values either pass through unchanged or have kg appended.
 */
package cn.welviren.club.bean;

import java.util.ArrayList;
import java.util.List;

public class FmUserDataBodyOtherBean {
    private String exf;
    private String fee;
    private String fmmapp;
    private String fmmappInfo;
    private String gslm;
    private String inf;
    private String nzffm;
    private String weightValue;
    private String whr;
    private String whrInfo;
    /**
     * The eight limb values are doubles, so an unset one reads as 0.0 and copy2List shows it as
     * 0.0kg rather than a blank.
     */
    private double ysffm;
    private double yswater;
    private double yxffm;
    private double yxwater;
    private double zsffm;
    private double zswater;
    private double zxffm;
    private double zxwater;


    /**
     * Builds a new list on every call in a fixed order, so row positions stay stable for any
     * adapter that indexes them. Rows for weightValue, nzffm, fee and fmmappInfo pass the string
     * as is, which may be null. Every other row appends kg by string concatenation: a double of
     * 12.5 becomes 12.5kg, 3.0 becomes 3.0kg, and a null string field such as gslm becomes nullkg.
     * The rows hold only strings, so later setter calls do not change rows already built.
     */
    public List<BodyDataOtherListBean> copy2List() {
        List<BodyDataOtherListBean> others = new ArrayList<>();
        others.add(new BodyDataOtherListBean("身体水分率", getWeightValue()));
        others.add(new BodyDataOtherListBean("内脏脂肪指数", getNzffm()));
        others.add(new BodyDataOtherListBean("水肿指数", getFee()));
        others.add(new BodyDataOtherListBean("左上肢脂肪", getZsffm() + "kg"));
        others.add(new BodyDataOtherListBean("右上肢脂肪", getYsffm() + "kg"));
        others.add(new BodyDataOtherListBean("左下肢脂肪", getZxffm() + "kg"));
        others.add(new BodyDataOtherListBean("右下肢脂肪", getYxffm() + "kg"));
        others.add(new BodyDataOtherListBean("细胞内液", getInf() + "kg"));
        others.add(new BodyDataOtherListBean("细胞外液", getExf() + "kg"));
        others.add(new BodyDataOtherListBean("左上肢水分", getZswater() + "kg"));
        others.add(new BodyDataOtherListBean("右上肢水分", getYswater() + "kg"));
        others.add(new BodyDataOtherListBean("左下肢水分", getZxwater() + "kg"));
        others.add(new BodyDataOtherListBean("右下肢水分", getYxwater() + "kg"));
        others.add(new BodyDataOtherListBean("无机盐营养", getFmmappInfo()));
        others.add(new BodyDataOtherListBean("骨骼肌", getGslm() + "kg"));

        return others;
    }


    //名称与数值的列表条目
    public static class BodyDataOtherListBean {
        /**
         * Both fields are public and mutable. name is the label and value is the already formatted
         * text, so nothing is parsed again when a row is shown.
         */
        public String name;
        public String value;

        public BodyDataOtherListBean(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }


    public String getExf() {
        return exf;
    }

    public String getFee() {
        return fee;
    }

    public String getFmmapp() {
        return fmmapp;
    }

    public String getFmmappInfo() {
        return fmmappInfo;
    }

    public String getGslm() {
        return gslm;
    }

    public String getInf() {
        return inf;
    }

    public String getNzffm() {
        return nzffm;
    }

    public String getWeightValue() {
        return weightValue;
    }

    public String getWhr() {
        return whr;
    }

    public String getWhrInfo() {
        return whrInfo;
    }

    public double getYsffm() {
        return ysffm;
    }

    public double getYswater() {
        return yswater;
    }

    public double getYxffm() {
        return yxffm;
    }

    public double getYxwater() {
        return yxwater;
    }

    public double getZsffm() {
        return zsffm;
    }

    public double getZswater() {
        return zswater;
    }

    public double getZxffm() {
        return zxffm;
    }

    public double getZxwater() {
        return zxwater;
    }

    public void setExf(String exf) {
        this.exf = exf;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setFmmapp(String fmmapp) {
        this.fmmapp = fmmapp;
    }

    public void setFmmappInfo(String fmmappInfo) {
        this.fmmappInfo = fmmappInfo;
    }

    public void setGslm(String gslm) {
        this.gslm = gslm;
    }

    public void setInf(String inf) {
        this.inf = inf;
    }

    public void setNzffm(String nzffm) {
        this.nzffm = nzffm;
    }

    public void setWeightValue(String weightValue) {
        this.weightValue = weightValue;
    }

    public void setWhr(String whr) {
        this.whr = whr;
    }

    public void setWhrInfo(String whrInfo) {
        this.whrInfo = whrInfo;
    }

    public void setYsffm(double ysffm) {
        this.ysffm = ysffm;
    }

    public void setYswater(double yswater) {
        this.yswater = yswater;
    }

    public void setYxffm(double yxffm) {
        this.yxffm = yxffm;
    }

    public void setYxwater(double yxwater) {
        this.yxwater = yxwater;
    }

    public void setZsffm(double zsffm) {
        this.zsffm = zsffm;
    }

    public void setZswater(double zswater) {
        this.zswater = zswater;
    }

    public void setZxffm(double zxffm) {
        this.zxffm = zxffm;
    }

    public void setZxwater(double zxwater) {
        this.zxwater = zxwater;
    }


}
