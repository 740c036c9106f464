/*
 * Holds one anaerobic exercise detail response: the apparatus name, a time string, int duration
 * and calorie values, and a nested list of weight and repetition results. The outer list holds
 * groups and each inner list holds ResultListBean entries. The sample has two groups of three
 * entries each.
 */
package cn.welviren.club.bean;

import java.util.List;

/**
 * Describe: 无氧运动明细
 */
public class UserDataExpendNoyxIndetailBean extends BaseRespose
{

    /**
     * apparatusName : 哑铃卧推
     * dateTime : 17:30
     * resultList : [[{"kgCount":"20","kgCountNum":"13"},{"kgCount":"20","kgCountNum":"13"},{"kgCount":"20","kgCountNum":"13"}],[{"kgCount":"16","kgCountNum":"15"},{"kgCount":"16","kgCountNum":"15"},{"kgCount":"16","kgCountNum":"15"}]]
     */
    private String apparatusName;
    private String dateTime;
    private int timeLength;
    private int calorie;

    /**
     * Read as resultList.get(group).get(entry); in the sample, get(1).get(0) has kgCount "16" and
     * kgCountNum "15".
     */
    private List<List<ResultListBean>> resultList;

    public String getApparatusName() {
        return apparatusName;
    }

    public int getCalorie() {
        return calorie;
    }

    public String getDateTime() {
        return dateTime;
    }

    public List<List<ResultListBean>> getResultList() {
        return resultList;
    }

    public int getTimeLength() {
        return timeLength;
    }

    public void setApparatusName(String apparatusName) {
        this.apparatusName = apparatusName;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setResultList(List<List<ResultListBean>> resultList) {
        this.resultList = resultList;
    }

    public void setTimeLength(int timeLength) {
        this.timeLength = timeLength;
    }

    /**
     * Weight and count are strings, so parse them before adding. name is a public field with no
     * getter or setter and is absent from the sample.
     */
    public static class ResultListBean {
        /**
         * kgCount : 20
         * kgCountNum : 13
         */
        public String name;

        private String kgCount;
        private String kgCountNum;

        public String getKgCount() {
            return kgCount;
        }

        public String getKgCountNum() {
            return kgCountNum;
        }

        public void setKgCount(String kgCount) {
            this.kgCount = kgCount;
        }

        public void setKgCountNum(String kgCountNum) {
            this.kgCountNum = kgCountNum;
        }
    }
}
