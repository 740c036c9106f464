package cn.welviren.club.bean;

/**
 * One store a coupon can be used in (coupon detail list). flag_empty -1 marks the empty-list row.
 */
public class FmCouponDeatilListBean {

    private String storename;
    private String addr;
    private int flag_empty;

    public String getStorename() {
        return storename;
    }

    public String getAddr() {
        return addr;
    }

    public int getFlag_empty() {
        return flag_empty;
    }

    public void setFlag_empty(int flag_empty) {
        this.flag_empty = flag_empty;
    }
}
