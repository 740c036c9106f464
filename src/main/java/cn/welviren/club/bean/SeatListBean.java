/*
 * Describes one row of seats: a list of seat entries plus column and row counts, with rows sorted
 * by column count. setSeat_column takes no argument and derives the count from data, so it gives
 * the right figure only after setData. DataBean holds one seat's name, selection state, id and
 * price.
 */
package cn.welviren.club.bean;

import java.util.List;

/**
 * 数据解析：场次 + 座位信息
 * <p>
 */
public class SeatListBean implements Comparable<SeatListBean> {

    /**
     * data : [{"seat_name":"seat_001","isSelect":0,"idInfo":"N1"},{"seat_name":"seat_002","isSelect":0,"idInfo":"N2"},{"seat_name":"seat_003","isSelect":0,"idInfo":"N3"},{"seat_name":"seat_004","isSelect":0,"idInfo":"N4"},{"seat_name":"seat_005","isSelect":0,"idInfo":"N5"}]
     * seat_column : 1
     * seat_row : 0
     */

    private List<DataBean> data;
    private int seat_column;
    private int seat_row;

    public List<DataBean> getData() {
        return data;
    }

    public int getSeat_column() {
        return seat_column;
    }

    public int getSeat_row() {
        return seat_row;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setSeat_column() {
        // Counts the entries in data: with 5 seats the column count is 5, and null data gives 0.
        // It is not recomputed when setData replaces the list, so it must be called again after
        // that.
        this.seat_column = data == null ? 0 : data.size();
    }

    public void setSeat_row(int seat_row) {
        this.seat_row = seat_row;
    }

    @Override
    public int compareTo(SeatListBean o) {
        // Ascending by column count only; two rows with the same count compare equal whatever
        // their seats hold.
        return seat_column < o.seat_column ? -1 : (seat_column == o.seat_column ? 0 : 1);
    }

    //座位信息
    public static class DataBean {
        /**
         * seat_name : seat_001
         * isSelect : 0
         * idInfo : N1
         */

        private String seat_name;   //座位名字
        private int isSelect;       //座位选择状态
        private String idInfo;      //座位id

        /**
         * Not in the sample data above, so it stays 0.0 unless setPrice is called.
         */
        private double price;       //价格

        //------------------------------------------------------- getters

        public String getIdInfo() {
            return idInfo;
        }

        public int getIsSelect() {
            return isSelect;
        }

        public double getPrice() {
            return price;
        }

        public String getSeat_name() {
            return seat_name;
        }

        //------------------------------------------------------- setters

        public void setIdInfo(String idInfo) {
            this.idInfo = idInfo;
        }

        public void setIsSelect(int isSelect) {
            this.isSelect = isSelect;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setSeat_name(String seat_name) {
            this.seat_name = seat_name;
        }

        //------------------------------------------------------- overrides

        @Override
        public boolean equals(Object o) {
            // Defers to Object.equals, so two seats are equal only when they are the same
            // instance, even if every field matches.
            return super.equals(o);
        }
    }

}
