/*
 * The outer class is only a holder whose content is a nested type carrying a brand id.
 */
package cn.welviren.club.bean;

/**
 * 游客模式下附近的俱乐部
 */
public class MainTouristModelClubBean {

    public static class MapBean {

        private String brandId;

        public String getBrandId() {
            return brandId;
        }
    }
}
