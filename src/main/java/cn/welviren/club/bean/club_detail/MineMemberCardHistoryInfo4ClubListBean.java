package cn.welviren.club.bean.club_detail;

/**
 * 个人中心 - 历史卡信息
 */
public class MineMemberCardHistoryInfo4ClubListBean extends MineInfo4ClubBaseBean {
}
