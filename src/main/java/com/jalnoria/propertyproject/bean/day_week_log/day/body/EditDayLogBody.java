/*
 * Request that replaces an existing daily log, found by id, with new text, position, coordinates
 * and image URLs. Unlike the new-log request, it sends id rather than userId.
 */
package com.jalnoria.propertyproject.bean.day_week_log.day.body;

/**
 * Edited daily log; the content is sent as "name".
 */
public class EditDayLogBody {
    private String header;
    private String id;
    private String inLongitude;
    private String inLatitude;
    private String inPosition;
    private String imageUrl;
    private String name;

    /**
     * All seven parameters are Strings, with longitude before latitude, so swapped arguments
     * compile unnoticed; the coordinates are sent as text.
     */
    public EditDayLogBody(String header, String id, String inLongitude, String inLatitude, String inPosition, String imageUrl, String content) {
        this.header = header;
        this.id = id;
        this.inLongitude = inLongitude;
        this.inLatitude = inLatitude;
        this.inPosition = inPosition;
        this.imageUrl = imageUrl;
        this.name = content;
    }

    public String getHeader() {
        return header;
    }

    public String getId() {
        return id;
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
