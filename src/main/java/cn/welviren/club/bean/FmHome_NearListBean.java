/*
 * A flat, mutable bean that can stand for any one entry of the home list. It holds the union of
 * fields for group lessons, membership cards, banners, activities and refined coach lessons, plus
 * nested lists for sections that show several items. The int type field tells which kind an
 * instance carries; the copy methods in FmHomeListBean's nested classes build instances and set
 * it. Every member is a plain field with a getter and setter, with no validation and no link
 * between members. Fields a given kind does not use stay null for objects and 0 for numbers.
 */
package cn.welviren.club.bean;

import cn.welviren.club.bean.ldd.ActivityActivityDataBean;
import cn.welviren.club.bean.ldd.HomeCoachTagListBean;

import java.util.List;

public class FmHome_NearListBean {

    /**
     * Because of the import, elements here are cn.welviren.club.bean.ldd.ActivityActivityDataBean,
     * the type FmHomeListBean.ActivityActivityDataBean.copy() returns. FmHomeListBean stores the
     * nested type instead, so each element must be converted before it goes into this list.
     */
    private List<ActivityActivityDataBean> activityData;
    /**
     * Same element type as FmHomeListBean.bannerlist, so that list can be assigned here directly.
     */
    private List<FmHomeBannerBean> banners;
    private List<HomeCoachListBean> coachlist;
    /**
     * Holds HomeNear2ndContListBean items, the type GroupListBean.copy2nd() produces.
     */
    private List<HomeNear2ndContListBean> cont2ndList;
    private List<HomeCoachTagListBean> tagList;

    /**
     * activityId and showType, like h5Url, picUrl, titleText, activityTitle and activityType
     * below, are not written by ActivityActivityDataBean.copy(), which builds the ldd class
     * instead.
     */
    private String activityId;
    private String curriculumId;
    private String expendingId;
    private String isnew;
    private String isSeat;
    private String memberShipType;
    private String membershiptypeId;
    private String showType;

    private String coachName;
    /**
     * Receives a membership card's description. Only the desption spelling exists here, without
     * the getDescription alias that the card class has.
     */
    private String desption;
    private String h5Url;
    private String lineStatus;
    /**
     * Group-lesson picture taken from GroupListBean.getPic, where the value is stored by
     * setPicUrl; separate from picUrl below.
     */
    private String pic;
    private String storeId;
    private String storeName;
    private String styleId;
    private String survey1;
    private String survey2;
    private String usedDate;
    /**
     * For banner entries, holds the banner's raw type string, while type holds the mapped code 9
     * or 3.
     */
    private String adsType;
    /**
     * imageUrl, addressUrl and title are filled from a BannerListBean by its copy().
     */
    private String imageUrl;
    private String addressUrl;
    private String appraiseLevel;

    private String curriculumName;
    private String membershiptypeName;

    private String activityTitle;
    private String activityType;

    private String title;

    private String picUrl;
    private String titleText;

    private String label;
    private String splitName;

    /**
     * The int and double fields below read 0 until set, which cannot be told apart from a real
     * zero count or price.
     */
    private int isAvailableStore;
    private int longTime;
    private int num;
    private int storeNum;
    /**
     * Lower-case c here; GroupListBean.copy() fills it from getSumCount.
     */
    private int sumcount;

    private int validity;
    /**
     * Lower-case y here; GroupListBean.copy() fills it from getyCount.
     */
    private int ycount;
    private int lineNum;

    /**
     * A double, filled from both GroupListBean and MembercardlistBean prices;
     * refineCoachLessonPrice below is a separate String.
     */
    private double price;
    private int splitType;
    /**
     * Kind code set by FmHomeListBean copies: 0 for group lessons, 2 for membership cards, 9 for a
     * banner whose type is "1" and 3 for any other banner.
     */
    private int type;

    /**
     * The refined-coach-lesson fields and coachId are all Strings, the price included, and none of
     * the copy methods in FmHomeListBean writes them.
     */
    private String refineCoachLessonId;
    private String refineCoachLessonTitle;
    private String refineCoachLessonHead;
    private String refineCoachLessonCover;
    private String refineCoachLessonPrice;
    private String refineCoachLessonSubtitle;
    private String coachId;

    public List<ActivityActivityDataBean> getActivityData() {
        return activityData;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getAddressUrl() {
        return addressUrl;
    }

    public String getAdsType() {
        return adsType;
    }

    public String getAppraiseLevel() {
        return appraiseLevel;
    }

    public List<FmHomeBannerBean> getBanners() {
        return banners;
    }

    public String getCoachId() {
        return coachId;
    }

    public String getCoachName() {
        return coachName;
    }

    public List<HomeCoachListBean> getCoachlist() {
        return coachlist;
    }

    public List<HomeNear2ndContListBean> getCont2ndList() {
        return cont2ndList;
    }

    public String getCurriculumId() {
        return curriculumId;
    }

    public String getCurriculumName() {
        return curriculumName;
    }

    public String getDesption() {
        return desption;
    }

    public String getExpendingId() {
        return expendingId;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsAvailableStore() {
        return isAvailableStore;
    }

    public String getIsSeat() {
        return isSeat;
    }

    public String getIsnew() {
        return isnew;
    }

    public String getLabel() {
        return label;
    }

    public int getLineNum() {
        return lineNum;
    }

    public String getLineStatus() {
        return lineStatus;
    }

    public int getLongTime() {
        return longTime;
    }

    public String getMemberShipType() {
        return memberShipType;
    }

    public String getMembershiptypeId() {
        return membershiptypeId;
    }

    public String getMembershiptypeName() {
        return membershiptypeName;
    }

    public int getNum() {
        return num;
    }

    public String getPic() {
        return pic;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public double getPrice() {
        return price;
    }

    public String getRefineCoachLessonCover() {
        return refineCoachLessonCover;
    }

    public String getRefineCoachLessonHead() {
        return refineCoachLessonHead;
    }

    public String getRefineCoachLessonId() {
        return refineCoachLessonId;
    }

    public String getRefineCoachLessonPrice() {
        return refineCoachLessonPrice;
    }

    public String getRefineCoachLessonSubtitle() {
        return refineCoachLessonSubtitle;
    }

    public String getRefineCoachLessonTitle() {
        return refineCoachLessonTitle;
    }

    public String getShowType() {
        return showType;
    }

    public String getSplitName() {
        return splitName;
    }

    public int getSplitType() {
        return splitType;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getStoreNum() {
        return storeNum;
    }

    public String getStyleId() {
        return styleId;
    }

    public int getSumcount() {
        return sumcount;
    }

    public String getSurvey1() {
        return survey1;
    }

    public String getSurvey2() {
        return survey2;
    }

    public List<HomeCoachTagListBean> getTagList() {
        return tagList;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleText() {
        return titleText;
    }

    /**
     * Returns 0 both for a group-lesson copy and for a bean never given a type, so 0 alone does
     * not prove the bean came from GroupListBean.copy().
     */
    public int getType() {
        return type;
    }

    public String getUsedDate() {
        return usedDate;
    }

    public int getValidity() {
        return validity;
    }

    public int getYcount() {
        return ycount;
    }

    public void setActivityData(List<ActivityActivityDataBean> activityData) {
        this.activityData = activityData;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setAddressUrl(String addressUrl) {
        this.addressUrl = addressUrl;
    }

    public void setAdsType(String adsType) {
        this.adsType = adsType;
    }

    public void setAppraiseLevel(String appraiseLevel) {
        this.appraiseLevel = appraiseLevel;
    }

    public void setBanners(List<FmHomeBannerBean> banners) {
        this.banners = banners;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public void setCoachlist(List<HomeCoachListBean> coachlist) {
        this.coachlist = coachlist;
    }

    public void setCont2ndList(List<HomeNear2ndContListBean> cont2ndList) {
        this.cont2ndList = cont2ndList;
    }

    public void setCurriculumId(String curriculumId) {
        this.curriculumId = curriculumId;
    }

    public void setCurriculumName(String curriculumName) {
        this.curriculumName = curriculumName;
    }

    public void setDesption(String desption) {
        this.desption = desption;
    }

    public void setExpendingId(String expendingId) {
        this.expendingId = expendingId;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsAvailableStore(int isAvailableStore) {
        this.isAvailableStore = isAvailableStore;
    }

    public void setIsSeat(String isSeat) {
        this.isSeat = isSeat;
    }

    public void setIsnew(String isnew) {
        this.isnew = isnew;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLineNum(int lineNum) {
        this.lineNum = lineNum;
    }

    public void setLineStatus(String lineStatus) {
        this.lineStatus = lineStatus;
    }

    public void setLongTime(int longTime) {
        this.longTime = longTime;
    }

    public void setMemberShipType(String memberShipType) {
        this.memberShipType = memberShipType;
    }

    public void setMembershiptypeId(String membershiptypeId) {
        this.membershiptypeId = membershiptypeId;
    }

    public void setMembershiptypeName(String membershiptypeName) {
        this.membershiptypeName = membershiptypeName;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setRefineCoachLessonCover(String refineCoachLessonCover) {
        this.refineCoachLessonCover = refineCoachLessonCover;
    }

    public void setRefineCoachLessonHead(String refineCoachLessonHead) {
        this.refineCoachLessonHead = refineCoachLessonHead;
    }

    public void setRefineCoachLessonId(String refineCoachLessonId) {
        this.refineCoachLessonId = refineCoachLessonId;
    }

    public void setRefineCoachLessonPrice(String refineCoachLessonPrice) {
        this.refineCoachLessonPrice = refineCoachLessonPrice;
    }

    public void setRefineCoachLessonSubtitle(String refineCoachLessonSubtitle) {
        this.refineCoachLessonSubtitle = refineCoachLessonSubtitle;
    }

    public void setRefineCoachLessonTitle(String refineCoachLessonTitle) {
        this.refineCoachLessonTitle = refineCoachLessonTitle;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setSplitName(String splitName) {
        this.splitName = splitName;
    }

    public void setSplitType(int splitType) {
        this.splitType = splitType;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreNum(int storeNum) {
        this.storeNum = storeNum;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public void setSumcount(int sumcount) {
        this.sumcount = sumcount;
    }

    public void setSurvey1(String survey1) {
        this.survey1 = survey1;
    }

    public void setSurvey2(String survey2) {
        this.survey2 = survey2;
    }

    public void setTagList(List<HomeCoachTagListBean> tagList) {
        this.tagList = tagList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    /**
     * Accepts any int; nothing ties the code to the fields actually filled, so a caller setting it
     * by hand must keep it consistent with the codes the copy methods use.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setUsedDate(String usedDate) {
        this.usedDate = usedDate;
    }

    public void setValidity(int validity) {
        this.validity = validity;
    }

    public void setYcount(int ycount) {
        this.ycount = ycount;
    }
}
