/*
 * Maps one coupon record, with fields named after the keys in the sample above and filled through
 * setters or the three-value constructor; nothing is computed or checked. Amounts are mixed: price
 * is a double while fullCutPrice and useType are strings. The two dates are text in year-month-day
 * hour:minute:second form, so ordering or expiry checks need parsing first.
 */
package cn.welviren.club.bean;

/**
 * The base type is parameterized with this class itself, so the same class serves as both the
 * wrapper and its own type argument.
 */
public class FmCouponListBean extends BaseListRespose<FmCouponListBean>
{

    /**
     * typeName : 过期可用
     * price : 0.5
     * endDate : 2018-04-03 00:00:00
     * type : 1
     * unStoreNumber : 7
     * dateInfo : 6
     * couponId : 419e2d5bacfe4b0e9603d95a322ad034
     * useType : 1
     * flag_empty : 0
     * usestandardtype : 1
     * storeNumber : 3
     * fullCutPrice : 1
     * usecrowd : 1
     * startDate : 2018-01-01 00:00:00
     * name : 7
     */

    private String typeName;
    /**
     * A double, so an amount like the sample 0.5 is exact but values such as 0.1 are not; round
     * before showing or comparing.
     */
    private double price;
    private String endDate;
    private int type;
    private int unStoreNumber;
    private int dateInfo;
    private String couponId;
    private String useType;
    /**
     * Keeps the underscore from the source key, which is why its accessors are getFlag_empty and
     * setFlag_empty.
     */
    private int flag_empty;
    private int usestandardtype;
    private int storeNumber;
    /**
     * Held as text, unlike price, so any arithmetic with it needs parsing and a null check first.
     */
    private String fullCutPrice;
    private int usecrowd;
    private String startDate;
    private String name;

    public FmCouponListBean()
    {
    }


    /**
     * Sets only typeName, price and name; every other field stays null or 0, so for example type
     * and storeNumber read 0.
     */
    public FmCouponListBean(String typeName, double price, String name)
    {
        this.typeName = typeName;
        this.price = price;
        this.name = name;
    }

    public String getCouponId()
    {
        return couponId;
    }

    public int getDateInfo()
    {
        return dateInfo;
    }

    public String getEndDate()
    {
        return endDate;
    }

    public int getFlag_empty()
    {
        return flag_empty;
    }

    public String getFullCutPrice()
    {
        return fullCutPrice;
    }

    public String getName()
    {
        return name;
    }

    public double getPrice()
    {
        return price;
    }

    public String getStartDate()
    {
        return startDate;
    }

    public int getStoreNumber()
    {
        return storeNumber;
    }

    public int getType()
    {
        return type;
    }

    public String getTypeName()
    {
        return typeName;
    }

    public int getUnStoreNumber()
    {
        return unStoreNumber;
    }

    public String getUseType()
    {
        return useType;
    }

    public int getUsecrowd()
    {
        return usecrowd;
    }

    public int getUsestandardtype()
    {
        return usestandardtype;
    }

    public void setCouponId(String couponId)
    {
        this.couponId = couponId;
    }

    public void setDateInfo(int dateInfo)
    {
        this.dateInfo = dateInfo;
    }

    public void setEndDate(String endDate)
    {
        this.endDate = endDate;
    }

    public void setFlag_empty(int flag_empty)
    {
        this.flag_empty = flag_empty;
    }

    public void setFullCutPrice(String fullCutPrice)
    {
        this.fullCutPrice = fullCutPrice;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setPrice(double price)
    {
        this.price = price;
    }

    public void setStartDate(String startDate)
    {
        this.startDate = startDate;
    }

    public void setStoreNumber(int storeNumber)
    {
        this.storeNumber = storeNumber;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public void setTypeName(String typeName)
    {
        this.typeName = typeName;
    }

    public void setUnStoreNumber(int unStoreNumber)
    {
        this.unStoreNumber = unStoreNumber;
    }

    public void setUseType(String useType)
    {
        this.useType = useType;
    }

    public void setUsecrowd(int usecrowd)
    {
        this.usecrowd = usecrowd;
    }

    public void setUsestandardtype(int usestandardtype)
    {
        this.usestandardtype = usestandardtype;
    }
}
