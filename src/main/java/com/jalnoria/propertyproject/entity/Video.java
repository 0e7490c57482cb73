/*
 * Holds a label plus either a drawable resource id or an image URL, with optional identify text
 * and count. Three constructors set different subsets of these fields, and setters can change any
 * field later.
 */
package com.jalnoria.propertyproject.entity;

import androidx.annotation.DrawableRes;

public class Video {
    @DrawableRes
    private int img;
    private String name;
    private String imgUrl;
    private String identify;
    /**
     * This is an Integer, not an int, so it stays null when the two-argument constructor is used;
     * unboxing that null into an int throws.
     */
    private Integer count;

    public Video(@DrawableRes int img, String name) {
        this.img = img;
        this.name = name;
    }

    public Video(@DrawableRes int img, String name,Integer count) {
        this.img = img;
        this.name = name;
        this.count = count;
    }

    /**
     * This constructor leaves img at 0, so objects built this way carry only imgUrl as their
     * image.
     */
    public Video(String imgUrl, String name,String identify,Integer count) {
        this.name = name;
        this.imgUrl = imgUrl;
        this.identify = identify;
        this.count = count;
    }

    public int getImg() {
        return img;
    }

    public void setImg(@DrawableRes int img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
