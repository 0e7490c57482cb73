/*
 * Read-only holder for a server reply: a success flag, a message and a list of plan rows, each
 * with author, order number, plan text, id and status. With no setters or constructor, its fields
 * keep Java defaults (false, null, 0) unless filled reflectively.
 */
package com.jalnoria.propertyproject.bean.day_week_log.week.bean;

import java.util.List;

/**
 * Reply of getThisWeekPlan: last week's plan for this week.
 */
public class GetThisWeekPlanBean {
    private boolean success;
    private String message;
    /**
     * Nothing here supplies an empty list, so this stays null unless it is filled in.
     */
    private List<ResultBean> result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String createBy;
        /**
         * Primitive int, so a missing order number reads as 0 rather than null.
         */
        private int sortNo;
        private String weekPlan;
        private String id;
        private String planStatus;

        public String getCreateBy() {
            return createBy;
        }

        public int getSortNo() {
            return sortNo;
        }

        public String getWeekPlan() {
            return weekPlan;
        }

        public String getId() {
            return id;
        }

        public String getPlanStatus() {
            return planStatus;
        }
    }
}
