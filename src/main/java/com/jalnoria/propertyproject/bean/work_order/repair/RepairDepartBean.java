package com.jalnoria.propertyproject.bean.work_order.repair;

import java.util.List;

/**
 * Answer of project/app/repair/getAllPostionUser: staff of a department to assign an order to.
 */
public class RepairDepartBean {
    private boolean success;
    private String message;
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

    /**
     * One staff member; check is the client-side selection flag of the pop-up.
     */
    public static class ResultBean {
        private String userId;
        private SysPositionBean sysPosition;
        private boolean check;

        public String getUserId() {
            return userId;
        }

        public SysPositionBean getSysPosition() {
            return sysPosition;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * name may hold several position names joined by ",".
         */
        public static class SysPositionBean {
            private String realName;
            private String phone;
            private String name;

            public String getRealName() {
                return realName;
            }

            public String getPhone() {
                return phone;
            }

            public String getName() {
                return name;
            }
        }
    }
}
