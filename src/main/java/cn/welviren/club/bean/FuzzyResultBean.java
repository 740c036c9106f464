package cn.welviren.club.bean;

/**
 * 兑换码可用的门店 (模糊搜索结果): store id, name, address and distance in km.
 */
public class FuzzyResultBean {

    private String storeid;
    private String storename;
    private String address;
    private double distance;

    public String getStoreid() {
        return storeid;
    }

    public String getStorename() {
        return storename;
    }

    public String getAddress() {
        return address;
    }

    public double getDistance() {
        return distance;
    }
}
