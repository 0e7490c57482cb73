/*
 * Mutable holder for one sign-in record: a header string, user id, coordinates, house, position,
 * picture URL and remarks, all kept as strings. The eight-argument constructor sets every field at
 * once, and each field also has a getter and setter for later changes. No value is checked or
 * converted.
 */
package com.jalnoria.propertyproject.bean.sign.body;

public class SignSaveBody {
    private String header;
    private String userId;
    /**
     * Longitude and latitude stay as strings, so no range check or number parsing is done; "abc"
     * is stored as readily as "120.5".
     */
    private String signLongitude;
    private String signLatitude;
    private String signHouse;
    private String signPosition;
    private String signPicUrl;
    private String signRemarks;

    /**
     * Arguments are positional and all of type String, so passing latitude before longitude, or
     * swapping house and position, still compiles and silently stores the values in the wrong
     * fields.
     */
    public SignSaveBody(String header, String userId, String signLongitude, String signLatitude, String signHouse, String signPosition, String signPicUrl, String signRemarks) {
        this.header = header;
        this.userId = userId;
        this.signLongitude = signLongitude;
        this.signLatitude = signLatitude;
        this.signHouse = signHouse;
        this.signPosition = signPosition;
        this.signPicUrl = signPicUrl;
        this.signRemarks = signRemarks;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSignLongitude() {
        return signLongitude;
    }

    public void setSignLongitude(String signLongitude) {
        this.signLongitude = signLongitude;
    }

    public String getSignLatitude() {
        return signLatitude;
    }

    public void setSignLatitude(String signLatitude) {
        this.signLatitude = signLatitude;
    }

    public String getSignHouse() {
        return signHouse;
    }

    public void setSignHouse(String signHouse) {
        this.signHouse = signHouse;
    }

    public String getSignPosition() {
        return signPosition;
    }

    public void setSignPosition(String signPosition) {
        this.signPosition = signPosition;
    }

    public String getSignPicUrl() {
        return signPicUrl;
    }

    public void setSignPicUrl(String signPicUrl) {
        this.signPicUrl = signPicUrl;
    }

    public String getSignRemarks() {
        return signRemarks;
    }

    public void setSignRemarks(String signRemarks) {
        this.signRemarks = signRemarks;
    }
}
