/*
 * Plain record for one card transaction line: an info text, a money amount as a double, an int
 * type and a date string. Each is held as given through a getter and a setter.
 */
package cn.welviren.club.bean;

/**
 * Describe: 课卡流水记录
 * <p>
 *
 */

public class TkcardRecordListBean {
    /**
     * Starts at 0 and only changes through setEmpty_flag.
     */
    private int empty_flag;
    private String info;
    private double money;
    private int type;
    private String useddate;

    public int getEmpty_flag() {
        return empty_flag;
    }

    public String getInfo() {
        return info;
    }

    public double getMoney() {
        return money;
    }

    public int getType() {
        return type;
    }

    public String getUseddate() {
        return useddate;
    }

    public void setEmpty_flag(int empty_flag) {
        this.empty_flag = empty_flag;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUseddate(String useddate) {
        this.useddate = useddate;
    }
}
