package com.jalnoria.propertyproject.bean.homebean;

/**
 * Row of the home grids and of the local search lists (name/address filled by the search screens).
 */
public class HomeAdapterBean {
    private String name;
    private String address;
    private String imgText;
    private int imgView;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImgText() {
        return imgText;
    }

    public int getImgView() {
        return imgView;
    }
}
