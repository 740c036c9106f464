/*
 * Holds one row of a store ranking. The three-argument constructor fills type, value and rank,
 * while store number, member name and picture come through setters.
 */
package cn.welviren.club.bean;

/**
 * Describe: 门店排行 (type 1 = 里程, 2 = 重量, 3 = 卡路里)
 */
public class FmClubRankingBean {

    public String type;
    public String value;
    public int rank;
    private String storeNum;
    private String memberName;
    private String pic;

    public FmClubRankingBean() {
    }

    /**
     * Builds a row without store or member data. Type, value and rank stay public, so callers can
     * also change them directly after construction.
     */
    public FmClubRankingBean(String type, String value, int rank) {
        this.type = type;
        this.value = value;
        this.rank = rank;
    }

    public String getType() {
        return type;
    }

    public String getStoreNum() {
        return storeNum;
    }

    public void setStoreNum(String storeNum) {
        this.storeNum = storeNum;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
