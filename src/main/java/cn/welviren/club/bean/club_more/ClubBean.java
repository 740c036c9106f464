/*
 * Holds brand-level records, each with a public brand id, a brand name and a list of StoreBean
 * entries, so one ClubBean carries a brand and all of its stores. The TreeDataType annotations
 * name ClubItem as the item class for ClubBean, with bindField "type", and ClubStoreItem as the
 * item class for StoreBean. StoreBean keeps its fields private behind getters and setters and adds
 * a flag_empty marker that starts at 0.
 */
package cn.welviren.club.bean.club_more;

import cn.welviren.club.adapter.club_more.ClubItem;
import cn.welviren.club.adapter.club_more.ClubStoreItem;
import cn.welviren.club.bean.ldd.HomeCoachTagListBean;

import com.baozi.treerecyclerview.annotation.TreeDataType;

import java.util.List;

@TreeDataType(bindField = "type", iClass = ClubItem.class)
public class ClubBean
{

    /**
     * These fields are public and have no getters, so callers read and write them directly.
     */
    public String brandId;
    public String brandName;
    /**
     * Null until assigned; toString then prints "clubStores=null" instead of failing.
     */
    public List<StoreBean> clubStores;

    @Override
    public String toString()
    {
        // Joining the list into the text calls the list's toString, which calls StoreBean.toString
        // on each entry, so the store details appear nested inside the brand text.
        return "ClubBean{" +
                "brandId='" + brandId + '\'' +
                ", brandName='" + brandName + '\'' +
                ", clubStores=" + clubStores +
                '}';
    }


    @TreeDataType(iClass = ClubStoreItem.class)
    public static class StoreBean
    {
        private String departmentName;
        /**
         * Held as an int, so it reads 0 when never set.
         */
        private int currencyCardStore;
        private String picUrl;
        /**
         * A double, so toString prints it in Java's double form, for example 1.5, or 0.0 when
         * never set.
         */
        private double distances;
        private String storeId;
        private List<HomeCoachTagListBean> instrument;
        //空布局标识
        private int flag_empty = 0;

        public int getCurrencyCardStore()
        {
            return currencyCardStore;
        }

        public String getDepartmentName()
        {
            return departmentName;
        }

        public double getDistances()
        {
            return distances;
        }

        /**
         * Returns 0 unless setFlag_empty stored another value; nothing else in this class changes
         * it.
         */
        public int getFlag_empty()
        {
            return flag_empty;
        }

        public List<HomeCoachTagListBean> getInstrument()
        {
            return instrument;
        }

        public String getPicUrl()
        {
            return picUrl;
        }

        public String getStoreId()
        {
            return storeId;
        }

        public void setCurrencyCardStore(int currencyCardStore)
        {
            this.currencyCardStore = currencyCardStore;
        }

        public void setDepartmentName(String departmentName)
        {
            this.departmentName = departmentName;
        }

        public void setDistances(double distances)
        {
            this.distances = distances;
        }

        public void setFlag_empty(int flag_empty)
        {
            this.flag_empty = flag_empty;
        }

        public void setInstrument(List<HomeCoachTagListBean> instrument)
        {
            this.instrument = instrument;
        }

        public void setPicUrl(String picUrl)
        {
            this.picUrl = picUrl;
        }

        public void setStoreId(String storeId)
        {
            this.storeId = storeId;
        }

        @Override
        public String toString()
        {
            return "StoreBean{" +
                    "departmentName='" + departmentName + '\'' +
                    ", currencyCardStore=" + currencyCardStore +
                    ", picUrl='" + picUrl + '\'' +
                    ", distances=" + distances +
                    ", storeId='" + storeId + '\'' +
                    ", instrument=" + instrument +
                    ", flag_empty=" + flag_empty +
                    '}';
        }
    }
}
