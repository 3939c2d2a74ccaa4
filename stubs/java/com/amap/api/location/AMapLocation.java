// Stand-in for AMap's location SDK (com.amap.api:location): reports Android's last known fix, see AMapLocationClient.
package com.amap.api.location;

import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * 定位结果：位置取自系统定位，地址字段（country、province、city、district、street、streetNum、
 * adCode、cityCode、address）取自该定位的extras；errorCode为0表示成功
 */
public class AMapLocation extends Location {
    public static final int LOCATION_TYPE_GPS = 1;
    public static final int LOCATION_TYPE_WIFI = 5;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int ERROR_CODE_FAILURE_LOCATION = 13;

    private int errorCode;
    private String errorInfo = "success";
    private int locationType;
    private String country = "";
    private String province = "";
    private String city = "";
    private String district = "";
    private String street = "";
    private String streetNum = "";
    private String adCode = "";
    private String cityCode = "";
    private String address = "";

    AMapLocation(Location fix) {
        super(fix);
        // Any fix whose provider is not GPS is typed as Wi-Fi here, while the real SDK also
        // reports other types such as cell positioning.
        locationType = LocationManager.GPS_PROVIDER.equals(fix.getProvider()) ? LOCATION_TYPE_GPS : LOCATION_TYPE_WIFI;
        Bundle extras = fix.getExtras() == null ? new Bundle() : fix.getExtras();
        country = extras.getString("country", "");
        province = extras.getString("province", "");
        city = extras.getString("city", "");
        district = extras.getString("district", "");
        street = extras.getString("street", "");
        streetNum = extras.getString("streetNum", "");
        adCode = extras.getString("adCode", "");
        cityCode = extras.getString("cityCode", "");
        address = extras.getString("address", "");
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAddress() {
        return address;
    }

    /**
     * 定位失败时的详细原因
     */
    public String getLocationDetail() {
        return errorCode == 0 ? "" : errorInfo;
    }

    public String toStr() {
        return "latitude=" + getLatitude() + "#longitude=" + getLongitude() + "#province=" + province + "#city=" + city
                + "#district=" + district + "#cityCode=" + cityCode + "#adCode=" + adCode + "#address=" + address
                + "#country=" + country + "#road=" + street + "#street=" + streetNum + "#locationType=" + locationType
                + "#errorCode=" + errorCode + "#errorInfo=" + errorInfo;
    }
}
