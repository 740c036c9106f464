package cn.welviren.club.bean;

/**
 * One city cell in the header of the city index (the located city or a status text).
 */
public class HeaderCityBean {
    private int id;
    private String cityName;

    public int getId() {
        return id;
    }

    public String getCityName() {
        return cityName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
