/*
 * Read-only holder for a month view of weekly logs. A success flag and message wrap one result,
 * which names a date and lists per-day entries. Each entry has a date, content text, an isHave
 * flag and an id. With no setters, the fields keep Java defaults unless filled reflectively.
 */
package com.jalnoria.propertyproject.bean.day_week_log.week.bean;

import java.util.List;

/**
 * Reply of the one-month weekly-log calendar request.
 */
public class WeekLogBean {
    private boolean success;
    private String message;
    /**
     * A single object, not a list, so it is null when nothing fills it.
     */
    private ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String date;
        /**
         * Nothing here supplies an empty list, so check for null before iterating.
         */
        private List<WeekListBean> weekList;

        public String getDate() {
            return date;
        }

        public List<WeekListBean> getWeekList() {
            return weekList;
        }

        /**
         * One day; date is "yyyy-MM-dd".
         */
        public static class WeekListBean {
            private String date;
            private String content;
            /**
             * The getter for field isHave is spelled isIsHave. Because the field is a primitive
             * boolean, an absent value reads as false.
             */
            private boolean isHave;
            private String id;

            public String getDate() {
                return date;
            }

            public String getContent() {
                return content;
            }

            public boolean isIsHave() {
                return isHave;
            }

            public String getId() {
                return id;
            }
        }
    }
}
