package cn.welviren.club.bean;

/**
 * 登录结果 (密码、验证码、一键登录、切换俱乐部、完善信息后): status/msg come from BaseRespose,
 * the rest is what GzSpUtil.localDataAfterSignin keeps.
 */
public class UserLoginBean extends BaseRespose {

    /**
     * 用户星级; 1 is a member of the club.
     */
    private int userStateType = -1;
    private String userId;
    private String userStatus;
    private String storeId;
    private String storeName;
    private String brandId;
    private String departmentName;

    public int getUserStateType() {
        return userStateType;
    }

    public void setUserStateType(int userStateType) {
        this.userStateType = userStateType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }
}
