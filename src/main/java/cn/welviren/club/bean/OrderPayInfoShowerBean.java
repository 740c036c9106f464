/*
 * Order summary for a shower extension product: name, unit price, product id, quantity and the
 * isOnce flag, plus red-packet balance and coupon counts. Setters cover price, name, quantity and
 * balance; productId, isOnce and both coupon counts can only be read.
 */
package cn.welviren.club.bean;

/**
 * 淋浴 下单信息 (/extendproductprice/placeOrderNew)
 */
public class OrderPayInfoShowerBean extends BaseRespose {

    private String extendproductName;
    private double price;
    private String productId;
    /**
     * Starts as the value in the answer and can be replaced through setQuantity. Nothing here
     * checks a range, for example a quantity above 1 when isOnce is not 1.
     */
    private int quantity;
    /**
     * 1: 可改数量; 其余: 只能买一份
     */
    private int isOnce;
    /**
     * 可用红包余额 (getRedPacket)
     */
    private double balance;
    private int couponsNum;
    private int unCouponsNum;

    public String getExtendproductName() {
        return extendproductName;
    }

    public double getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getIsOnce() {
        return isOnce;
    }

    /**
     * Returns balance; the key in the answer is balance.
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

    public void setExtendproductName(String extendproductName) {
        this.extendproductName = extendproductName;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRedPacket(double balance) {
        this.balance = balance;
    }
}
