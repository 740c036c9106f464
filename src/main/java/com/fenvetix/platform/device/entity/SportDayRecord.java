/*
 * Holds one day of sport data: a Date and a list of SportSummary entries, each with eight int
 * counters for walking, running, calories and total distance. It only stores values; nothing here
 * computes or checks them, and the total distance is set separately, not derived from the walk and
 * run distances.
 */
package com.fenvetix.platform.device.entity;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SportDayRecord {

    public Date getDate() {
        return date;
    }

    public List<SportSummary> getItems() {
        return items;
    }

    /**
     * The Date is kept by reference, not copied, so changing the passed object later changes this
     * record too.
     */
    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * The list is also stored as given; a null list stays null and getItems returns it unchanged.
     */
    public void setItems(List<SportSummary> items) {
        this.items = items;
    }

    private Date date;

    private List<SportSummary> items;

    /**
     * The counters have no units in this code and are never checked, so negative values are kept
     * as they are.
     */
    public static class SportSummary {
        //走动的次数
        private int walkCount;
        //走动的距离
        private int walkDistance;
        //走动的时间
        private int walkTime;
        //跑步的次数
        private int runCount;
        //跑步的距离
        private int runDistance;
        //跑步的时间
        private int runTime;
        //消耗的热量
        private int calorie;
        //总距离
        private int distance;

        public int getCalorie() {
            return calorie;
        }

        public int getDistance() {
            return distance;
        }

        public int getRunCount() {
            return runCount;
        }

        public int getRunTime() {
            return runTime;
        }

        public int getWalkCount() {
            return walkCount;
        }

        public int getWalkTime() {
            return walkTime;
        }

        public void setCalorie(int calorie) {
            this.calorie = calorie;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public void setRunCount(int runCount) {
            this.runCount = runCount;
        }

        public void setRunDistance(int runDistance) {
            this.runDistance = runDistance;
        }

        public void setRunTime(int runTime) {
            this.runTime = runTime;
        }

        public void setWalkCount(int walkCount) {
            this.walkCount = walkCount;
        }

        public void setWalkDistance(int walkDistance) {
            this.walkDistance = walkDistance;
        }

        public void setWalkTime(int walkTime) {
            this.walkTime = walkTime;
        }

        @Override
        public String toString() {
            // Gives three lines, for example "walkCount[3] walkDistance[120] walkTime[5]"; %d is
            // formatted with Locale.CHINESE, which prints plain ASCII digits.
            return String.format(Locale.CHINESE, "walkCount[%d] walkDistance[%d] walkTime[%d]\n" +
                            "runCount[%d] runDistance[%d] runTime[%d]\n" +
                            "calorie[%d] distance[%d]",
                    walkCount, walkDistance, walkTime,
                    runCount, runDistance, runTime,
                    calorie, distance);
        }
    }
}
