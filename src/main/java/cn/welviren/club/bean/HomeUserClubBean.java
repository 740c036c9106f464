/*
 * Holds brand name and picture, department, domain URL, store id and user id for one club entry,
 * on top of what BaseListRespose supplies, with plain getters and setters.
 */
package cn.welviren.club.bean;

public class HomeUserClubBean extends BaseListRespose {
    private String brandName;//品牌名
    private String brandPic;
    private String departmentName;
    /**
     * Stored as given with no validation, so it may be null or empty when the source leaves it
     * out.
     */
    private String domainurl;
    /**
     * An int field, so it reads as 0 until setFlag_empty is called. Callers cannot tell an unset
     * value from an explicit 0.
     */
    private int flag_empty;
    private String storeId;//门店id
    private String userId;

    public String getBrandName() {
        return brandName;
    }

    public String getBrandPic() {
        return brandPic;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDomainurl() {
        return domainurl;
    }

    public int getFlag_empty() {
        return flag_empty;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBrandPic(String brandPic) {
        this.brandPic = brandPic;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDomainurl(String domainurl) {
        this.domainurl = domainurl;
    }

    public void setFlag_empty(int flag_empty) {
        this.flag_empty = flag_empty;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
