/*
 * Carries one weekly log opened by id. It holds this week's items with their plan, details and
 * done flag, and next week's planned items with who created them. It also holds free-text remarks,
 * other work, the image URLs and the comments. Each list has its own nested type, and the comment
 * type repeats the shape of the daily-log reply.
 */
package com.jalnoria.propertyproject.bean.day_week_log.day.bean;

import java.util.List;

/**
 * Reply of getWeekById.
 */
public class WeeklyLogIdBean {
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
        /**
         * Both lists stay null when their keys are absent.
         */
        private List<ThisWeekListBean> thisWeekList;
        private List<NextWeekListBean> nextWeekList;
        private String remarks;
        private String workElse;
        private String imageUrl;
        private List<CommentsBean> comments;

        public List<ThisWeekListBean> getThisWeekList() {
            return thisWeekList;
        }

        public List<NextWeekListBean> getNextWeekList() {
            return nextWeekList;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getWorkElse() {
            return workElse;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        /**
         * weekStatus is "0" (not done) or "1" (done); it reads "0" when the server omits it.
         */
        public static class ThisWeekListBean {
            private String createBy;
            /**
             * A missing sortNo reads 0; the list keeps the order of the reply, not the order of
             * sortNo.
             */
            private int sortNo;
            private String weekDetails;
            private String weekPlan;
            private String id;
            /**
             * planStatus and weekStatus are separate strings, and only weekStatus has a fallback
             * value.
             */
            private String planStatus;
            /**
             * The fallback holds only because Gson builds the object through the no-argument
             * constructor, which runs this initializer. An explicit null in the JSON still
             * overwrites the field, so a reply with weekStatus null reads null, not "0".
             */
            private String weekStatus = "0";

            public String getCreateBy() {
                return createBy;
            }

            public int getSortNo() {
                return sortNo;
            }

            public String getWeekDetails() {
                return weekDetails;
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

            public String getWeekStatus() {
                return weekStatus;
            }
        }

        /**
         * Next week's items carry a plan but no details or done flag. In their place they carry
         * the creator's name, company, department and creation time.
         */
        public static class NextWeekListBean {
            private String createBy;
            private int sortNo;
            private String weekPlan;
            private String planStatus;
            private String id;
            private String createName;
            private String companyName;
            private String departName;
            private String createTime;

            public String getCreateBy() {
                return createBy;
            }

            public int getSortNo() {
                return sortNo;
            }

            public String getWeekPlan() {
                return weekPlan;
            }

            public String getPlanStatus() {
                return planStatus;
            }

            public String getId() {
                return id;
            }

            public String getCreateName() {
                return createName;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getDepartName() {
                return departName;
            }

            public String getCreateTime() {
                return createTime;
            }
        }

        /**
         * Has the same fields as DayLogIdBean's CommentsBean but is a separate class, so one
         * cannot be passed where the other is expected.
         */
        public static class CommentsBean {
            private String content;
            private String updateTime;
            /**
             * Null when the reply omits sysUser.
             */
            private SysUserBean sysUser;

            public String getContent() {
                return content;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public SysUserBean getSysUser() {
                return sysUser;
            }

            public static class SysUserBean {
                private String realname;

                public String getRealname() {
                    return realname;
                }
            }
        }
    }
}
