/*
 * Wraps the body-test answer: data carries the test type, grade, rank value, date, body and scan
 * ids and the list of measured items. Alongside the server's values, ResultListBean rows keep list
 * state that the client sets through setters. DataBean has its own unfoldState for the same
 * purpose.
 */
package cn.welviren.club.bean;

import java.util.List;

/**
 * 身体数据 (体测) 首页: 健康评分与各项指标. type: "-1" 无数据, "0"/"1" 两种体测仪.
 */
public class FmUserDataBodyBean extends BaseRespose {

    /**
     * Nothing here initializes this field, so it stays null unless filled in, and callers must
     * check it before reading any nested field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private String grade;
        private String rankValue;
        private String date;
        private String bodyId;
        private String scanId;
        /**
         * Only this DataBean value has a setter, which makes it the one field the client changes
         * after parsing.
         */
        private int unfoldState;
        private List<ResultListBean> resultList;
        public String getType() {
            return type;
        }

        public String getGrade() {
            return grade;
        }

        public String getRankValue() {
            return rankValue;
        }

        public String getDate() {
            return date;
        }

        public String getBodyId() {
            return bodyId;
        }

        public String getScanId() {
            return scanId;
        }

        public int getUnfoldState() {
            return unfoldState;
        }

        public void setUnfoldState(int unfoldState) {
            this.unfoldState = unfoldState;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        /**
         * 一项指标; values is the healthy range "min-max". flag_empty, unfoldState and unfoldBean
         * are the list's own state (row kind, 0 folded / 1 unfolded / 2 loading, unfold data).
         */
        public static class ResultListBean {
            private String type;
            /**
             * value is numeric but values is one text range. To check 20 against "18.5-24", the
             * caller must split on the dash and parse both ends.
             */
            private double value;
            private String values;
            private String valueInfo;
            private String valueNum;
            private String percentage;
            private int flag_empty;
            private int unfoldState;
            /**
             * Stays null until setUnfoldBean is called, so code that draws an unfolded row must
             * handle its absence.
             */
            private BodyUnfoldBean unfoldBean;
            public String getType() {
                return type;
            }

            public double getValue() {
                return value;
            }

            public String getValues() {
                return values;
            }

            public String getValueInfo() {
                return valueInfo;
            }

            public String getValueNum() {
                return valueNum;
            }

            public String getPercentage() {
                return percentage;
            }

            public int getFlag_empty() {
                return flag_empty;
            }

            public void setFlag_empty(int flag_empty) {
                this.flag_empty = flag_empty;
            }

            public int getUnfoldState() {
                return unfoldState;
            }

            public void setUnfoldState(int unfoldState) {
                this.unfoldState = unfoldState;
            }

            public BodyUnfoldBean getUnfoldBean() {
                return unfoldBean;
            }

            public void setUnfoldBean(BodyUnfoldBean unfoldBean) {
                this.unfoldBean = unfoldBean;
            }
        }
    }
}
