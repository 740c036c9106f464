// Stand-in for JShare (cn.jiguang.share.qqmodel.QZone): the name of that share target.
package cn.jiguang.share.qqmodel;

public class QZone {
    public static final String Name = "QZone";
}
