/*
 * Holds one product-list entry as plain mutable fields, each with a getter and setter. There is no
 * logic, validation or serialization code, so values are returned exactly as set. Unlike the order
 * and coupon beans, it does not implement Parcelable and cannot be put into an Intent or Bundle as
 * a Parcelable. Field types are mixed: leaveDay, dayNum, quantity and days are int, price and
 * memberShipPrice are double, and num, allnum, useTime and appraiselevel are String.
 */
package cn.welviren.club.bean;

public class FmProductsListBean {

    /**
     * Explicitly set to 0, which is the same as the int default. Instances start with flag_empty
     * at 0 whichever way they are created.
     */
    private int flag_empty = 0;

    /**
     * A String here, while FmOrderListBean declares memberShipType as an int. Moving a value
     * between the two classes needs an explicit conversion.
     */
    private String memberShipType;
    private String memberShipName;
    /**
     * These int fields default to 0, so 0 is indistinguishable from a value that was never
     * supplied.
     */
    private int leaveDay;
    private int dayNum;
    private int quantity;
    private String commodityId;
    private String productName;
    private String curriculumId;
    private String appraiselevel;
    private String allnum;
    private String useTime;
    /**
     * num is a String here but an int in FmOrderListBean. The same name does not imply the same
     * type across these beans.
     */
    private String num;
    /**
     * A double that stays 0.0 until set, with no rounding applied.
     */
    private double price;
    private String groupName;
    private String lockerId;
    /**
     * Spelled curriCulumName with a capital C, unlike curriculumId. Its accessors keep the same
     * capitalization, getCurriCulumName and setCurriCulumName, and so do curriCulumPic's.
     */
    private String curriCulumName;
    private String extendProductName;
    private String coachId;
    private String subtitle;
    private String styleId;
    private String groupcardId;
    private String extendProductId;
    private String coachName;
    private double memberShipPrice;
    private int days;
    private String coachSex;
    private String lockerName;
    private String coachPic;
    private String curriCulumPic;
    private String productUrl;
    private String membershipId;

    /**
     * Leaves Strings null, the int and double fields 0, and flag_empty at its initializer value of
     * 0.
     */
    public FmProductsListBean() {
    }

    public int getFlag_empty() {
        return flag_empty;
    }

    public void setFlag_empty(int flag_empty) {
        this.flag_empty = flag_empty;
    }

    public String getMemberShipType() {
        return memberShipType;
    }

    public void setMemberShipType(String memberShipType) {
        this.memberShipType = memberShipType;
    }

    public String getMemberShipName() {
        return memberShipName;
    }

    public void setMemberShipName(String memberShipName) {
        this.memberShipName = memberShipName;
    }

    public int getLeaveDay() {
        return leaveDay;
    }

    public void setLeaveDay(int leaveDay) {
        this.leaveDay = leaveDay;
    }

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCurriculumId() {
        return curriculumId;
    }

    public void setCurriculumId(String curriculumId) {
        this.curriculumId = curriculumId;
    }

    public String getAppraiselevel() {
        return appraiselevel;
    }

    public void setAppraiselevel(String appraiselevel) {
        this.appraiselevel = appraiselevel;
    }

    public String getAllnum() {
        return allnum;
    }

    public void setAllnum(String allnum) {
        this.allnum = allnum;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    /**
     * Returns the stored String unparsed, or null if it was never set. Callers needing a number
     * must convert it and handle null themselves.
     */
    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getLockerId() {
        return lockerId;
    }

    public void setLockerId(String lockerId) {
        this.lockerId = lockerId;
    }

    public String getCurriCulumName() {
        return curriCulumName;
    }

    public void setCurriCulumName(String curriCulumName) {
        this.curriCulumName = curriCulumName;
    }

    public String getExtendProductName() {
        return extendProductName;
    }

    public void setExtendProductName(String extendProductName) {
        this.extendProductName = extendProductName;
    }

    public String getCoachId() {
        return coachId;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public String getGroupcardId() {
        return groupcardId;
    }

    public void setGroupcardId(String groupcardId) {
        this.groupcardId = groupcardId;
    }

    public String getExtendProductId() {
        return extendProductId;
    }

    public void setExtendProductId(String extendProductId) {
        this.extendProductId = extendProductId;
    }

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    /**
     * Separate from price. Both are doubles that default to 0.0.
     */
    public double getMemberShipPrice() {
        return memberShipPrice;
    }

    public void setMemberShipPrice(double memberShipPrice) {
        this.memberShipPrice = memberShipPrice;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getCoachSex() {
        return coachSex;
    }

    public void setCoachSex(String coachSex) {
        this.coachSex = coachSex;
    }

    public String getLockerName() {
        return lockerName;
    }

    public void setLockerName(String lockerName) {
        this.lockerName = lockerName;
    }

    public String getCoachPic() {
        return coachPic;
    }

    public void setCoachPic(String coachPic) {
        this.coachPic = coachPic;
    }

    public String getCurriCulumPic() {
        return curriCulumPic;
    }

    public void setCurriCulumPic(String curriCulumPic) {
        this.curriCulumPic = curriCulumPic;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    /**
     * Spelled membershipId with a lowercase s, whereas memberShipType and memberShipName use a
     * capital S.
     */
    public String getMembershipId() {
        return membershipId;
    }

    public void setMembershipId(String membershipId) {
        this.membershipId = membershipId;
    }
}
