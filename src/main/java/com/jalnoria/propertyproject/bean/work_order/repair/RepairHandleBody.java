/*
 * Holds the nine string fields of an assignment request: the header, the repair id, and the
 * assignee's id, names, contact numbers, project and creator. All are fixed by the constructor and
 * read only through getters.
 */
package com.jalnoria.propertyproject.bean.work_order.repair;

/**
 * Request of assigning a repair order; id is the assignee's user id.
 */
public class RepairHandleBody {
    private String header;
    private String repairId;
    private String id;
    private String userName;
    private String mobile;
    private String realName;
    private String phone;
    private String projectName;
    private String createBy;

    /**
     * Eight of the nine parameters are Strings passed by position, so swapping two of them, such
     * as mobile and phone, compiles without error and silently sends the wrong values.
     */
    public RepairHandleBody(String header, String repairId, String id, String userName, String mobile, String realName, String phone, String projectName, String createBy) {
        this.header = header;
        this.repairId = repairId;
        this.id = id;
        this.userName = userName;
        this.mobile = mobile;
        this.realName = realName;
        this.phone = phone;
        this.projectName = projectName;
        this.createBy = createBy;
    }

    public String getHeader() {
        return header;
    }

    public String getRepairId() {
        return repairId;
    }

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getCreateBy() {
        return createBy;
    }
}
