package com.jalnoria.propertyproject.bean.home.bean;

/**
 * Item type of the sectioned HomeHeadBean; no member is read.
 */
public class HomeItemBean {
}
