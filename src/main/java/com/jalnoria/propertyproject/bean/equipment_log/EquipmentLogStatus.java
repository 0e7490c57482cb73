/*
 * Mutable log entry holding content, an image reference, a name, an int status, a time string and
 * a work matter. Content, img and name have only setters, while status, time and workMatter can be
 * both set and read.
 */
package com.jalnoria.propertyproject.bean.equipment_log;

/**
 * One entry of the equipment log detail list.
 */
public class EquipmentLogStatus {
    private String content;
    private String img;
    private String name;
    /**
     * Primitive, so an entry whose status was never set reads 0.
     */
    private int status;
    private String time;
    private String workMatter;

    public void setContent(String content) {
        this.content = content;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWorkMatter() {
        return workMatter;
    }

    public void setWorkMatter(String workMatter) {
        this.workMatter = workMatter;
    }
}
