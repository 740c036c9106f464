/*
 * Plain holder for one leave record tied to a membership: a type name, a day count, an explanation
 * text, an expiry text, and the membership's id, name, price and type. Each field is read and
 * written only through its own getter and setter, with no checks or conversions, so unset strings
 * are null and unset numbers are zero.
 */
package cn.welviren.club.bean;

/**
 * <p>简介：
 * 请假数据类
 */
public class UserLeaveDataBean
{
    private String typeName;
    /**
     * Whole days as an int; stays 0 until setLeaveDays is called.
     */
    private int leaveDays;
    private String leaveExplain;        //	无自动续费
    private String expiryDate;            //有效期:2019-01-12至2019-01-12
    private String memberShipName;
    /**
     * Price as a double; stays 0.0 until setMemberShipPrice is called.
     */
    private double memberShipPrice;
    private String memberShipType;
    /**
     * Kept under this spelling but read and written through getMemberShipId and setMemberShipId.
     */
    private String membershipId;

    public String getExpiryDate()
    {
        return expiryDate;
    }

    public int getLeaveDays()
    {
        return leaveDays;
    }

    public String getLeaveExplain()
    {
        return leaveExplain;
    }

    public String getMemberShipId()
    {
        return membershipId;
    }

    public String getMemberShipName()
    {
        return memberShipName;
    }

    public double getMemberShipPrice()
    {
        return memberShipPrice;
    }

    public String getMemberShipType()
    {
        return memberShipType;
    }

    public String getTypeName()
    {
        return typeName;
    }

    public void setExpiryDate(String expiryDate)
    {
        this.expiryDate = expiryDate;
    }

    public void setLeaveDays(int leaveDays)
    {
        this.leaveDays = leaveDays;
    }

    public void setLeaveExplain(String leaveExplain)
    {
        this.leaveExplain = leaveExplain;
    }

    public void setMemberShipId(String membershipId)
    {
        this.membershipId = membershipId;
    }

    public void setMemberShipName(String memberShipName)
    {
        this.memberShipName = memberShipName;
    }

    public void setMemberShipPrice(double memberShipPrice)
    {
        this.memberShipPrice = memberShipPrice;
    }

    public void setMemberShipType(String memberShipType)
    {
        this.memberShipType = memberShipType;
    }

    public void setTypeName(String typeName)
    {
        this.typeName = typeName;
    }
}
