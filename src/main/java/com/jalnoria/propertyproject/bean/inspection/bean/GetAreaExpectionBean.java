/*
 * Read-only reply holder with a success flag, a message and a list of entries, each giving an
 * explanation text, a picture reference and a problem type.
 */
package com.jalnoria.propertyproject.bean.inspection.bean;

import java.util.List;

/**
 * Answer of inspection/app/ins/getAreaExpection: the exceptions recorded for one process area.
 */
public class GetAreaExpectionBean {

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

    public static class ResultBean {
        private String exceExplain;
        private String picture;
        /**
         * Boxed Integer, so a missing type stays null, and unboxing it into an int would throw
         * NullPointerException.
         */
        private Integer problemsType;

        public String getExceExplain() {
            return exceExplain;
        }

        public String getPicture() {
            return picture;
        }

        public Integer getProblemsType() {
            return problemsType;
        }
    }
}
