/*
 * Extends BaseRespose and adds no fields of its own. Its only content is the static nested
 * ListBean, which holds seven strings for each record, with plain getters and setters.
 */
package cn.welviren.club.bean.ldd;

import cn.welviren.club.bean.BaseRespose;

/**
 * 到店消费的bean
 */

public class GgResultListBean extends BaseRespose {


    /**
     * Static, so a ListBean can be created without an outer instance; the outer class itself never
     * refers to it.
     */
    public static class ListBean {
        /**
         * Number-like values such as calorie and timeLength are Strings, so callers must parse
         * them before doing arithmetic.
         */
        private String calorie;
        private String coachExpendId;
        private String coachName;
        private String curriculumId;
        private String name;
        private String time;
        private String timeLength;

        public String getCalorie() {
            return calorie;
        }

        public String getCoachExpendId() {
            return coachExpendId;
        }

        public String getCoachName() {
            return coachName;
        }

        public String getCurriculumId() {
            return curriculumId;
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public String getTimeLength() {
            return timeLength;
        }

        public void setCalorie(String calorie) {
            this.calorie = calorie;
        }

        public void setCoachExpendId(String coachExpendId) {
            this.coachExpendId = coachExpendId;
        }

        public void setCoachName(String coachName) {
            this.coachName = coachName;
        }

        public void setCurriculumId(String curriculumId) {
            this.curriculumId = curriculumId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTimeLength(String timeLength) {
            this.timeLength = timeLength;
        }
    }
}
