/*
 * Holds one coach-purchase record for a club list, mostly as plain fields with getters and
 * setters, plus two helpers that turn the card type into a "remaining" label. getCardType reports
 * a null or empty type as "-1". getCheckType maps that type to 1 for cash, 2 for part-time or
 * full-time, and 0 for anything else. getRemindValue switches on that code, reads either par and
 * expense, times and uses, or surplusDay, and passes a filled SpannableBean to
 * GzCharTool.getSP_3_Style. All state is plain instance fields, and no call order is required.
 */
package cn.welviren.club.bean.club_detail;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import cn.welviren.club.GzApp;
import cn.welviren.club.bean.SpannableBean;
import cn.welviren.club.utils.GzCharTool;

import java.util.List;

/**
 * Inherits flag_empty from MineInfo4ClubBaseBean. The nested AvaliableStoresBean below is a
 * separate type from the same-named class in MineMemberCardInfo4ClubListBean, so their store lists
 * cannot be assigned to each other.
 */
public class MineCoachInfo4ClubListBean extends MineInfo4ClubBaseBean {

    private String chnName;
    private String activatedate;
    private String coachbuyID;
    private String regdate;
    private String storeName;
    private String curriculumName;
    private String coachtype;
    private int surplusAllClass;
    private int finishANDAppointmentClass;
    private String departmentName;
    private int surplusAllTimes;
    private int storeNum;
    /**
     * Raw card-type key. getCardType turns null or empty into "-1", and getCheckType recognises
     * only "cash", "partTime" and "fullTime".
     */
    private String cardType;
    private String duration;
    private double price;
    /**
     * Kept as a String. isActivate is true only for exactly "1", so "true" or " 1" count as not
     * activated.
     */
    private String activate;
    private String showerName;
    private List<AvaliableStoresBean> avaliableStores;
    private String memberShipName;
    private String memberShipBuyId;
    /**
     * Differs from expiryDate only in letter case. The two are separate fields with their own
     * accessor pairs, so setting one leaves the other as it was.
     */
    private String expirydate;

    private String expiryDate;
    private int buyNum;
    private String productBuyId;

    private int surplusClass;

    private String pic;

    private int buy_ExpendNum;

    private String voucherId;

    /**
     * times and uses have no accessors in this class. getRemindValue reads them for count cards
     * and shows times minus uses, so 10 and 3 give 7.
     */
    private int times;
    private int uses;
    /**
     * par and expense also have no accessors. For cash cards getRemindValue shows par minus
     * expense, computed as float, so 500 and 120.5 give 379.5 before formatting.
     */
    private float par;
    private float expense;
    private float admission;
    private int leave;
    private int leaved;
    private int surplusAllDay;
    /**
     * Stored as a String, unlike the int surplusAllDay. getRemindValue passes it through
     * String.valueOf to show the day count.
     */
    private String surplusDay;

    public String getActivate() {
        return activate;
    }

    public String getActivatedate() {
        return activatedate;
    }

    public List<AvaliableStoresBean> getAvaliableStores() {
        return avaliableStores;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public int getBuy_ExpendNum() {
        return buy_ExpendNum;
    }

    public String getCardType() {
        // Substitutes "-1" for null or empty, so getCheckType can call equals on the result
        // without a null check. "-1" matches none of the known types.
        return !TextUtils.isEmpty(cardType) ? cardType : "-1";
    }

    /**
     * 以通卡类型
     * 1. 现金卡
     * 2. 计次卡
     *
     * @return
     */
    public int getCheckType() {
        // Reads through getCardType rather than the field, so a missing type falls to the final
        // branch and yields 0. For example, "fullTime" gives 2, "cash" gives 1 and "-1" gives 0.
        if (getCardType().equals("cash")) {
            return 1;
        } else if (getCardType().equals("partTime") || getCardType().equals("fullTime")) {
            return 2;
        } else {
            return 0;
        }
    }


    public String getChnName() {
        return chnName;
    }

    public String getCoachbuyID() {
        return coachbuyID;
    }

    public String getCoachtype() {
        return coachtype;
    }

    public String getCurriculumName() {
        return curriculumName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDuration() {
        return duration;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getExpirydate() {
        return expirydate;
    }

    public int getFinishANDAppointmentClass() {
        return finishANDAppointmentClass;
    }

    public int getLeave() {
        return leave;
    }

    public int getLeaved() {
        return leaved;
    }

    public String getMemberShipBuyId() {
        return memberShipBuyId;
    }

    public String getMemberShipName() {
        return memberShipName;
    }


    public String getPic() {
        return pic;
    }

    public double getPrice() {
        return price;
    }

    public String getProductBuyId() {
        return productBuyId;
    }

    public String getRegdate() {
        return regdate;
    }

    public SpannableStringBuilder getRemindValue() {
        // Builds a three-part label: the fixed prefix "剩余" (remaining) at size 10, the number at
        // size 18, and a unit at size 10. All three parts are bold and share one colour, and
        // GzCharTool.getSP_3_Style turns the filled bean into the styled text.
        SpannableBean spb = new SpannableBean();
        spb.context = GzApp.context;
        spb.firstT = "剩余";
        spb.thirdSize = 10f;
        spb.firstSize = 10f;
        spb.secondSize = 18f;
        spb.tTypeFace = Typeface.BOLD;
        spb.sTypeFace = Typeface.BOLD;
        spb.fTypeFace = Typeface.BOLD;
        spb.firstColor = spb.secondColor = spb.thirdColor = Color.parseColor("#F7B500");
        switch (getCheckType()) {
            case 1:
                // The cash balance is par minus expense in float, converted with String.valueOf
                // and reformatted by GzCharTool.getParseDoublePrice. The unit is 元.
                spb.secondT = GzCharTool.getParseDoublePrice(String.valueOf(par - expense));
                spb.thirdT = "元";
                break;
            case 2:
                // Integer difference of purchased and used counts, shown with 次. For example,
                // times 10 and uses 3 give "7".
                spb.secondT = String.valueOf(times - uses);
                spb.thirdT = "次";
                break;
            // default has no statements of its own and sits directly above case 0. Any
            // unrecognised code therefore runs the day-count branch, the same as 0.
            default:
            case 0:
                spb.secondT = String.valueOf(getSurplusDay());
                spb.thirdT = "天";
                break;
        }

        return GzCharTool.getSP_3_Style(spb);
    }

    public String getShowerName() {
        return showerName;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getStoreNum() {
        return storeNum;
    }

    public int getSurplusAllClass() {
        return surplusAllClass;
    }

    public int getSurplusAllDay() {
        return surplusAllDay;
    }

    public int getSurplusAllTimes() {
        return surplusAllTimes;
    }

    public int getSurplusClass() {
        return surplusClass;
    }

    public String getSurplusDay() {
        return surplusDay;
    }

    public boolean isActivate() {
        return !TextUtils.isEmpty(activate) && activate.equals("1");
    }

    public void setActivate(String activate) {
        this.activate = activate;
    }

    public void setActivatedate(String activatedate) {
        this.activatedate = activatedate;
    }

    public void setAvaliableStores(List<AvaliableStoresBean> avaliableStores) {
        this.avaliableStores = avaliableStores;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setBuy_ExpendNum(int buy_ExpendNum) {
        this.buy_ExpendNum = buy_ExpendNum;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setChnName(String chnName) {
        this.chnName = chnName;
    }

    public void setCoachbuyID(String coachbuyID) {
        this.coachbuyID = coachbuyID;
    }

    public void setCoachtype(String coachtype) {
        this.coachtype = coachtype;
    }

    public void setCurriculumName(String curriculumName) {
        this.curriculumName = curriculumName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setExpirydate(String expirydate) {
        this.expirydate = expirydate;
    }

    public void setFinishANDAppointmentClass(int finishANDAppointmentClass) {
        this.finishANDAppointmentClass = finishANDAppointmentClass;
    }

    public void setLeave(int leave) {
        this.leave = leave;
    }

    public void setLeaved(int leaved) {
        this.leaved = leaved;
    }

    public void setMemberShipBuyId(String memberShipBuyId) {
        this.memberShipBuyId = memberShipBuyId;
    }

    public void setMemberShipName(String memberShipName) {
        this.memberShipName = memberShipName;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductBuyId(String productBuyId) {
        this.productBuyId = productBuyId;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public void setShowerName(String showerName) {
        this.showerName = showerName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreNum(int storeNum) {
        this.storeNum = storeNum;
    }

    public void setSurplusAllClass(int surplusAllClass) {
        this.surplusAllClass = surplusAllClass;
    }

    public void setSurplusAllDay(int surplusAllDay) {
        this.surplusAllDay = surplusAllDay;
    }

    public void setSurplusAllTimes(int surplusAllTimes) {
        this.surplusAllTimes = surplusAllTimes;
    }

    public void setSurplusClass(int surplusClass) {
        this.surplusClass = surplusClass;
    }

    public void setSurplusDay(String surplusDay) {
        this.surplusDay = surplusDay;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    /**
     * Store id and name pair held in the avaliableStores list. It has plain accessors and does no
     * checking.
     */
    public static class AvaliableStoresBean {

        private String name;
        private String id;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
