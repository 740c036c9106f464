/*
 * A CityEntity subtype that carries a list of HeaderCityBean items. The constructor and setter
 * keep the given list reference rather than a copy.
 */
package cn.welviren.club.bean;

import java.util.List;

public class HeaderEntitiy extends CityEntity {
    private List<HeaderCityBean> headerCitys;

    public HeaderEntitiy(List<HeaderCityBean> headerCitys) {
        this.headerCitys = headerCitys;
    }

    public List<HeaderCityBean> getHeaderCitys() {
        return headerCitys;
    }

    public void setHeaderCitys(List<HeaderCityBean> headerCitys) {
        this.headerCitys = headerCitys;
    }


    public HeaderEntitiy() {
    }
}
