// Stand-in for JShare (cn.jiguang.share.wechat.WechatMoments): the name of that share target.
package cn.jiguang.share.wechat;

public class WechatMoments {
    public static final String Name = "WechatMoments";
}
