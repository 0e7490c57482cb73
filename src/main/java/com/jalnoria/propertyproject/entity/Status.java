package com.jalnoria.propertyproject.entity;

/**
 * A sample list row (user, date, text), used as the item type of several plain lists.
 */
public class Status {
    private String userName;
    private String createdAt;
    private boolean isRetweet;
    private String userAvatar;
    private String text;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setRetweet(boolean retweet) {
        isRetweet = retweet;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setText(String text) {
        this.text = text;
    }
}
