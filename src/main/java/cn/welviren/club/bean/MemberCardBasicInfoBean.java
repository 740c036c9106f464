/*
 * Holds one membership card type's name, type, price, store, description, valid days and holiday
 * days, all read-only. The card's rights text is not a field here; it is the inherited message.
 */
package cn.welviren.club.bean;

/**
 * 会籍卡详情 (/buyList/getMemberShipTypeDetailInfo)
 */
public class MemberCardBasicInfoBean extends BaseRespose {

    private String membershipName;
    private String membershipType;
    private double price;
    private String storeId;
    private String storeName;
    /*卡介绍*/
    private String descr;
    /*卡权益: message, 由 BaseRespose 声明 (getMessage)*/
    /*有效天数*/
    private int days;
    /*假期天数*/
    private int holiday;

    public String getMembershipName() {
        return membershipName;
    }

    public String getMembershipType() {
        return membershipType;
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

    public String getDescr() {
        return descr;
    }

    /**
     * days and holiday are whole-day counts kept as sent; any end-date arithmetic is left to
     * callers.
     */
    public int getDays() {
        return days;
    }

    public int getHoliday() {
        return holiday;
    }
}
