// Stand-in for com.baidu.location.BDLocation (Baidu location SDK), written for this project from its callers.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

/** One location fix as LocationClient delivers it (coordinates are bd09ll). */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeServerError = 167;

    int locType = TypeGpsLocation;
    double latitude;
    double longitude;
    float radius;
    float direction;
    String coorType = "bd09ll";
    String locationDescribe;
    Address address = new Address(null, null, null, null, null, null, null);
    List<Poi> poiList = new ArrayList<>();

    /**
     * Unlike the Baidu SDK's BDLocation, which has public setters such as setLatitude and
     * setLocType, this stub has none: only code in com.baidu.location can fill in its fields.
     */
    public BDLocation() {
    }

    /** TypeGpsLocation for a fix, TypeServerError when locating failed. */
    public int getLocType() { return locType; }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public float getRadius() { return radius; }

    public float getDirection() { return direction; }

    public String getCoorType() { return coorType; }

    public String getLocationDescribe() { return locationDescribe; }

    public List<Poi> getPoiList() { return poiList; }

    public Address getAddress() { return address; }

    public String getAddrStr() { return address.address; }

    public String getCountry() { return address.country; }

    public String getProvince() { return address.province; }

    public String getCity() { return address.city; }

    public String getDistrict() { return address.district; }

    public String getStreet() { return address.street; }

    public String getStreetNumber() { return address.streetNumber; }
}
