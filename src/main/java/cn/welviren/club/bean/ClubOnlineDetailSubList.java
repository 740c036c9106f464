/*
 * Extends the generic list response for ClubOnlineListBean items with one extra String, storeNum,
 * behind a getter and setter.
 */
package cn.welviren.club.bean;

public class ClubOnlineDetailSubList extends BaseListRespose<ClubOnlineListBean> {

    private String storeNum;

    public String getStoreNum() {
        return storeNum;
    }

    public void setStoreNum(String storeNum) {
        this.storeNum = storeNum;
    }

}
