/*
 * Plain record for one redemption entry, each field held as given behind a getter and a setter.
 * Times and dates are kept as unparsed strings, so any ordering or formatting is left to callers.
 * The source of the redemption is an int, while the card kind is a string.
 */
package cn.welviren.club.bean;

/**
 * Describe: tk兑换记录实体
 * <p>
 *
 */

public class RedeemRecordListBean
{
    private String activename;      //活动名称
    private String cardsType;          //类型
    private String departmentname;
    private String endtime;
    /**
     * Stored as a raw int, with no mapping to text in this class.
     */
    private int type;               //兑换来源
    private String redeemDate;
    private String starttime;
    private String storeId;

    /**
     * Not derived from the other fields and not read anywhere in this class; it stays 0 unless
     * setFlag_empty is called.
     */
    private int flag_empty=0;

    //-------------------------------------------------------------- getters

    public String getActivename() {
        return activename;
    }

    public String getCardsType() {
        return cardsType;
    }

    public String getDepartmentname() {
        return departmentname;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getFlag_empty() {
        return flag_empty;
    }

    public String getRedeemDate() {
        return redeemDate;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getStoreId() {
        return storeId;
    }

    public int getType() {
        return type;
    }

    //-------------------------------------------------------------- setters

    public void setActivename(String activename) {
        this.activename = activename;
    }

    public void setCardsType(String cardsType) {
        this.cardsType = cardsType;
    }

    public void setDepartmentname(String departmentname) {
        this.departmentname = departmentname;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setFlag_empty(int flag_empty) {
        this.flag_empty = flag_empty;
    }

    public void setRedeemDate(String redeemDate) {
        this.redeemDate = redeemDate;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
