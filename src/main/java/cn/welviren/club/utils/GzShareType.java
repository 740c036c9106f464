/*
 * Lists the share targets: two WeChat entries, saving locally, and posting to moments.
 */
package cn.welviren.club.utils;

public enum GzShareType {
    WECHAT,
    WECHAT_MOMENT,
    SAVE_LOCAL,//保存本地
    MOMENTS//分享朋友圈
}
