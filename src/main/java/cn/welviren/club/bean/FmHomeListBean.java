/*
 * Models the home-screen response body: FmHomeListBean inherits from BaseRespose and holds one
 * list per home section plus a store-availability flag, all filled through plain setters. The
 * nested item classes each offer a copy method that re-packs an item into another bean type. Group
 * lessons, membership cards and banners go into the flat FmHome_NearListBean, tagged with an int
 * type code: 0 for group lessons, 2 for cards, and 9 or 3 for banners. GroupListBean also has
 * copy2nd, which turns a lesson into a HomeNear2ndContListBean by formatting a subtitle and a
 * joined survey string. Each copy reads only the item's own getters, so it captures the values set
 * before the call.
 */
package cn.welviren.club.bean;

import java.util.List;
import java.util.Locale;

/**
 * List getters return the stored references unchanged, so they are null until set, and edits made
 * through a returned list change this bean.
 */
public class FmHomeListBean extends BaseRespose {

    /**
     * Elements are the nested ActivityActivityDataBean, not the ldd class of the same name; each
     * element's copy() yields the ldd form that FmHome_NearListBean.activityData stores.
     */
    private List<ActivityActivityDataBean> activityData;
    /**
     * Element type is FmHomeBannerBean rather than the nested BannerListBean declared in this
     * class.
     */
    private List<FmHomeBannerBean> bannerlist;
    private List<HomeCoachListBean> coachlist;
    private List<GroupListBean> groupList;
    /**
     * Response-level flag that reads 0 when never set. GroupListBean keeps its own
     * isAvailableStore per item, and GroupListBean.copy() forwards that per-item value, not this
     * one.
     */
    private int isAvailableStore;
    private List<MembercardlistBean> membercardlist;
    /**
     * Holds RefinementCoachLessonListBean items; no copy method in this class converts them.
     */
    private List<RefinementCoachLessonListBean> supremeList;

    public List<ActivityActivityDataBean> getActivityData() {
        return activityData;
    }

    public List<FmHomeBannerBean> getBannerlist() {
        return bannerlist;
    }

    public List<HomeCoachListBean> getCoachlist() {
        return coachlist;
    }

    public List<GroupListBean> getGroupList() {
        return groupList;
    }

    public int getIsAvailableStore() {
        return isAvailableStore;
    }

    public List<MembercardlistBean> getMembercardlist() {
        return membercardlist;
    }

    public List<RefinementCoachLessonListBean> getSupremeList() {
        return supremeList;
    }

    public void setActivityData(List<ActivityActivityDataBean> activityData) {
        this.activityData = activityData;
    }

    public void setBannerlist(List<FmHomeBannerBean> bannerlist) {
        this.bannerlist = bannerlist;
    }

    public void setCoachlist(List<HomeCoachListBean> coachlist) {
        this.coachlist = coachlist;
    }

    public void setGroupList(List<GroupListBean> groupList) {
        this.groupList = groupList;
    }
    public void setIsAvailableStore(int isAvailableStore) {
        this.isAvailableStore = isAvailableStore;
    }
    public void setMembercardlist(List<MembercardlistBean> membercardlist) {
        this.membercardlist = membercardlist;
    }
    public void setSupremeList(List<RefinementCoachLessonListBean> supremeList) {
        this.supremeList = supremeList;
    }


    /**
     * Shares its simple name with cn.welviren.club.bean.ldd.ActivityActivityDataBean. Inside this
     * file the short name always means this nested class.
     */
    public static class ActivityActivityDataBean {

        private String activityId;
        private String activityTitle;
        private String activityType;
        private String h5Url;
        private String picUrl;
        private String showType;
        private String titleText;


        /**
         * Builds a new ldd.ActivityActivityDataBean and passes all seven fields through its
         * setters, so the result is a separate object. The String values are shared, but Strings
         * cannot change, so later setter calls on either bean leave the other as it was.
         */
        public cn.welviren.club.bean.ldd.ActivityActivityDataBean copy() {
            cn.welviren.club.bean.ldd.ActivityActivityDataBean b = new cn.welviren.club.bean.ldd.ActivityActivityDataBean();
            b.setPicUrl(getPicUrl());
            b.setTitleText(getTitleText());
            b.setActivityId(getActivityId());
            b.setActivityTitle(getActivityTitle());
            b.setShowType(getShowType());
            b.setH5Url(getH5Url());
            b.setActivityType(getActivityType());
            return b;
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

        public String getH5Url() {
            return h5Url;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getShowType() {
            return showType;
        }

        public String getTitleText() {
            return titleText;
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

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }

        public void setTitleText(String titleText) {
            this.titleText = titleText;
        }


    }


    /**
     * Membership-card item; copy() flattens it into FmHome_NearListBean.
     */
    public static class MembercardlistBean {

        /**
         * Read and written under two accessor pairs: getDesption/setDesption and
         * getDescription/setDescription. All four touch this one field.
         */
        private String desption;
        private String memberShipType;
        private String membershiptypeId;
        private String membershiptypeName;
        private int num;
        private double price;
        private String storeId;
        private String storeName;
        private int storeNum;
        private int validity;

        /**
         * Re-packs the card as a flat FmHome_NearListBean with type 2, carrying over all ten
         * fields; num, price, storeNum and validity keep their numeric types.
         */
        public FmHome_NearListBean copy() {
            FmHome_NearListBean b = new FmHome_NearListBean();
            //适配 near
            b.setMembershiptypeName(getMembershiptypeName());
            b.setPrice(getPrice());
            b.setNum(getNum());
            // Reads through the getDescription alias and writes setDesption on the target, so both
            // ends use a desption field.
            b.setDesption(getDescription());
            b.setMembershiptypeId(getMembershiptypeId());
            b.setMemberShipType(getMemberShipType());
            b.setStoreName(getStoreName());
            b.setValidity(getValidity());
            b.setStoreId(getStoreId());


            b.setType(2);
            b.setStoreNum(getStoreNum());
            return b;
        }

        /**
         * Alias of getDesption; both return the same field.
         */
        public String getDescription() {
            return desption;
        }

        public String getDesption() {
            return desption;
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

        public double getPrice() {
            return price;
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

        public int getValidity() {
            return validity;
        }

        /**
         * Alias of setDesption; both overwrite the same field.
         */
        public void setDescription(String description) {
            this.desption = description;
        }

        public void setDesption(String desption) {
            this.desption = desption;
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

        public void setPrice(double price) {
            this.price = price;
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

        public void setValidity(int validity) {
            this.validity = validity;
        }
    }


    /**
     * Group-lesson item with two conversions: copy() into the flat FmHome_NearListBean and
     * copy2nd() into HomeNear2ndContListBean.
     */
    public static class GroupListBean {

        private String coachName;
        private String curriculumId;
        private String curriculumName;
        private String curriculumType;
        private String expendingId;
        private String isSeat;
        private String isnew;
        private String level;
        private int lineNum;
        private String lineStatus;
        private int num;
        private String pic;
        private double price;
        private String storeId;
        private String storeName;
        private String styleId;
        private int sumCount;
        private String survey1;
        private String survey2;
        private String usedDate;
        private int yCount;
        /**
         * Per-item flag, separate from the outer FmHomeListBean.isAvailableStore; copy() forwards
         * this one.
         */
        private int isAvailableStore;

        /**
         * Produces an FmHome_NearListBean tagged type 0, copying twenty of the twenty-two fields.
         * FmHome_NearListBean has no field for curriculumType or level, so those two are not
         * carried over.
         */
        public FmHome_NearListBean copy() {
            FmHome_NearListBean b = new FmHome_NearListBean();
            //适配 near
            b.setPrice(getPrice());
            b.setNum(getNum());
            b.setStoreId(getStoreId());
            b.setCurriculumName(getCurriculumName());
            // Target names differ in case: sumCount goes to setSumcount here, and yCount goes to
            // setYcount below.
            b.setSumcount(getSumCount());
            b.setCurriculumId(getCurriculumId());
            b.setLineStatus(getLineStatus());
            b.setPic(getPic());
            b.setUsedDate(getUsedDate());
            b.setStyleId(getStyleId());
            b.setYcount(getyCount());
            b.setStoreName(getStoreName());
            //other
            b.setType(0);
            b.setIsSeat(getIsSeat());
            b.setIsnew(getIsnew());
            b.setExpendingId(getExpendingId());

            b.setSurvey1(getSurvey1());
            b.setSurvey2(getSurvey2());
            b.setCoachName(getCoachName());
            b.setLineNum(getLineNum());
            b.setIsAvailableStore(getIsAvailableStore());
            return b;
        }

        /**
         * Builds a HomeNear2ndContListBean. It assigns name, subTitle, productId and cover
         * directly as fields, and sets the lesson date, joined survey and line status through
         * setters. Price and store data are not passed on.
         */
        public HomeNear2ndContListBean copy2nd() {
            HomeNear2ndContListBean b = new HomeNear2ndContListBean();

            b.name = getCurriculumName();
            // Locale.CHINESE fixes the formatting locale. With only %s, the output is the prefix
            // followed by coachName: "Alex" gives "教练·Alex", and a null name gives "教练·null".
            b.subTitle = String.format(Locale.CHINESE, "教练·%s", getCoachName());
            b.productId = getStyleId();
            b.cover = getPic();
            b.setTuankeDate(getUsedDate());
            // Joins both survey strings with the literal separator &^*^& so that one setter holds
            // both. "30" and "60" give "30&^*^&60", a null part is written as "null", and a reader
            // must split on the same separator.
            b.setTuankeSurvey(String.format(Locale.CHINESE, "%s&^*^&%s", getSurvey1(), getSurvey2()));
            b.setTuankeState(getLineStatus());
            return b;

        }


        public String getCoachName() {
            return coachName;
        }

        public String getCurriculumId() {
            return curriculumId;
        }

        public String getCurriculumName() {
            return curriculumName;
        }

        public String getCurriculumType() {
            return curriculumType;
        }

        public String getExpendingId() {
            return expendingId;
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

        public String getLevel() {
            return level;
        }

        public int getLineNum() {
            return lineNum;
        }

        public String getLineStatus() {
            return lineStatus;
        }

        public int getNum() {
            return num;
        }

        public String getPic() {
            return pic;
        }

        public double getPrice() {
            return price;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStyleId() {
            return styleId;
        }

        public int getSumCount() {
            return sumCount;
        }

        public String getSurvey1() {
            return survey1;
        }

        public String getSurvey2() {
            return survey2;
        }

        public String getUsedDate() {
            return usedDate;
        }

        public int getyCount() {
            return yCount;
        }

        public void setCoachName(String coachName) {
            this.coachName = coachName;
        }

        public void setCurriculumId(String curriculumId) {
            this.curriculumId = curriculumId;
        }

        public void setCurriculumName(String curriculumName) {
            this.curriculumName = curriculumName;
        }

        public void setCurriculumType(String curriculumType) {
            this.curriculumType = curriculumType;
        }

        public void setExpendingId(String expendingId) {
            this.expendingId = expendingId;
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

        public void setLevel(String level) {
            this.level = level;
        }

        public void setLineNum(int lineNum) {
            this.lineNum = lineNum;
        }

        public void setLineStatus(String lineStatus) {
            this.lineStatus = lineStatus;
        }

        public void setNum(int num) {
            this.num = num;
        }

        /**
         * Stores into pic despite the setter name; getPic, copy() and copy2nd() all read that
         * value, and this class has no setPic.
         */
        public void setPicUrl(String pic) {
            this.pic = pic;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setStyleId(String styleId) {
            this.styleId = styleId;
        }

        public void setSumCount(int sumCount) {
            this.sumCount = sumCount;
        }

        public void setSurvey1(String survey1) {
            this.survey1 = survey1;
        }

        public void setSurvey2(String survey2) {
            this.survey2 = survey2;
        }

        public void setUsedDate(String usedDate) {
            this.usedDate = usedDate;
        }

        public void setyCount(int yCount) {
            this.yCount = yCount;
        }
    }

    /**
     * Banner item whose copy() maps it into the flat FmHome_NearListBean.
     */
    public static class BannerListBean {

        private String addressUrl;
        private String imageUrl;
        private String title;
        private String type;

        public FmHome_NearListBean copy() {
            FmHome_NearListBean b = new FmHome_NearListBean();
            b.setAddressUrl(getAddressUrl());
            b.setImageUrl(getImageUrl());
            b.setTitle(getTitle());
            b.setAdsType(getType());
            // type must not be null, because equals is called on it. Exactly "1" maps to type 9;
            // any other string, such as "2" or " 1", maps to 3. The raw string is kept separately
            // through setAdsType.
            b.setType(getType().equals("1") ? 9 : 3);
            return b;
        }

        public String getAddressUrl() {
            return addressUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setAddressUrl(String addressUrl) {
            this.addressUrl = addressUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
