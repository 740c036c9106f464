// Stand-in for JShare (cn.jiguang.share.wechat.Wechat): the name of that share target.
package cn.jiguang.share.wechat;

public class Wechat {
    public static final String Name = "Wechat";
}
