/*
 * Order summary for a private coach course: coach name, avatar, price and product id, plus the
 * red-packet balance and coupon counts. Setters cover only the shown values (price, name, avatar,
 * balance), so a caller can overwrite them after the answer arrives; productId and both coupon
 * counts can only be read.
 */
package cn.welviren.club.bean;

/**
 * 私教课 下单信息 (/coach/placeOrderNew)
 */
public class OrderPayInfoCoachBean extends BaseRespose {

    private String coachName;
    private String headUrl;
    private double price;
    private String productId;
    /**
     * 可用红包余额 (getRedPacket)
     */
    private double balance;
    private int couponsNum;
    private int unCouponsNum;

    public String getCoachName() {
        return coachName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public double getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * The getter name differs from the field, so the answer's key for this value is balance, not
     * redPacket.
     */
    public double getRedPacket() {
        return balance;
    }

    public int getCouponNum() {
        return couponsNum;
    }

    public int getUnCouponNum() {
        return unCouponsNum;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setRedPacket(double balance) {
        this.balance = balance;
    }
}
