/*
 * Holds one day's expenditure: the date and the total calorie count as strings, plus one row per
 * activity. This class defines no setters.
 */
package cn.welviren.club.bean;

import java.util.List;

/**
 * 运动消耗: 一天的累计消耗 (kcal) 与各类运动的消耗.
 */
public class FmUserDataExpendBean {

    private String date;
    /**
     * The total is kept as a string, so summing the per-activity calories or comparing them with
     * this total means parsing each value first.
     */
    private String calorie;
    private List<DataListBean> dataList;

    public String getDate() {
        return date;
    }

    public String getCalorie() {
        return calorie;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * 一类运动: type, 名称, 消耗 kcal, value 为与上次相比的增减.
     */
    public static class DataListBean {
        private String type;
        private String name;
        private String calorie;
        private String value;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getCalorie() {
            return calorie;
        }

        public String getValue() {
            return value;
        }
    }
}
