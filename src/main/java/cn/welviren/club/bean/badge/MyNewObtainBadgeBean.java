/*
 * Read-only record of a newly earned badge: its id, name, picture and marathon name. Implementing
 * Serializable lets it be stored or passed as one object.
 */
package cn.welviren.club.bean.badge;

import java.io.Serializable;

/**
 * 新获得的勋章
 */
public class MyNewObtainBadgeBean implements Serializable {

    private String medalId;
    private String medalName;
    private String medalPic;
    /**
     * 完成的马拉松赛事名
     */
    private String marathonName;

    public String getMedalId() {
        return medalId;
    }

    public String getMedalName() {
        return medalName;
    }

    public String getMedalPic() {
        return medalPic;
    }

    public String getMarathonName() {
        return marathonName;
    }
}
