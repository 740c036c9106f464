/*
 * Holds a shared-data response: the user's nickname and head picture, start and end dates as
 * strings, and a list of data series. Each AllDataMapBean is one series with a type string, a
 * lower and an upper limit and its list of DatalistBean points. Each point is a double with a
 * regdate label. Fields are public and also have getters and setters, so either route reads or
 * writes the same value. The three toString methods nest: the outer one prints the series list,
 * which prints each series, which prints each point.
 */
package cn.welviren.club.bean;

import java.util.List;

/**
 * Describe: 我的分享的数据
 * <p>
 */
public class ShareMineDataBean extends BaseRespose {

    /**
     * dataStartDate : 2018-01-05
     * nickName :
     * headUrl : string
     * dataEndDate : 2018-01-05
     * allDataMap : [{"downlimit":15,"uplimit":25.3,"type":"2","datalist":[{"data":24.1,"regdate":"1"},{"data":22.1,"regdate":"2"},{"data":21.1,"regdate":"3"},{"data":20.1,"regdate":"4"},{"data":19.1,"regdate":"5"},{"data":18.1,"regdate":"6"},{"data":25.3,"regdate":"7"}]},{"downlimit":56,"uplimit":98,"type":"3","datalist":[{"data":96,"regdate":"1"},{"data":82,"regdate":"2"},{"data":75,"regdate":"3"},{"data":68,"regdate":"4"},{"data":59,"regdate":"5"},{"data":56,"regdate":"6"},{"data":98,"regdate":"7"}]},{"downlimit":0.4,"uplimit":0.9,"type":"1","datalist":[{"data":0.9,"regdate":"1"},{"data":0.5,"regdate":"2"},{"data":0.4,"regdate":"3"},{"data":0.5,"regdate":"4"},{"data":0.6,"regdate":"5"},{"data":0.7,"regdate":"6"},{"data":0.9,"regdate":"7"}]}]
     */
    public String dataStartDate;
    public String nickName;
    public String headUrl;
    public String dataEndDate;
    /**
     * Null until set. In the sample each series has its own type, and every point's value lies
     * between that series' downlimit and uplimit.
     */
    public List<AllDataMapBean> allDataMap;

    //--------------------------------------------------- getters

    public List<AllDataMapBean> getAllDataMap() {
        return allDataMap;
    }

    public String getDataEndDate() {
        return dataEndDate;
    }

    public String getDataStartDate() {
        return dataStartDate;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getNickName() {
        return nickName;
    }

    //--------------------------------------------------- setters

    public void setAllDataMap(List<AllDataMapBean> allDataMap) {
        this.allDataMap = allDataMap;
    }

    public void setDataEndDate(String dataEndDate) {
        this.dataEndDate = dataEndDate;
    }

    public void setDataStartDate(String dataStartDate) {
        this.dataStartDate = dataStartDate;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    //------------------------------------------------------- bean

    public static class AllDataMapBean {
        /**
         * downlimit : 15
         * uplimit : 25.3
         * type : 2
         * datalist : [{"data":24.1,"regdate":"1"},{"data":22.1,"regdate":"2"},{"data":21.1,"regdate":"3"},{"data":20.1,"regdate":"4"},{"data":19.1,"regdate":"5"},{"data":18.1,"regdate":"6"},{"data":25.3,"regdate":"7"}]
         */
        public double downlimit;
        /**
         * In the sample, uplimit equals the largest point (25.3) and downlimit is at or below the
         * smallest (15 against 18.1). Nothing here enforces either relation.
         */
        public double uplimit;
        /**
         * A string, not an int, so a series is picked out by text such as "2".
         */
        public String type;
        public List<DatalistBean> datalist;

        //------------------------------------------------------ getters

        public List<DatalistBean> getDatalist() {
            return datalist;
        }

        public double getDownlimit() {
            return downlimit;
        }

        public String getType() {
            return type;
        }

        public double getUplimit() {
            return uplimit;
        }

        //-------------------------------------------------------- setters

        public void setDatalist(List<DatalistBean> datalist) {
            this.datalist = datalist;
        }

        public void setDownlimit(double downlimit) {
            this.downlimit = downlimit;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUplimit(double uplimit) {
            this.uplimit = uplimit;
        }

        //-------------------------------------------------------- overrides

        @Override
        public String toString() {
            // Prints type without quotes and prints datalist through List.toString, which calls
            // DatalistBean.toString on each point.
            return "AllDataMapBean{" +
                    "downlimit=" + downlimit +
                    ", uplimit=" + uplimit +
                    ", type=" + type +
                    ", datalist=" + datalist +
                    '}';
        }

        //-------------------------------------------------------- bean

        public static class DatalistBean {
            /**
             * data : 24.1
             * regdate : 1
             */
            public double data;
            /**
             * A short label, "1" to "7" in order in the sample, kept as a string.
             */
            public String regdate;

            //------------------------------------------------------ getters

            public double getData() {
                return data;
            }

            public String getRegdate() {
                return regdate;
            }

            //------------------------------------------------------ setters

            public void setData(double data) {
                this.data = data;
            }

            public void setRegdate(String regdate) {
                this.regdate = regdate;
            }

            //------------------------------------------------------ overrides

            @Override
            public String toString() {
                // Example: data 24.1 with regdate "1" prints DatalistBean{data=24.1, regdate='1'}.
                return "DatalistBean{" +
                        "data=" + data +
                        ", regdate='" + regdate + '\'' +
                        '}';
            }
        }
    }


    @Override
    public String toString() {
        // The four strings are quoted, so a null one prints as 'null' with quotes, while
        // allDataMap prints bare.
        return "ShareMineDataBean{" +
                "dataStartDate='" + dataStartDate + '\'' +
                ", nickName='" + nickName + '\'' +
                ", headUrl='" + headUrl + '\'' +
                ", dataEndDate='" + dataEndDate + '\'' +
                ", allDataMap=" + allDataMap +
                '}';
    }
}
