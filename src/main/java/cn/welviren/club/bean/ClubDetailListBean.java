/*
 * Models a club detail response: a base info block, a store phone, an availability flag, picture
 * URLs and seven typed lists of offerings, each element a nested bean. Every list element type
 * provides copy(), which builds a fresh ClubProductsListBean.CPBean from that bean's getters so
 * different offerings can be handled as one common type. Every copy fills name from its own
 * name-like field, and all except RefinementCoachLessonListBean's also set styleId and price.
 * Nothing here checks for null; lists and strings come back exactly as stored.
 */
package cn.welviren.club.bean;

import cn.welviren.club.bean.ldd.HomeCoachTagListBean;
import cn.welviren.club.utils.GzCharTool;

import java.util.List;
import java.util.Locale;

public class ClubDetailListBean extends BaseRespose {

    /**
     * baseInfo is a single nested object rather than a list, and its type has no copy(), so its
     * values are only read through its own getters.
     */
    private BaseInfoBean baseInfo;
    /**
     * An int rather than a boolean, so its meaning rests on the numeric value stored; if never set
     * it reads 0.
     */
    private int isAvailableStore;
    private String storePhone;
    /**
     * Each list getter returns the very instance stored in the field, so changes made through a
     * getter show up in this bean; any list may be null if it was never set.
     */
    private List<CoachListBean> coachList;
    private List<CurriCulumListBean> curriCulumList;
    private List<ExtendproductListBean> extendproductList;
    private List<GroupCardListBean> groupCardList;
    private List<LockerListBean> lockerList;
    private List<MembershipListBean> membershipList;
    /**
     * Unlike the other lists, pics holds plain Strings, so it has no element bean and no copy
     * step.
     */
    private List<String> pics;
    /**
     * The field and its accessors are named supremeCoachList while the element type is
     * RefinementCoachLessonListBean; its copy() is the one that builds a combined display value
     * instead of setting styleId and price.
     */
    private List<RefinementCoachLessonListBean> supremeCoachList;

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public List<CoachListBean> getCoachList() {
        return coachList;
    }

    public List<CurriCulumListBean> getCurriCulumList() {
        return curriCulumList;
    }

    public List<ExtendproductListBean> getExtendproductList() {
        return extendproductList;
    }

    public List<GroupCardListBean> getGroupCardList() {
        return groupCardList;
    }

    public int getIsAvailableStore() {
        return isAvailableStore;
    }

    public List<LockerListBean> getLockerList() {
        return lockerList;
    }

    public List<MembershipListBean> getMembershipList() {
        return membershipList;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public List<RefinementCoachLessonListBean> getSupremeCoachList() {
        return supremeCoachList;
    }

    public void setBaseInfo(BaseInfoBean baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setCoachList(List<CoachListBean> coachList) {
        this.coachList = coachList;
    }

    public void setCurriCulumList(List<CurriCulumListBean> curriCulumList) {
        this.curriCulumList = curriCulumList;
    }

    public void setExtendproductList(List<ExtendproductListBean> extendproductList) {
        this.extendproductList = extendproductList;
    }

    public void setGroupCardList(List<GroupCardListBean> groupCardList) {
        this.groupCardList = groupCardList;
    }

    public void setIsAvailableStore(int isAvailableStore) {
        this.isAvailableStore = isAvailableStore;
    }

    public void setLockerList(List<LockerListBean> lockerList) {
        this.lockerList = lockerList;
    }

    public void setMembershipList(List<MembershipListBean> membershipList) {
        this.membershipList = membershipList;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public void setSupremeCoachList(List<RefinementCoachLessonListBean> supremeCoachList) {
        this.supremeCoachList = supremeCoachList;
    }

    /**
     * Summary values for the store itself; appraiseLevel and storeStatus are Strings, while the
     * three counts are ints that read 0 when unset.
     */
    public static class BaseInfoBean {

        private String appraiseLevel;
        private int appraiseNum;
        private int attentions;
        private int memberNum;
        private String storeId;
        private String storeName;
        private String storeStatus;

        public String getAppraiseLevel() {
            return appraiseLevel;
        }

        public int getAppraiseNum() {
            return appraiseNum;
        }

        public int getAttentions() {
            return attentions;
        }

        public int getMemberNum() {
            return memberNum;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreStatus() {
            return storeStatus;
        }

        public void setAppraiseLevel(String appraiseLevel) {
            this.appraiseLevel = appraiseLevel;
        }

        public void setAppraiseNum(int appraiseNum) {
            this.appraiseNum = appraiseNum;
        }

        public void setAttentions(int attentions) {
            this.attentions = attentions;
        }

        public void setMemberNum(int memberNum) {
            this.memberNum = memberNum;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setStoreStatus(String storeStatus) {
            this.storeStatus = storeStatus;
        }
    }

    /**
     * One coach entry in coachList; its tags use HomeCoachTagListBean from the ldd package, and
     * copy() turns the entry into a CPBean.
     */
    public static class CoachListBean {

        private String appraiseLevel;
        private String coachId;
        private String coachName;
        private String headUrl;
        /**
         * price is a primitive double, so a missing price reads 0.0 and cannot be told apart from
         * a real zero.
         */
        private double price;
        private String sex;
        private String styleId;
        private int teachNum;
        private int totalTeachNum;
        /**
         * Held as a list of tag beans; copy() hands this same list to the CPBean rather than
         * building a new one.
         */
        private List<HomeCoachTagListBean> tagList;

        public String getAppraiseLevel() {
            return appraiseLevel;
        }

        public String getCoachId() {
            return coachId;
        }

        public String getCoachName() {
            return coachName;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public double getPrice() {
            return price;
        }

        public String getSex() {
            return sex;
        }

        public String getStyleId() {
            return styleId;
        }

        public int getTeachNum() {
            return teachNum;
        }

        public int getTotalTeachNum() {
            return totalTeachNum;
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

        public void setCoachName(String coachName) {
            this.coachName = coachName;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setStyleId(String styleId) {
            this.styleId = styleId;
        }

        public void setTeachNum(int teachNum) {
            this.teachNum = teachNum;
        }

        public void setTotalTeachNum(int totalTeachNum) {
            this.totalTeachNum = totalTeachNum;
        }

        public void setTagList(List<HomeCoachTagListBean> tagList) {
            this.tagList = tagList;
        }

        /**
         * Carries all ten coach fields onto a new CPBean. coachName goes into the generic name
         * slot, and each other field goes to the setter with its own name. The list returned by
         * getTagList is passed straight to setTagList, with no new list built here.
         */
        public ClubProductsListBean.CPBean copy() {
            ClubProductsListBean.CPBean cp = new ClubProductsListBean.CPBean();
            cp.setStyleId(getStyleId());
            cp.setPrice(getPrice());
            cp.setName(getCoachName());
            cp.setTeachNum(getTeachNum());
            cp.setTotalTeachNum(getTotalTeachNum());
            cp.setAppraiseLevel(getAppraiseLevel());
            cp.setSex(getSex());
            cp.setHeadUrl(getHeadUrl());
            cp.setCoachId(getCoachId());
            cp.setTagList(getTagList());
            return cp;
        }
    }

    /**
     * One course entry in curriCulumList; copy() turns it into a CPBean.
     */
    public static class CurriCulumListBean {

        private String coachName;
        private String curriculumId;
        private String curriculumName;
        /**
         * lineStatus, startDate and usedDate are kept as raw Strings with no parsing or validation
         * here.
         */
        private String lineStatus;
        private String pic;
        private double price;
        /**
         * sellNum is an int that reads 0 when unset; copy() does not carry it over.
         */
        private int sellNum;
        private String startDate;
        private String styleId;
        private String usedDate;

        public String getCoachName() {
            return coachName;
        }

        public String getCurriculumId() {
            return curriculumId;
        }

        public String getCurriculumName() {
            return curriculumName;
        }

        public String getLineStatus() {
            return lineStatus;
        }

        public String getPic() {
            return pic;
        }

        public double getPrice() {
            return price;
        }

        public int getSellNum() {
            return sellNum;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getStyleId() {
            return styleId;
        }

        public String getUsedDate() {
            return usedDate;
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

        public void setLineStatus(String lineStatus) {
            this.lineStatus = lineStatus;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setSellNum(int sellNum) {
            this.sellNum = sellNum;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStyleId(String styleId) {
            this.styleId = styleId;
        }

        public void setUsedDate(String usedDate) {
            this.usedDate = usedDate;
        }

        /**
         * Maps eight of the ten fields onto a new CPBean, with curriculumName becoming name.
         * sellNum and startDate are not set, so code that only sees the CPBean cannot recover them
         * from it.
         */
        public ClubProductsListBean.CPBean copy() {
            ClubProductsListBean.CPBean curr = new ClubProductsListBean.CPBean();
            curr.setStyleId(getStyleId());
            curr.setPrice(getPrice());
            curr.setName(getCurriculumName());
            curr.setCurriculumId(getCurriculumId());
            curr.setPic(getPic());
            curr.setUsedDate(getUsedDate());
            curr.setLineStatus(getLineStatus());
            curr.setCoachName(getCoachName());
            return curr;
        }
    }

    /**
     * One extra-product entry in extendproductList; it has no separate name field, so priceName
     * serves as its display name.
     */
    public static class ExtendproductListBean {

        private String extendproductId;
        private double price;
        private String priceName;
        private String styleId;

        public String getExtendproductId() {
            return extendproductId;
        }

        public double getPrice() {
            return price;
        }

        public String getPriceName() {
            return priceName;
        }

        public String getStyleId() {
            return styleId;
        }

        public void setExtendproductId(String extendproductId) {
            this.extendproductId = extendproductId;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setPriceName(String priceName) {
            this.priceName = priceName;
        }

        public void setStyleId(String styleId) {
            this.styleId = styleId;
        }

        /**
         * Carries all four fields onto a new CPBean, with priceName going into the generic name
         * slot.
         */
        public ClubProductsListBean.CPBean copy() {
            ClubProductsListBean.CPBean ext = new ClubProductsListBean.CPBean();
            ext.setStyleId(getStyleId());
            ext.setPrice(getPrice());
            ext.setName(getPriceName());
            ext.setExtendproductId(getExtendproductId());
            return ext;
        }
    }

    /**
     * One group-card entry in groupCardList; copy() turns it into a CPBean.
     */
    public static class GroupCardListBean {

        private String cardName;
        private String groupcardId;
        private double price;
        private String styleId;

        public String getCardName() {
            return cardName;
        }

        public String getGroupcardId() {
            return groupcardId;
        }

        public double getPrice() {
            return price;
        }

        public String getStyleId() {
            return styleId;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public void setGroupcardId(String groupcardId) {
            this.groupcardId = groupcardId;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setStyleId(String styleId) {
            this.styleId = styleId;
        }

        /**
         * Carries all four fields onto a new CPBean, with cardName going into the generic name
         * slot.
         */
        public ClubProductsListBean.CPBean copy() {
            ClubProductsListBean.CPBean group = new ClubProductsListBean.CPBean();
            group.setStyleId(getStyleId());
            group.setPrice(getPrice());
            group.setName(getCardName());
            group.setGroupcardId(getGroupcardId());
            return group;
        }
    }

    /**
     * One locker entry in lockerList; days is a primitive int, so an unset value reads 0.
     */
    public static class LockerListBean {

        private int days;
        private String lockerId;
        private String lockerName;
        private double price;
        private String styleId;

        public int getDays() {
            return days;
        }

        public String getLockerId() {
            return lockerId;
        }

        public String getLockerName() {
            return lockerName;
        }

        public double getPrice() {
            return price;
        }

        public String getStyleId() {
            return styleId;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setLockerId(String lockerId) {
            this.lockerId = lockerId;
        }

        public void setLockerName(String lockerName) {
            this.lockerName = lockerName;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setStyleId(String styleId) {
            this.styleId = styleId;
        }

        /**
         * Carries all five fields onto a new CPBean, with lockerName becoming name and days passed
         * through unchanged.
         */
        public ClubProductsListBean.CPBean copy() {
            ClubProductsListBean.CPBean locker = new ClubProductsListBean.CPBean();
            locker.setStyleId(getStyleId());
            locker.setPrice(getPrice());
            locker.setLockerId(getLockerId());
            locker.setName(getLockerName());
            locker.setDays(getDays());
            return locker;
        }
    }

    /**
     * One membership entry in membershipList; copy() turns it into a CPBean.
     */
    public static class MembershipListBean {

        private int count;
        private String membershipType;
        /**
         * The field is spelled membershiptypeId, but its accessors are getMembershipTypeId and
         * setMembershipTypeId with a capital T, while the name accessors keep the lower-case t.
         * Code that matches on field names and code that matches on accessor names see different
         * spellings.
         */
        private String membershiptypeId;
        private String membershiptypeName;
        private double price;
        /**
         * storeNum is a String here even though count is an int, so it is passed on as text
         * without conversion.
         */
        private String storeNum;
        private String styleId;

        public int getCount() {
            return count;
        }

        public String getMembershipType() {
            return membershipType;
        }

        public String getMembershipTypeId() {
            return membershiptypeId;
        }

        public String getMembershiptypeName() {
            return membershiptypeName;
        }

        public double getPrice() {
            return price;
        }

        public String getStoreNum() {
            return storeNum;
        }

        public String getStyleId() {
            return styleId;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setMembershipType(String membershipType) {
            this.membershipType = membershipType;
        }

        public void setMembershipTypeId(String membershiptypeId) {
            this.membershiptypeId = membershiptypeId;
        }

        public void setMembershiptypeName(String membershiptypeName) {
            this.membershiptypeName = membershiptypeName;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setStoreNum(String storeNum) {
            this.storeNum = storeNum;
        }

        public void setStyleId(String styleId) {
            this.styleId = styleId;
        }

        /**
         * Carries all seven fields onto a new CPBean. membershiptypeName becomes name, and the id
         * goes through the capital-T accessors on both sides.
         */
        public ClubProductsListBean.CPBean copy() {
            ClubProductsListBean.CPBean mem = new ClubProductsListBean.CPBean();
            mem.setStyleId(getStyleId());
            mem.setPrice(getPrice());
            mem.setMembershipType(getMembershipType());
            mem.setCount(getCount());
            mem.setMembershipTypeId(getMembershipTypeId());
            mem.setName(getMembershiptypeName());
            mem.setStoreNum(getStoreNum());
            return mem;
        }
    }

    /**
     * One entry of supremeCoachList; its fields mix underscore names such as product_id with
     * camelCase names, and copy() fills a set of CPBean fields different from the other list
     * beans.
     */
    public static class RefinementCoachLessonListBean {

        private String appstyleId;
        private String courseLabel;
        private String coverPic;
        private String curriSlogans;
        private String deptName;
        private String headPic;
        private String period;
        private String product_id;
        private String product_name;
        /**
         * A primitive double that copy() only uses as text inside rmLessonValue, never as a
         * numeric price on the CPBean.
         */
        private double product_price;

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

        /**
         * Builds a CPBean without setting styleId or price. Price and period are instead combined
         * into one display string, and five source fields are used in all. courseLabel,
         * curriSlogans, deptName and product_id are not carried over.
         */
        public ClubProductsListBean.CPBean copy() {
            ClubProductsListBean.CPBean rm = new ClubProductsListBean.CPBean();
            // The first placeholder receives product_price formatted by
            // GzCharTool.formatNum4SportRecord with argument 2, and the second receives period,
            // followed by the literal suffix; for example, if the formatter returns 199 and period
            // is 10, the value is 199/10节.
            rm.setRmLessonValue(String.format(Locale.CHINESE, "%s/%s节",
                    GzCharTool.formatNum4SportRecord(getProduct_price(), 2), getPeriod()));
            // appstyleId is stored as the lesson id, so the CPBean from this copy carries its
            // identifier in rmLessonId rather than styleId.
            rm.setRmLessonId(getAppstyleId());
            rm.setRmLessonHeader(getHeadPic());
            rm.setName(getProduct_name());
            // coverPic fills the same pic slot that the curriculum copy fills from its pic field.
            rm.setPic(getCoverPic());
            return rm;
        }
    }
}
