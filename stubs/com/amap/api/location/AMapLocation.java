// Stand-in for AMap location (com.amap.api.location.AMapLocation): a fix taken from Android's
// LocationManager, with the place names that Android's Geocoder gives (empty where it gives none).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private int errorCode;
    private String errorInfo = "success";
    private String country = "", province = "", city = "", district = "", cityCode = "", adCode = "";
    private String address = "", street = "", streetNum = "", aoiName = "", buildingId = "";

    public AMapLocation(String provider) { super(provider); }

    public AMapLocation(Location l) { super(l); }

    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public void setErrorInfo(String errorInfo) { this.errorInfo = errorInfo; }
    public String getCountry() { return country; }
    public void setCountry(String v) { country = v == null ? "" : v; }
    public String getProvince() { return province; }
    public void setProvince(String v) { province = v == null ? "" : v; }
    public String getCity() { return city; }
    public void setCity(String v) { city = v == null ? "" : v; }
    public String getDistrict() { return district; }
    public void setDistrict(String v) { district = v == null ? "" : v; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String v) { cityCode = v == null ? "" : v; }
    public String getAdCode() { return adCode; }
    public void setAdCode(String v) { adCode = v == null ? "" : v; }
    public String getAddress() { return address; }
    public void setAddress(String v) { address = v == null ? "" : v; }
    public String getStreet() { return street; }
    public void setStreet(String v) { street = v == null ? "" : v; }
    public String getStreetNum() { return streetNum; }
    public void setStreetNum(String v) { streetNum = v == null ? "" : v; }
    /**
     * Nothing sets aoiName or buildingId, so both stay empty in this stub, while AMap fills them
     * where its data has them.
     */
    public String getAoiName() { return aoiName; }
    public String getBuildingId() { return buildingId; }

    @Override
    public String toString() {
        return "AMapLocation[" + getLatitude() + "," + getLongitude() + " city=" + city + " district=" + district
                + " errorCode=" + errorCode + " " + errorInfo + "]";
    }
}
