/*
 * Holds a commenter name, a float score and the comment text in public fields set by its
 * constructor.
 */
package cn.welviren.club.bean;

//团课评论
public class LdTuankeCommetListBean {
    public String name;
    public float score;
    public String con;

    public LdTuankeCommetListBean(String name, float score, String con) {
        this.name = name;
        this.score = score;
        this.con = con;
    }
}
