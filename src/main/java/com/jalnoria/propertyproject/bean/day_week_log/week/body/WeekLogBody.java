/*
 * Request holder for saving a weekly log. The constructor sets, once, this week's rows, next
 * week's plan rows, summary and other-work texts, remarks, the user id, an int type, a record id
 * and an image URL. Getters then hand these back unchanged.
 */
package com.jalnoria.propertyproject.bean.day_week_log.week.body;

import com.jalnoria.propertyproject.bean.day_week_log.week.bean.NextWeekListBean;
import com.jalnoria.propertyproject.bean.day_week_log.week.bean.ThisWeekListBean;

import java.util.ArrayList;

public class WeekLogBody {
    private String header;
    /**
     * Both lists are stored by reference, not copied, so later changes the caller makes to them
     * show through the getters.
     */
    private ArrayList<ThisWeekListBean> thisWeekList;
    private ArrayList<NextWeekListBean> nextWeekList;
    private String workSummary;
    private String workElse;
    private String remarks;
    private String userId;
    /**
     * Primitive int, so it always holds a value, 0 at the least.
     */
    private int type;
    /**
     * id and imageUrl are taken as given; passing null leaves them null, since nothing here
     * supplies a default.
     */
    private String id;
    private String imageUrl;

    /**
     * The ten arguments come in a fixed order. workSummary, workElse, remarks and userId are
     * consecutive Strings, so swapping two of them compiles without any error.
     */
    public WeekLogBody(String header, ArrayList<ThisWeekListBean> thisWeekList, ArrayList<NextWeekListBean> nextWeekList, String workSummary, String workElse, String remarks, String userId, int type, String id, String imageUrl) {
        this.header = header;
        this.thisWeekList = thisWeekList;
        this.nextWeekList = nextWeekList;
        this.workSummary = workSummary;
        this.workElse = workElse;
        this.remarks = remarks;
        this.userId = userId;
        this.type = type;
        this.id = id;
        this.imageUrl = imageUrl;
    }

    public String getHeader() {
        return header;
    }

    public ArrayList<ThisWeekListBean> getThisWeekList() {
        return thisWeekList;
    }

    public ArrayList<NextWeekListBean> getNextWeekList() {
        return nextWeekList;
    }

    public String getWorkSummary() {
        return workSummary;
    }

    public String getWorkElse() {
        return workElse;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getUserId() {
        return userId;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
