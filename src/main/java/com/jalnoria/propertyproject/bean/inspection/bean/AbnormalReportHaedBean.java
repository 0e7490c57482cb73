/*
 * Models a row in a sectioned list: either a header row with a caption and an isMore flag, or an
 * item row wrapping an org.json JSONObject.
 */
package com.jalnoria.propertyproject.bean.inspection.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import org.json.JSONObject;

public class AbnormalReportHaedBean extends SectionEntity<JSONObject> {
    public AbnormalReportHaedBean(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    public AbnormalReportHaedBean(JSONObject roomCheckUserListBean) {
        super(roomCheckUserListBean);
    }
    private boolean isMore;
    /**
     * Separate from the JSONObject handed to the superclass; it stays null until
     * setRoomCheckUserListBean stores one.
     */
    private JSONObject bean;

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public  JSONObject getRoomCheckUserListBean() {
        return bean;
    }

    public void setRoomCheckUserListBean(JSONObject bean) {
        this.bean = bean;
    }
}
