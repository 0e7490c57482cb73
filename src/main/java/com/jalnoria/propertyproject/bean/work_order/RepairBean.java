package com.jalnoria.propertyproject.bean.work_order;

/**
 * Item type of several placeholder list adapters; no member is read.
 */
public class RepairBean {
}
