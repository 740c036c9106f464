/*
 * Holds payment details for a locker product: its name, product and style ids, price, days of
 * validity, coupon counts and two red packet amounts. Fields are private with getters and setters,
 * but the red packet getter and setter are mapped onto the field named balance, so that one value
 * is shared by both names.
 */
package cn.welviren.club.bean;

public class OrderPayInfoLockerBean extends BaseRespose {

    /**
     * Backs getRedPacket and setRedPacket; no accessor carries the balance name, so code reading
     * the red packet amount gets this field.
     */
    private double balance;
    /**
     * Kept apart from the value behind getRedPacket; the two amounts are set separately, and
     * nothing here links them.
     */
    private double canUseRedpacket;
    private int couponsNum;
    private int expiryDays;
    private String lockerName;
    private double price;
    private String productId;
    private String styleId;
    private int unCouponsNum;

    public double getCanUseRedpacket() {
        return canUseRedpacket;
    }

    public int getCouponsNum() {
        return couponsNum;
    }

    public int getExpiryDays() {
        return expiryDays;
    }

    public String getLockerName() {
        return lockerName;
    }

    public double getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public double getRedPacket() {
        return balance;
    }

    public String getStyleId() {
        return styleId;
    }

    public int getUnCouponsNum() {
        return unCouponsNum;
    }

    public void setCanUseRedpacket(double canUseRedpacket) {
        this.canUseRedpacket = canUseRedpacket;
    }

    public void setCouponsNum(int couponsNum) {
        this.couponsNum = couponsNum;
    }

    public void setExpiryDays(int expiryDays) {
        this.expiryDays = expiryDays;
    }

    public void setLockerName(String lockerName) {
        this.lockerName = lockerName;
    }

    public void setPrice(double price) {
        this.price = price;
    }


    public void setProductId(String productId) {
        this.productId = productId;
    }


    public void setRedPacket(double balance) {
        this.balance = balance;
    }


    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public void setUnCouponsNum(int unCouponsNum) {
        this.unCouponsNum = unCouponsNum;
    }


}
