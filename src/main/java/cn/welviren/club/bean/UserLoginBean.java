/*
 * Login result with no setters: user id, home-page status, star type, and the user's store, brand
 * and department. Only reflection-based parsing can fill the private fields.
 */
package cn.welviren.club.bean;

/**
 * 登录返回的用户信息
 */
public class UserLoginBean extends BaseRespose {

    private String userId;
    /**
     * 用户主页状态
     */
    private String userStatus;
    /**
     * 用户星级 1:会员
     */
    private int    userStateType;
    private String storeId;
    private String storeName;
    private String brandId;
    private String departmentName;

    public String getUserId() {
        return userId;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public int getUserStateType() {
        return userStateType;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getDepartmentName() {
        return departmentName;
    }
}
