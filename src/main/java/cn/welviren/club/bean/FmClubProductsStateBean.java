/*
 * Holds four public int values set in a constructor and read directly; the three-argument
 * constructor leaves groupType at 0, so 0 cannot tell an unset group from a real one.
 */
package cn.welviren.club.bean;

/**
 * 健身房 - 产品分类
 */
public class FmClubProductsStateBean
{
    public int type;
    public int value;
    public int rightTop;
    public int groupType;

    public FmClubProductsStateBean(int type, int value, int rightTop, int groupType)
    {
        this.type = type;
        this.value = value;
        this.rightTop = rightTop;
        this.groupType = groupType;
    }

    public FmClubProductsStateBean(int type, int value, int rightTop)
    {
        this.type = type;
        this.value = value;
        this.rightTop = rightTop;
    }
}
