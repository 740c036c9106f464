package cn.welviren.club.bean;

/**
 * 身体数据 历史数据 一次体测: 时间, 体重 / 脂肪 / 肌肉 (kg). showDate and flag_empty are the list's
 * own state (first record of a day shows the date; -1 is the "no data" row).
 */
public class BodyHistoryDataListBean {

    private String testId;
    private String date;
    private double weight;
    private double ffm;
    private double fslm;
    private boolean showDate;
    private int flag_empty;

    public String getTestId() {
        return testId;
    }

    public String getDate() {
        return date;
    }

    public double getWeight() {
        return weight;
    }

    public double getFfm() {
        return ffm;
    }

    public double getFslm() {
        return fslm;
    }

    public boolean isShowDate() {
        return showDate;
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }

    public int getFlag_empty() {
        return flag_empty;
    }

    public void setFlag_empty(int flag_empty) {
        this.flag_empty = flag_empty;
    }
}
