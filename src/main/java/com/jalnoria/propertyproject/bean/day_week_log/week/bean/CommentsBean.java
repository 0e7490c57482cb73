/*
 * Holds one comment row for display: its text, the commenter's real name and the update time.
 * Unlike the reply beans, it has setters and a flat realName instead of a nested sysUser, so rows
 * are filled field by field.
 */
package com.jalnoria.propertyproject.bean.day_week_log.week.bean;

/**
 * One comment row as shown in the comment list (built on the client).
 */
public class CommentsBean {
    private String content;
    private String realName;
    private String updateTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
