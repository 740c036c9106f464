/*
 * Holds one member-card record for a club list and turns its raw fields into display text and view
 * state. getCardType reports an empty type as "-1", and getCheckType maps type and category to a
 * code from 0 to 3. Both getRemindValue and setCheckMoreVisible branch on that code. The text
 * helpers each add a fixed Chinese label and fall back to "--" when their date is empty.
 * leaveStatusIcon maps status to a drawable id. setCheckMoreVisible writes visibility and text
 * straight into two caller-supplied TextViews, so it must run on the UI thread.
 */
package cn.welviren.club.bean.club_detail;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.welviren.club.GzApp;
import cn.welviren.club.R;
import cn.welviren.club.bean.SpannableBean;
import cn.welviren.club.utils.GzCharTool;

import java.util.List;
import java.util.Locale;

/**
 * The nested AvaliableStoresBean is a distinct type from the same-named class in
 * MineCoachInfo4ClubListBean. Lists of one cannot be assigned to fields of the other.
 */
public class MineMemberCardInfo4ClubListBean extends MineInfo4ClubBaseBean {

    private String refundVoucher;
    private String chargeVoucher;
    private String submitDate;
    private String storeId;
    private String productName;
    private String departmentName;
    private String couponName;
    private String discountPrice;
    private String clubName;
    /**
     * Only getCheckType reads this, and only as a fallback. The exact value "overlordcard" gives
     * type 3, but only after the cardType checks fail.
     */
    private String cardCategory;
    private String typeName;
    private String redPacketPrice;
    private String memberShipName;
    private String memberShipTypeEndTime;
    private String memberShipTypeStartTime;
    private String storeName;
    private String regdate;
    /**
     * Null or empty reads back as "-1" from getCardType, which matches no branch in getCheckType.
     */
    private String cardType;
    /**
     * startDate and endDate feed getLeaveTime. Each is formatted on its own and is replaced by
     * "--" when empty.
     */
    private String startDate;
    private String endDate;
    private String startTime;
    private String unitPrice;
    private String paymentName;
    private String endTime;
    private String receivable;
    private String lockerName;
    /**
     * Separate from voucherNo on the next line. Each has its own accessors, and neither is derived
     * from the other.
     */
    private String vcucherNo;
    private String voucherNo;
    private String voucherId;
    private String memberShipBuyId;
    private String expirydate;
    private String giveDate;
    private String weekDay;
    private int isShare;
    private int isAnonymity;
    private int firstOrder;
    private int leave;
    private int userType;
    private int type;
    /**
     * This is the day count that getLeavedDay prints. leaveDays and leaved are not used there.
     */
    private int eachLeaved;
    private int isOtherPay;
    private int orderStatus;
    /**
     * isTD treats any value above 1 as a multi-store card, and setCheckMoreVisible prints this
     * number into the store label.
     */
    private int storeNum;
    private int couponsPrice;
    private int surplusAllDay;
    /**
     * No getter returns the raw value. getTeamSizeMax wraps it in a labelled string.
     */
    private int teamSize;
    /**
     * Selects the icon in leaveStatusIcon. Values 0 to 3 have explicit cases, and every other
     * value gets the used icon.
     */
    private int status;
    /**
     * An int here, unlike the String field of the same name in MineCoachInfo4ClubListBean.
     * getRemindValue shows it for day-based cards.
     */
    private int surplusDay;
    private int surplusLeave;
    private int leaved;
    private int num;
    private int leaveDays;

    private List<AvaliableStoresBean> avaliableStores;
    private float admission;
    /**
     * par minus expense is the cash balance that getRemindValue shows for cash cards. For example,
     * 300 and 50 give 250.
     */
    private float par;
    private float expense;
    /**
     * times minus uses is the remaining count that getRemindValue shows for part-time and
     * full-time cards.
     */
    private int times;
    private int uses;
    /**
     * Numeric flag. isActivate is true only when it equals 1, so 0 or 2 both count as not
     * activated.
     */
    private int activate;
    private int othersPay;
    private int memberShipType;
    private String activatedate;


    public String getActivatedate() {
        return activatedate;
    }

    public float getAdmission() {
        return admission;
    }

    public String getAdmisssion() {
        // Text variant with three s's: admission is converted to a string, formatted by
        // GzCharTool.getParseDoublePrice and suffixed with 元. getAdmission returns the raw float.
        return GzCharTool.getParseDoublePrice(String.valueOf(admission)) + "元";
    }

    public List<AvaliableStoresBean> getAvaliableStores() {
        return avaliableStores;
    }

    public String getBuyTime() {
        String bt = "购买日期: ";
        // Only the display pattern is passed with regdate. A null or empty regdate yields "购买日期:
        // --".
        bt += !TextUtils.isEmpty(regdate) ? GzCharTool.formatDateS("yyyy年MM月dd日 HH:mm:ss", regdate) : "--";
        return bt;
    }

    public String getCardCategory() {
        return cardCategory;
    }

    public String getCardType() {
        // Substitutes "-1" for null or empty, so getCheckType can safely call equals on the
        // result.
        return !TextUtils.isEmpty(cardType) ? cardType : "-1";
    }

    public String getChargeVoucher() {
        return chargeVoucher;
    }

    /**
     * 卡类型
     * 1. 现金卡
     * 2. 计次卡
     * 3. 霸王卡
     *
     * @return
     */
    public int getCheckType() {
        // The order of checks decides the result: cardType wins over cardCategory, so a "cash"
        // card in the "overlordcard" category still returns 1. The category gives 3 only when the
        // type is neither cash nor part-time or full-time. Anything else, including "-1", gives 0.
        if (getCardType().equals("cash")) {
            return 1;
        } else if (getCardType().equals("partTime") || getCardType().equals("fullTime")) {
            return 2;
        } else if (!TextUtils.isEmpty(cardCategory) && cardCategory.equals("overlordcard")) {
            return 3;
        } else {
            return 0;
        }
    }

    public String getClubName() {
        return clubName;
    }

    public String getCouponName() {
        return couponName;
    }

    public int getCouponsPrice() {
        return couponsPrice;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public int getEachLeaved() {
        return eachLeaved;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExpirydate() {
        return expirydate;
    }

    public int getFirstOrder() {
        return firstOrder;
    }

    public String getGiveDate() {
        return giveDate;
    }

    public int getIsAnonymity() {
        return isAnonymity;
    }

    public int getIsOtherPay() {
        return isOtherPay;
    }

    public int getIsShare() {
        return isShare;
    }

    public int getLeave() {
        return leave;
    }

    public int getLeaveDays() {
        return leaveDays;
    }

    /**
     * 请假时间天数
     *
     * @return
     */
    public String getLeaveTimeAndDays() {
        // Joins the leave date range and the leave day count with a newline, so the result spans
        // two lines in a TextView.
        return getLeaveTime() + "\n" + getLeavedDay();
    }

    public int getLeaved() {
        return leaved;
    }

    /**
     * 请假日期
     *
     * @return
     */
    private String getLeaveTime() {
        String ld = "请假日期:  ";
        // Both ends start as "--" and each is replaced on its own. An empty startDate with a set
        // endDate gives "请假日期:  --至" followed by the formatted end date.
        String sd = "--", ed = "--";
        // Besides the display pattern, GzCharTool.formatDateS receives the "yyyy-MM-dd" argument.
        // How the two patterns are applied is decided inside that helper.
        sd = !TextUtils.isEmpty(startDate) ?
                GzCharTool.formatDateS("yyyy年MM月dd日", startDate, "yyyy-MM-dd") :
                "--";
        ed = !TextUtils.isEmpty(endDate) ?
                GzCharTool.formatDateS("yyyy年MM月dd日", endDate, "yyyy-MM-dd") :
                "--";
        ld += sd + "至" + ed;
        return ld;
    }

    public String getLeavedDay() {
        String ldd = "请假天数:  ";
        // Uses eachLeaved, so a value of 5 gives "请假天数:  5天".
        ldd += eachLeaved + "天";
        return ldd;
    }

    public String getLockerName() {
        return lockerName;
    }

    public String getMemberShipBuyId() {
        return memberShipBuyId;
    }

    public String getMemberShipName() {
        return memberShipName;
    }

    public int getMemberShipType() {
        return memberShipType;
    }

    public String getMemberShipTypeEndTime() {
        return memberShipTypeEndTime;
    }

    public String getMemberShipTypeStartTime() {
        return memberShipTypeStartTime;
    }

    public int getNum() {
        return num;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getOthersPay() {
        return othersPay;
    }

    public float getPar() {
        return par;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public String getProductName() {
        return productName;
    }

    public String getReceivable() {
        return receivable;
    }

    public String getRedPacketPrice() {
        return redPacketPrice;
    }

    public String getRefundVoucher() {
        return refundVoucher;
    }

    public String getRegdate() {
        return regdate;
    }

    public SpannableStringBuilder getRemindValue() {
        // Same layout as the coach bean's version: a small bold prefix "剩余", a large number and a
        // small unit, all in one colour, rendered by GzCharTool.getSP_3_Style.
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
        // There is no case 3, so an "overlordcard" card falls to default and shows surplusDay with
        // 天, just like code 0.
        switch (getCheckType()) {
            case 1:
                // Float subtraction, then string conversion and price formatting, with unit 元.
                spb.secondT = GzCharTool.getParseDoublePrice(String.valueOf(par - expense));
                spb.thirdT = "元";
                break;
            case 2:
                // Integer difference with unit 次. For example, times 12 and uses 4 give "8".
                spb.secondT = String.valueOf(times - uses);
                spb.thirdT = "次";
                break;
            default:
            case 0:
                spb.secondT = String.valueOf(getSurplusDay());
                spb.thirdT = "天";
                break;
        }

        return GzCharTool.getSP_3_Style(spb);
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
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

    public String getSubTime() {
        String st = "操作时间:  ";
        // Formats submitDate with a display pattern that includes time of day, plus the
        // "yyyy-MM-dd HH:mm" argument. An empty value gives "操作时间:  --".
        st += !TextUtils.isEmpty(submitDate) ?
                GzCharTool.formatDateS("yyyy年MM月dd日 HH:mm:ss", submitDate, "yyyy-MM-dd HH:mm") :
                "--";
        return st;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    /**
     * 剩余天数
     *
     * @return
     */
    public int getSurplusAllDay() {
        return surplusAllDay;
    }

    public int getSurplusDay() {
        return surplusDay;
    }

    public int getSurplusLeave() {
        return surplusLeave;
    }

    public String getTeamSizeMax() {
        // Builds the label directly from the int, so teamSize 4 gives "使用人数上限: 4人" and an unset
        // value shows 0.
        return "使用人数上限: " + teamSize + "人";
    }

    public int getTimes() {
        return times;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public int getUserType() {
        return userType;
    }

    public int getUses() {
        return uses;
    }

    public String getVcucherNo() {
        return vcucherNo;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public boolean isActivate() {
        return activate == 1;
    }

    /**
     * 通卡 - 门店数大于1
     *
     * @return true: 通卡
     */
    public boolean isTD() {
        // 0 and 1 both count as single-store, so a record whose storeNum was never set is never
        // treated as a multi-store card.
        return storeNum > 1;
    }

    public int leaveStatusIcon() {
        // Values 0 and 3 share the disabled icon. default catches every value outside 0 to 3, such
        // as 4 or -1, and returns the used icon.
        switch (status) {
            case 1:
                //未开始
                return R.mipmap.icon_membercard_history_info4_club_leave_start;
            case 2:
                //使用中
                return R.mipmap.icon_membercard_history_info4_club_leave_using;
            case 0:
            case 3:
                //已过期
                return R.mipmap.icon_membercard_history_info4_club_already_disabled;
            default:
                //已使用
                return R.mipmap.icon_membercard_history_info4_club_already_used;
        }
    }

    /**
     * 通卡显示门店数, 否则按卡类型显示或隐藏 normal
     *
     * @param storeT 显示门店数
     * @param normal 非通卡时显示
     * @param type   为 1 或 2 时只对计次卡生效
     */
    public void setCheckMoreVisible(TextView storeT, TextView normal, int type) {
        // The int parameter named type shadows the field of the same name, so every use of type in
        // this method means the argument. hasChecked becomes true only for 1 or 2.
        boolean hasChecked = false;
        if (type == 1 || type == 2) {
            hasChecked = true;
        } else {
            hasChecked = false;
        }

        // In the multi-store branch the store label is shown and normal is always hidden, whatever
        // the card type.
        if (isTD()) {
            storeT.setVisibility(View.VISIBLE);
            normal.setVisibility(View.GONE);
            boolean isCounted = false;
            if ((getCheckType() == 1 || getCheckType() == 2)) {
                isCounted = true;
            } else {
                isCounted = false;
            }

            boolean isArrow = false;
            if (hasChecked) {
                // Despite its name, isArrow being true drops the trailing "  >". With hasChecked,
                // only count cards (code 2) keep the arrow; otherwise cash and count cards (1 and
                // 2) keep it. For example, storeNum 3, type 0 and a partTime card make isCounted
                // true and isArrow false, giving "3店通卡  >".
                isArrow = getCheckType() != 2;
            } else {
                isArrow = isCounted == false;
            }

            storeT.setText(String.format(Locale.CHINA, isArrow ? "%s店通卡" : "%s店通卡  >", storeNum));
        } else {
            // In the single-store branch the store label is hidden. normal is shown for count
            // cards when hasChecked, or for codes 1 to 3 otherwise, so code 0 always hides it.
            storeT.setVisibility(View.GONE);
            boolean isNoVisible;
            if (hasChecked) {
                isNoVisible = getCheckType() == 2;
            } else {
                isNoVisible = (getCheckType() == 3 || getCheckType() == 2 || getCheckType() == 1);
            }
            normal.setVisibility(isNoVisible == true ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置激活时间
     *
     * @param activatedate
     */
    public void setActivatedate(String activatedate) {
        this.activatedate = activatedate;
    }

    public void setAdmission(float admission) {
        this.admission = admission;
    }

    public void setAvaliableStores(List<AvaliableStoresBean> avaliableStores) {
        this.avaliableStores = avaliableStores;
    }

    public void setCardCategory(String cardCategory) {
        this.cardCategory = cardCategory;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setChargeVoucher(String chargeVoucher) {
        this.chargeVoucher = chargeVoucher;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponsPrice(int couponsPrice) {
        this.couponsPrice = couponsPrice;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setEachLeaved(int eachLeaved) {
        this.eachLeaved = eachLeaved;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExpirydate(String expirydate) {
        this.expirydate = expirydate;
    }

    public void setFirstOrder(int firstOrder) {
        this.firstOrder = firstOrder;
    }

    public void setGiveDate(String giveDate) {
        this.giveDate = giveDate;
    }

    public void setIsAnonymity(int isAnonymity) {
        this.isAnonymity = isAnonymity;
    }

    public void setIsOtherPay(int isOtherPay) {
        this.isOtherPay = isOtherPay;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public void setLeave(int leave) {
        this.leave = leave;
    }

    public void setLeaveDays(int leaveDays) {
        this.leaveDays = leaveDays;
    }

    public void setLeaved(int leaved) {
        this.leaved = leaved;
    }

    public void setLockerName(String lockerName) {
        this.lockerName = lockerName;
    }

    public void setMemberShipBuyId(String memberShipBuyId) {
        this.memberShipBuyId = memberShipBuyId;
    }

    public void setMemberShipName(String memberShipName) {
        this.memberShipName = memberShipName;
    }

    public void setMemberShipType(int memberShipType) {
        this.memberShipType = memberShipType;
    }

    public void setMemberShipTypeEndTime(String memberShipTypeEndTime) {
        this.memberShipTypeEndTime = memberShipTypeEndTime;
    }

    public void setMemberShipTypeStartTime(String memberShipTypeStartTime) {
        this.memberShipTypeStartTime = memberShipTypeStartTime;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOthersPay(int othersPay) {
        this.othersPay = othersPay;
    }

    public void setPar(float par) {
        this.par = par;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setReceivable(String receivable) {
        this.receivable = receivable;
    }

    public void setRedPacketPrice(String redPacketPrice) {
        this.redPacketPrice = redPacketPrice;
    }

    public void setRefundVoucher(String refundVoucher) {
        this.refundVoucher = refundVoucher;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    /**
     * 设置剩余天数
     * @param surplusAllDay
     */
    public void setSurplusAllDay(int surplusAllDay) {
        this.surplusAllDay = surplusAllDay;
    }

    public void setSurplusDay(int surplusDay) {
        this.surplusDay = surplusDay;
    }

    public void setSurplusLeave(int surplusLeave) {
        this.surplusLeave = surplusLeave;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setVcucherNo(String vcucherNo) {
        this.vcucherNo = vcucherNo;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    /**
     * 多门店显示哪些店
     */
    public static class AvaliableStoresBean {

        /**
         * Store id and name pair listed in avaliableStores. It has plain accessors and does no
         * checking.
         */
        private String id;
        private String name;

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
