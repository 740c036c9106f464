/*
 * Carries one store row for a list: name, picture, distance, id and a list of instrument tags,
 * each read and written through plain getters and setters. The flag_empty field lets the same bean
 * type stand for a placeholder row instead of a store.
 */
package cn.welviren.club.bean;

import cn.welviren.club.bean.ldd.HomeCoachTagListBean;

import java.util.List;

/**
 * One store of the "more stores" list and of the store search.
 */
public class FmHome_MoreListBean {
    private String departmentName;
    private int currencyCardStore;
    private String picUrl;
    /**
     * Distance is stored as a raw double with no unit conversion or rounding here, so formatting
     * it for display is up to the caller.
     */
    private double distances;
    private String storeId;
    /**
     * Stays null unless set. getInstrument returns the stored list itself, so a caller that
     * changes the returned list changes this bean's list.
     */
    private List<HomeCoachTagListBean> instrument;
    //空布局标识: 0 a store, -1 the empty row
    private int flag_empty = 0;

    public String getDepartmentName() {
        return departmentName;
    }

    public int getCurrencyCardStore() {
        return currencyCardStore;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public double getDistances() {
        return distances;
    }

    public String getStoreId() {
        return storeId;
    }

    public List<HomeCoachTagListBean> getInstrument() {
        return instrument;
    }

    public int getFlag_empty() {
        return flag_empty;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setCurrencyCardStore(int currencyCardStore) {
        this.currencyCardStore = currencyCardStore;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setDistances(double distances) {
        this.distances = distances;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setInstrument(List<HomeCoachTagListBean> instrument) {
        this.instrument = instrument;
    }

    public void setFlag_empty(int flag_empty) {
        this.flag_empty = flag_empty;
    }
}
