/*
 * Holds payment details for one class booking: class and curriculum names and ids, store name,
 * picture, start date, seat id with row and column, seat and curriculum prices, account balance,
 * two red packet amounts, coupon counts and a style id. All fields are private with getters and
 * setters and no logic. The isOriginal value is kept as a string and is reached through isOriginal
 * and setOriginal rather than the usual get and set names.
 */
package cn.welviren.club.bean;

public class OrderPayInfoTuankeBean extends BaseRespose {

    /**
     * Amounts are doubles that start at 0.0, so an amount never set reads as zero.
     */
    private double accountBalance;
    private double canUseRedpacket;
    private String className;
    private int couponNum;
    private double culumPrice;
    private String curriculumId;
    private String curriculumName;
    /**
     * A string despite its yes-or-no name; nothing here limits which strings it may hold.
     */
    private String isOriginal;
    private String pic;
    private double redPacket;
    private String seatId;
    private double seatPrice;
    /**
     * Row and column are strings, not ints, so any numeric ordering of seats has to parse them
     * first.
     */
    private String seat_column;
    private String seat_row;
    private String startDate;
    private String storeName;
    private String styleId;
    private int unCouponNum;

    public double getAccountBalance() {
        return accountBalance;
    }

    public double getCanUseRedpacket() {
        return canUseRedpacket;
    }

    public String getClassName() {
        return className;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public double getCulumPrice() {
        return culumPrice;
    }

    public String getCurriculumId() {
        return curriculumId;
    }

    public String getCurriculumName() {
        return curriculumName;
    }

    public String getPic() {
        return pic;
    }

    public double getRedPacket() {
        return redPacket;
    }

    public String getSeatId() {
        return seatId;
    }

    public double getSeatPrice() {
        return seatPrice;
    }

    public String getSeat_column() {
        return seat_column;
    }

    public String getSeat_row() {
        return seat_row;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStyleId() {
        return styleId;
    }

    public int getUnCouponNum() {
        return unCouponNum;
    }

    /**
     * Returns the string field, not a boolean, so callers compare its text instead of testing it
     * directly.
     */
    public String isOriginal() {
        return isOriginal;
    }

    public void setAccountBalance(double accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setCanUseRedpacket(double canUseRedpacket) {
        this.canUseRedpacket = canUseRedpacket;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public void setCulumPrice(double culumPrice) {
        this.culumPrice = culumPrice;
    }

    public void setCurriculumId(String curriculumId) {
        this.curriculumId = curriculumId;
    }

    public void setCurriculumName(String curriculumName) {
        this.curriculumName = curriculumName;
    }

    /**
     * Assigns to isOriginal without a this prefix because the parameter is named original, so
     * nothing is shadowed.
     */
    public void setOriginal(String original) {
        isOriginal = original;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRedPacket(double redPacket) {
        this.redPacket = redPacket;
    }

    public void setSeatId(String seatId) {
        this.seatId = seatId;
    }

    public void setSeatPrice(double seatPrice) {
        this.seatPrice = seatPrice;
    }

    public void setSeat_column(String seat_column) {
        this.seat_column = seat_column;
    }

    public void setSeat_row(String seat_row) {
        this.seat_row = seat_row;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public void setUnCouponNum(int unCouponNum) {
        this.unCouponNum = unCouponNum;
    }

}
