/*
 * Holds payment details for one product as public fields that are read and written directly, with
 * no accessor methods or checks.
 */
package cn.welviren.club.bean;

public class OrderPayInfoBandBean extends BaseRespose {

    public String spec;
    public String productName;
    public String pic;
    public String productId;
    public double price;
    public double balance;
    public int couponsNum;
    public int unCouponsNum;
}
