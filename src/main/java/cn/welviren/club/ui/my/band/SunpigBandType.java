package cn.welviren.club.ui.my.band;

/**
 * The int type matches the numbers the bind screen's scan filter compares: 0 keeps names starting
 * with "Sunpig", 1 keeps "Fenvetix".
 */
public enum SunpigBandType
{
    YLBAND("智能手环", 0),
    FENVETIX_B3("拉卡拉手环", 1),
    ;

    private String typeName;
    private int type;

    SunpigBandType(String name, int type)
    {
        this.typeName = name;
        this.type = type;
    }

    public int type()
    {
        return this.type;
    }

    public String typeName()
    {
        return this.typeName;
    }
}
