/*
 * Upgrade notice with no setters; callers read version, information and type through the getters
 * once the answer has been parsed into it.
 */
package cn.welviren.club.bean;

/**
 * 版本更新信息
 */
public class VersionUpgradeBean extends BaseRespose {

    /**
     * 新版本号
     */
    private String version;
    /**
     * 更新说明
     */
    private String information;
    /**
     * 1: 强制更新
     */
    private int    type;

    public String getVersion() {
        return version;
    }

    public String getInformation() {
        return information;
    }

    public int getType() {
        return type;
    }
}
