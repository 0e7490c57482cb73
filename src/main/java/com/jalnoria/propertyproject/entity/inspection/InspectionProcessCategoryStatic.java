/*
 * Groups a category id and name with three lists, each typed by a class nested in
 * InspectProcessEnity. The accessors store and hand back the very list references they receive,
 * unchecked. A caller that edits a list it passed in therefore changes what this object returns.
 * Each list stays null until its setter is called.
 */
package com.jalnoria.propertyproject.entity.inspection;

import java.util.List;

public class InspectionProcessCategoryStatic {
    private String id;
    private String categoryName;
    private List<InspectProcessEnity.ProcessItemListBean> processItemList;
    private List<InspectProcessEnity.ProcessAreaListBean> processAreaList;
    /**
     * The element type is nested one level deeper than that of the area list, inside
     * ProcessAreaListBean.
     */
    private List<InspectProcessEnity.ProcessAreaListBean.ProcessItemListBeanX> processInRoomItemList;
    private InspectionProcess mProcess;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<InspectProcessEnity.ProcessItemListBean> getProcessItemList() {
        return processItemList;
    }

    public void setProcessItemList(List<InspectProcessEnity.ProcessItemListBean> processItemList) {
        this.processItemList = processItemList;
    }

    public List<InspectProcessEnity.ProcessAreaListBean> getProcessAreaList() {
        return processAreaList;
    }

    public void setProcessAreaList(List<InspectProcessEnity.ProcessAreaListBean> processAreaList) {
        this.processAreaList = processAreaList;
    }

    public List<InspectProcessEnity.ProcessAreaListBean.ProcessItemListBeanX> getProcessInRoomItemList() {
        return processInRoomItemList;
    }

    public void setProcessInRoomItemList(List<InspectProcessEnity.ProcessAreaListBean.ProcessItemListBeanX> processInRoomItemList) {
        this.processInRoomItemList = processInRoomItemList;
    }

}
