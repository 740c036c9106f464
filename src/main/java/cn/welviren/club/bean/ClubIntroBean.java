package cn.welviren.club.bean;

import java.util.List;

/**
 * Description
 *    门店介绍: name, state, score, followers, address, phone, city, description and pictures
 */
public class ClubIntroBean extends BaseRespose
{
    private String storeName;
    private String storeStatus;
    private String appraiseLevel;
    private int appraiseNum;
    private int attentions;
    private String address;
    private String phone;
    private String city;
    private String descr;
    private List<String> picList;

    public String getStoreName()
    {
        return storeName;
    }

    public String getStoreStatus()
    {
        return storeStatus;
    }

    public String getAppraiseLevel()
    {
        return appraiseLevel;
    }

    public int getAppraiseNum()
    {
        return appraiseNum;
    }

    public int getAttentions()
    {
        return attentions;
    }

    public String getAddress()
    {
        return address;
    }

    public String getPhone()
    {
        return phone;
    }

    public String getCity()
    {
        return city;
    }

    public String getDescr()
    {
        return descr;
    }

    public List<String> getPicList()
    {
        return picList;
    }
}
