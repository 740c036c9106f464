/*
 * Holds one point of a spider chart: a float score, a name and a drawable id. The constructors
 * without dotResId leave that id at 0.
 */
package cn.welviren.club.bean;

/**
 * Describe:蜘蛛图的网格图参数
 * <p>
 */

public class SpiderBean {
    //分数
    public float score;
    //名称
    public String name;
    public int dotResId;

    public SpiderBean() {
    }

    public SpiderBean(float score, String name) {
        this.score = score;
        this.name = name;
    }

    public SpiderBean(float score, String name, int dotResId) {
        this.score = score;
        this.name = name;
        this.dotResId = dotResId;
    }
}
