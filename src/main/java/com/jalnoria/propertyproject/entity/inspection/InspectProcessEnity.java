package com.jalnoria.propertyproject.entity.inspection;

/**
 * Holder of the nested item and area types referenced by InspectionProcessCategoryStatic.
 */
public class InspectProcessEnity {

    public static class ProcessItemListBean {
    }

    public static class ProcessAreaListBean {

        public static class ProcessItemListBeanX {
        }
    }
}
