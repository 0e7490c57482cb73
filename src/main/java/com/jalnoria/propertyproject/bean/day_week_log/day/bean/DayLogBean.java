/*
 * Carries one month of daily logs: result holds a date and journalList, one entry per day. Each
 * entry has a flag for whether a log exists, plus its content and id.
 */
package com.jalnoria.propertyproject.bean.day_week_log.day.bean;

import java.util.List;

/**
 * Reply of the one-month daily-log calendar request.
 */
public class DayLogBean {
    private boolean success;
    private String message;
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
        private List<JournalListBean> journalList;

        public String getDate() {
            return date;
        }

        public List<JournalListBean> getJournalList() {
            return journalList;
        }

        /**
         * One day; date is "yyyy-MM-dd".
         */
        public static class JournalListBean {
            private String date;
            private String content;
            /**
             * Gson maps the JSON key isHave to this field by name; the getter is isIsHave, not
             * isHave, and a missing key reads false.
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
