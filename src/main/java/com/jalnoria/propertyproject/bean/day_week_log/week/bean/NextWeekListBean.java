/*
 * Mutable row for next week's plan: callers set author, order number, plan text, status and id,
 * but only the plan text has a getter.
 */
package com.jalnoria.propertyproject.bean.day_week_log.week.bean;

/**
 * One row of next week's plan, sent as JSON in nextWeekListStr.
 */
public class NextWeekListBean {
    private String createBy;
    /**
     * Stays 0 if setSortNo is never called.
     */
    private int sortNo;
    private String weekPlan;
    /**
     * Unlike weekStatus in ThisWeekListBean, this has no default and stays null until set.
     */
    private String planStatus;
    private String id;

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public String getWeekPlan() {
        return weekPlan;
    }

    public void setWeekPlan(String weekPlan) {
        this.weekPlan = weekPlan;
    }

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    public void setId(String id) {
        this.id = id;
    }
}
