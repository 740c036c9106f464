/*
 * Profile snapshot for the current user, extending BaseRespose with name, sex, age, picture,
 * score, balance and order-count fields. Every string field starts with a default such as "" or
 * "0", so a fresh instance returns non-null text from each string getter until a setter stores
 * null. The counters DQR, DPJ, DSK and YPJ are ints starting at 0. isRegister is the one nullable
 * field, and its getter turns null into -1.
 */
package cn.welviren.club.bean;

/**
 * <p>
 * 简介：用户自己的信息类
 * <p>
 * 个人用户
 */
public class UserSelfBean extends BaseRespose
{
    /**
     * Empty-string defaults let callers show the text of a new instance without a null check.
     */
    private String name = "";        //名字
    private String sex = "";            //性别
    private String age = "";            //年龄
    private String pic = "";            //头像
    private String creditScore = "0";            //信用积分
    private String scorecurrency = "0";    //红包唤醒积分
    /**
     * Kept as text, so the "0.0" default and any later value must be parsed by the caller before
     * doing arithmetic.
     */
    private String cardbalance = "0.0";        //运动卡余额
    private int DQR = 0;                //待确认
    private int DPJ = 0;                //待评价
    private int DSK = 0;                //待使用
    private String couponsNum = "0";                //优惠券数量
    private String balance = "0";        //体验金余额
    private String fundPrice = "0";        //体验资金
    /**
     * Plain int with no initializer, so it reads 0 until setEnterprise is called.
     */
    private int enterprise;
    /**
     * 0，1
     * 是否可以注销
     */
    private Integer isRegister;

    @Deprecated
    private int YPJ = 0;                //已评价

    public String getAge()
    {
        return age;
    }

    public String getBalance()
    {
        return balance;
    }

    public String getCardbalance()
    {
        return cardbalance;
    }

    public String getCouponsNum()
    {
        return couponsNum;
    }

    public String getCreditScore()
    {
        return creditScore;
    }

    public int getDPJ()
    {
        return DPJ;
    }

    public int getDQR()
    {
        return DQR;
    }

    public int getDSK()
    {
        return DSK;
    }

    public int getEnterprise()
    {
        return enterprise;
    }

    public String getFundPrice()
    {
        return fundPrice;
    }

    /**
     * Returns the stored value, or -1 when nothing was stored. The boxed result is therefore never
     * null, and -1 is distinct from the 0 and 1 values described above.
     */
    public Integer getIsRegister()
    {
        return isRegister != null ? isRegister : -1;
    }

    public String getName()
    {
        return name;
    }

    public String getPic()
    {
        return pic;
    }

    public String getScorecurrency()
    {
        return scorecurrency;
    }

    public String getSex()
    {
        return sex;
    }

    @Deprecated
    public int getYPJ()
    {
        return YPJ;
    }

    public void setAge(String age)
    {
        this.age = age;
    }

    public void setBalance(String balance)
    {
        this.balance = balance;
    }

    public void setCardbalance(String cardbalance)
    {
        this.cardbalance = cardbalance;
    }

    public void setCouponsNum(String couponsNum)
    {
        this.couponsNum = couponsNum;
    }

    public void setCreditScore(String creditScore)
    {
        this.creditScore = creditScore;
    }

    public void setDPJ(int DPJ)
    {
        this.DPJ = DPJ;
    }

    public void setDQR(int DQR)
    {
        this.DQR = DQR;
    }

    public void setDSK(int DSK)
    {
        this.DSK = DSK;
    }

    public void setEnterprise(int enterprise)
    {
        this.enterprise = enterprise;
    }

    public void setFundPrice(String fundPrice)
    {
        this.fundPrice = fundPrice;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setPic(String pic)
    {
        this.pic = pic;
    }

    public void setScorecurrency(String scorecurrency)
    {
        this.scorecurrency = scorecurrency;
    }

    public void setSex(String sex)
    {
        this.sex = sex;
    }

    /**
     * Still stores a value even though the field and its getter are deprecated.
     */
    public void setYPJ(int YPJ)
    {
        this.YPJ = YPJ;
    }
}
