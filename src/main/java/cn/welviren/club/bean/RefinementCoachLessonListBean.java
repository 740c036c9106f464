/*
 * Holds one lesson list entry and turns it into two display beans. copy builds an
 * FmHome_NearListBean with price, title, subtitle, cover and head picture, and copy2nd builds a
 * HomeNear2ndContListBean with a smaller set. Both use appstyleId, not product_id, as the target's
 * id. Both only read this bean's fields, so they can be called in either order and any number of
 * times.
 */
package cn.welviren.club.bean;

import android.text.TextUtils;

import cn.welviren.club.utils.GzCharTool;

import java.util.Locale;

public class RefinementCoachLessonListBean
{

    /**
     * Public and separate from the data fields; neither copy nor copy2nd reads it.
     */
    public int flag_empty;

    private String appstyleId;
    private String courseLabel;
    private String coverPic;
    private String curriSlogans;
    private String deptName;
    private String headPic;
    private String period;
    private String product_id;
    private String product_name;
    private double product_price;

    /**
     * 转换为近期预约用 UI list 类型
     */
    public FmHome_NearListBean copy() {
        FmHome_NearListBean nearListBean = new FmHome_NearListBean();
        // appstyleId, not product_id, becomes the lesson id.
        nearListBean.setRefineCoachLessonId(getAppstyleId());
        //价格显示为 ¥xxxxx/xx节
        String price = String.format(Locale.CHINESE, "\u00a5%s/%s\u8282",
                GzCharTool.formatNum4SportRecord(product_price), getPeriod());
        // The first slot takes the number as formatted by GzCharTool.formatNum4SportRecord and the
        // second takes the period. A null period prints as the word null, since %s renders null
        // that way.
        nearListBean.setRefineCoachLessonPrice(price);
        //标题显示
        nearListBean.setRefineCoachLessonTitle(getProduct_name());
        //副标题
        String subt = String.format(Locale.CHINESE, "%s\n%s",
                TextUtils.isEmpty(getCourseLabel()) ? "" : getCourseLabel().replace(",", " "),
                TextUtils.isEmpty(getCurriSlogans()) ? "" : getCurriSlogans());
        // Each part is blanked when null or empty before the join, and commas in the label become
        // spaces. Example: label "a,b" and slogan "go" give "a b\ngo"; with both empty the
        // subtitle is just the newline.
        nearListBean.setRefineCoachLessonSubtitle(subt);
        //封面图片
        nearListBean.setRefineCoachLessonCover(getCoverPic());
        // The same fixed type value, 4, is set on every bean this method builds.
        nearListBean.setType(4);
        //品质课头像
        nearListBean.setRefineCoachLessonHead(getHeadPic());

        return nearListBean;
    }

    /**
     * 转为 2nd 首页 > 品质课内容
     *
     * @return
     */
    public HomeNear2ndContListBean copy2nd() {
        HomeNear2ndContListBean _cNear2nd = new HomeNear2ndContListBean();
        _cNear2nd.productId = getAppstyleId();
        _cNear2nd.cover = getCoverPic();
        _cNear2nd.name = getProduct_name();
        // Here commas become " | " rather than the spaces used in copy, so "a,b" gives "a | b",
        // and null or empty gives "". Slogans, price and period are not carried over.
        _cNear2nd.subTitle = TextUtils.isEmpty(getCourseLabel()) ? "" :
                getCourseLabel().replace(",", " | ");
        _cNear2nd.setRclHeader(getHeadPic());

        return _cNear2nd;
    }

    public String getAppstyleId() {
        return appstyleId;
    }

    public String getCourseLabel() {
        return courseLabel;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getCurriSlogans() {
        return curriSlogans;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getPeriod() {
        return period;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public double getProduct_price() {
        return product_price;
    }

    public void setAppstyleId(String appstyleId) {
        this.appstyleId = appstyleId;
    }

    public void setCourseLabel(String courseLabel) {
        this.courseLabel = courseLabel;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public void setCurriSlogans(String curriSlogans) {
        this.curriSlogans = curriSlogans;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_price(double product_price) {
        this.product_price = product_price;
    }
}
