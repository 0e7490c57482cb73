/*
 * Request that creates a daily log for userId with its text, position, coordinates and image URLs.
 * It has the same fields as the edit request, except userId in place of id.
 */
package com.jalnoria.propertyproject.bean.day_week_log.day.body;

/**
 * New daily log; the content is sent as "name".
 */
public class SaveDayLogBody {
    private String header;
    private String userId;
    private String inLongitude;
    private String inLatitude;
    private String inPosition;
    private String imageUrl;
    private String name;

    /**
     * The seven String parameters go longitude, then latitude, then position text. Swapping any
     * two still compiles, so pass them in exactly this order.
     */
    public SaveDayLogBody(String header, String userId, String inLongitude, String inLatitude, String inPosition, String imageUrl, String content) {
        this.header = header;
        this.userId = userId;
        this.inLongitude = inLongitude;
        this.inLatitude = inLatitude;
        this.inPosition = inPosition;
        this.imageUrl = imageUrl;
        this.name = content;
    }

    public String getHeader() {
        return header;
    }

    public String getUserId() {
        return userId;
    }

    public String getInLongitude() {
        return inLongitude;
    }

    public String getInLatitude() {
        return inLatitude;
    }

    public String getInPosition() {
        return inPosition;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }
}
