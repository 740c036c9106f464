/*
 * Answer for the band's step and sleep history. status and msg are public fields, and dataList
 * holds one DataListBean per day. Every measure is kept as a string, so callers must parse the
 * numbers themselves and handle null or non-numeric text.
 */
package cn.welviren.club.bean.band;

import java.util.List;

/**
 * 手环 步数/睡眠 记录 (按日)
 */
public class BandStepDataDetailBean {
    public int status;
    public String msg;
    /**
     * Null when the answer has no dataList.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * Read-only: getters only, no setters.
     */
    public static class DataListBean {
        private String date;            //yyyy-MM-dd
        private String sportDate;       //行走时长 (分钟)
        private String steps;
        private String distance;        //米
        private String calorie;
        private String deepSleep;       //分钟
        private String lightSleep;      //分钟

        public String getDate() {
            return date;
        }

        public String getSportDate() {
            return sportDate;
        }

        public String getSteps() {
            return steps;
        }

        public String getDistance() {
            return distance;
        }

        public String getCalorie() {
            return calorie;
        }

        public String getDeepSleep() {
            return deepSleep;
        }

        public String getLightSleep() {
            return lightSleep;
        }
    }
}
