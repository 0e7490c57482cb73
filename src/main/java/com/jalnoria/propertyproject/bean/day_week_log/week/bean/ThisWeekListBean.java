/*
 * Mutable row for this week's work that pairs the planned text with details of what was done.
 * Setters fill every field, but only details, plan text and weekStatus can be read back.
 */
package com.jalnoria.propertyproject.bean.day_week_log.week.bean;

/**
 * One row of this week's work, sent as JSON in thisWeekListStr; weekStatus starts as "0" (not done).
 */
public class ThisWeekListBean {
    private String createBy;
    /**
     * Stays 0 if setSortNo is never called.
     */
    private int sortNo;
    private String weekDetails;
    private String weekPlan;
    private String id;
    /**
     * Has no default, unlike weekStatus, so it stays null until setPlanStatus runs.
     */
    private String planStatus;
    /**
     * The field initializer gives each new row "0". setWeekStatus overwrites it, and passing null
     * clears that default.
     */
    private String weekStatus = "0";

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public String getWeekDetails() {
        return weekDetails;
    }

    public void setWeekDetails(String weekDetails) {
        this.weekDetails = weekDetails;
    }

    public String getWeekPlan() {
        return weekPlan;
    }

    public void setWeekPlan(String weekPlan) {
        this.weekPlan = weekPlan;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    public String getWeekStatus() {
        return weekStatus;
    }

    public void setWeekStatus(String weekStatus) {
        this.weekStatus = weekStatus;
    }
}
