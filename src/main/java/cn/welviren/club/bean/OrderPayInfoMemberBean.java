/*
 * Order summary for a membership card: card id, name and type, its store, price, red-packet
 * balance, coupon counts and the advisors offered. Setters exist only for price, card name and
 * type, store name and balance. The ids, coupon counts and advisor list can only be read once the
 * object is filled.
 */
package cn.welviren.club.bean;

import java.util.List;

/**
 * 会籍卡 下单信息 (/buyList/placeOrderNew), 含可选顾问
 */
public class OrderPayInfoMemberBean extends BaseRespose {

    private String membershipId;
    private String membershipName;
    private String membershipType;
    private String storeId;
    private String storeName;
    private double price;
    /**
     * 可用红包余额 (getRedPacket)
     */
    private double balance;
    private int couponsNum;
    private int unCouponsNum;
    /**
     * Stays null unless the answer supplies it, so check it before iterating.
     */
    private List<AdvisorListBean> advisorList;

    public String getMembershipId() {
        return membershipId;
    }

    public String getMembershipName() {
        return membershipName;
    }

    public String getMembershipType() {
        return membershipType;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Returns balance; the field name, not the getter name, is what has to match the answer.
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

    /**
     * Hands out the list object itself, not a copy, so changes made through it show up in this
     * bean.
     */
    public List<AdvisorListBean> getAdvisorList() {
        return advisorList;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setMembershipName(String membershipName) {
        this.membershipName = membershipName;
    }

    public void setMembershipType(String membershipType) {
        this.membershipType = membershipType;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setRedPacket(double balance) {
        this.balance = balance;
    }

    /**
     * One advisor entry: a read-only id paired with the name to show.
     */
    public static class AdvisorListBean {
        private String advisorId;
        private String advisorName;

        public String getAdvisorId() {
            return advisorId;
        }

        public String getAdvisorName() {
            return advisorName;
        }
    }
}
