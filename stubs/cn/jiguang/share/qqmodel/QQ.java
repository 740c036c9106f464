// Stand-in for JShare (cn.jiguang.share.qqmodel.QQ): the name of that share target.
package cn.jiguang.share.qqmodel;

public class QQ {
    public static final String Name = "QQ";
}
