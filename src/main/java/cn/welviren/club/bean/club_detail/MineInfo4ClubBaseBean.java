/*
 * Holds the public flag_empty int inherited by the club list beans, with plain accessors.
 */
package cn.welviren.club.bean.club_detail;

public class MineInfo4ClubBaseBean {

    public int flag_empty;


    public int getFlag_empty() {
        return flag_empty;
    }

    public void setFlag_empty(int flag_empty) {
        this.flag_empty = flag_empty;
    }
}
