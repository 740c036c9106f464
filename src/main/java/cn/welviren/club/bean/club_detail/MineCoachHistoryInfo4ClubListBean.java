/*
 * Adds no fields or methods to MineInfo4ClubBaseBean; it only gives that base a distinct type.
 */
package cn.welviren.club.bean.club_detail;

public class MineCoachHistoryInfo4ClubListBean extends MineInfo4ClubBaseBean
{
}
