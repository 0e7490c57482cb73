package com.jalnoria.propertyproject.bean.home.bean;

import java.util.List;

/**
 * Answer of basedata/sys/appWebBtn/queryAppButtonList: button groups of the home grid.
 */
public class AppButtonBean {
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
     * One button group (section header text plus its buttons).
     */
    public static class ResultBean {
        private String buttonName;
        private List<SunAppButtonListBean> sunAppButtonList;

        public String getButtonName() {
            return buttonName;
        }

        public List<SunAppButtonListBean> getSunAppButtonList() {
            return sunAppButtonList;
        }

        /**
         * One button: image URL, label, identify code (e.g. Z101) and badge count.
         */
        public static class SunAppButtonListBean {
            private String picture;
            private String buttonName;
            private String identify;
            private Integer count;

            public String getPicture() {
                return picture;
            }

            public String getButtonName() {
                return buttonName;
            }

            public String getIdentify() {
                return identify;
            }

            public Integer getCount() {
                return count;
            }
        }
    }
}
