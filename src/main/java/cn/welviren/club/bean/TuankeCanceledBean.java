/*
 * Response on top of BaseRespose that carries one int count, subCount, which reads 0 until set.
 */
package cn.welviren.club.bean;

/**
 * Describe: 团课已经取消
 * <p>
 *
 */

public class TuankeCanceledBean extends BaseRespose {
    /**
     * subCount : 1
     */

    private int subCount;

    public int getSubCount() {
        return subCount;
    }

    public void setSubCount(int subCount) {
        this.subCount = subCount;
    }
}
