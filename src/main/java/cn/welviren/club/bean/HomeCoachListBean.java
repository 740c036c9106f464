/*
 * Holds one coach entry from the home feed and converts it into two other list models so existing
 * views can show it. copy maps price, count, name, duration, rating, label, id and tags onto an
 * FmHome_NearListBean. copy2nd builds a HomeNear2ndContListBean card and turns the text rating
 * into a float score with a fallback.
 */
package cn.welviren.club.bean;

import android.text.TextUtils;

import cn.welviren.club.bean.ldd.HomeCoachTagListBean;

import java.util.List;
import java.util.Locale;

public class HomeCoachListBean {
    private String appraiseLevel;
    private String coachId;
    private String coachLabel;
    private String coachName;
    private String headUrl;
    private String isnew;
    private int longTime;
    private int num;
    private double price;
    private List<HomeCoachTagListBean> tagList;

    /**
     * -1 means no local resource was given. Any other value comes from the int constructor or from
     * setLocalResId.
     */
    private int localResId = -1;

    public HomeCoachListBean() {
    }

    public HomeCoachListBean(int localResId) {
        this.localResId = localResId;
    }

    //转换还是旧的首页接口聚合数据
    public FmHome_NearListBean copy() {
        FmHome_NearListBean oldBean = new FmHome_NearListBean();
        oldBean.setPrice(getPrice());
        oldBean.setNum(getNum());
        oldBean.setCoachName(getCoachName());
        oldBean.setLongTime(getLongTime());
        oldBean.setAppraiseLevel(getAppraiseLevel());
        oldBean.setLabel(getCoachLabel());
        oldBean.setCoachId(getCoachId());
        // The tag list reference is shared with the new bean, not copied.
        oldBean.setTagList(getTagList());

        return oldBean;
    }

    //寻找最近首页团课相同的模型
    public HomeNear2ndContListBean copy2nd() {
        HomeNear2ndContListBean cont2nd = new HomeNear2ndContListBean();
        cont2nd.cover = getHeadUrl();
        cont2nd.productId = getCoachId();
        cont2nd.name = getCoachName();

        // An appraiseLevel of 4.5 gives score 4.5 and the subtitle 评分:4.50, and 0 gives 5.0. A
        // null or non-numeric value makes Float.parseFloat throw, and the catch then sets 5.0. A
        // negative value such as -1 is kept as is.
        float score;
        try {
            score = Float.parseFloat(getAppraiseLevel());
            if (score == 0) {
                score = 5.f;
            } else if (!TextUtils.isEmpty(getAppraiseLevel())) {
                score = Float.parseFloat(getAppraiseLevel());
            }
        } catch (Exception e) {
            score = 5.f;
        }

        // Locale.CHINESE fixes the decimal point, and %.2f rounds to two places, so 4.567 shows as
        // 4.57.
        cont2nd.subTitle = String.format(Locale.CHINESE, "评分:%.2f", score);
        cont2nd.setCoachScore(score);
        cont2nd.setCoachTags(getCoachLabel());
        cont2nd.setTagList(getTagList());

        return cont2nd;
    }

    public String getAppraiseLevel() {
        return appraiseLevel;
    }

    public String getCoachId() {
        return coachId;
    }

    public String getCoachLabel() {
        return coachLabel;
    }

    public String getCoachName() {
        return coachName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getIsnew() {
        return isnew;
    }

    public int getLocalResId() {
        return localResId;
    }

    public int getLongTime() {
        return longTime;
    }

    public int getNum() {
        return num;
    }

    public double getPrice() {
        return price;
    }

    public List<HomeCoachTagListBean> getTagList() {
        return tagList;
    }

    public void setAppraiseLevel(String appraiseLevel) {
        this.appraiseLevel = appraiseLevel;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public void setCoachLabel(String coachLabel) {
        this.coachLabel = coachLabel;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIsnew(String isnew) {
        this.isnew = isnew;
    }

    public void setLocalResId(int localResId) {
        this.localResId = localResId;
    }

    public void setLongTime(int longTime) {
        this.longTime = longTime;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setTagList(List<HomeCoachTagListBean> tagList) {
        this.tagList = tagList;
    }
}
