/*
 * Holds the main page's user info on top of the base response: status, store and club ids and
 * names, several name fields, avatar, mobile, a mark status and redeemable points. Every field is
 * read-only, so nothing in this class changes a value once it is filled.
 */
package cn.welviren.club.bean;

/**
 * 主页用户基本信息
 */
public class MainUserInfoBean extends BaseRespose {

    /**
     * 用户状态 1:会员 2:注册用户
     */
    private int    userStatus;
    private int    userStatusType;
    private String statusId;
    private String storeId;
    private String storeName;
    private String clubId;
    private String clubName;
    /**
     * memberName, nickName and remarkName are separate fields with no fallback between them. The
     * caller chooses which one to display and what to show when one is null.
     */
    private String memberName;
    private String nickName;
    private String remarkName;
    private String headUrl;
    private String mobile;
    private String markStatus;
    /**
     * 可兑换积分
     */
    private int    branchscore;

    public int getUserStatus() {
        return userStatus;
    }

    public int getUserStatusType() {
        return userStatusType;
    }

    public String getStatusId() {
        return statusId;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getClubId() {
        return clubId;
    }

    public String getClubName() {
        return clubName;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMarkStatus() {
        return markStatus;
    }

    public int getBranchscore() {
        return branchscore;
    }
}
