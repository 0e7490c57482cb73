package com.jalnoria.propertyproject.bean.up_image;

import android.content.Context;

import java.util.List;

/**
 * Upload request: local image paths ("0" and http entries are skipped by the model).
 */
public class UpImageBody {
    private String header;
    private List<String> imageList;
    private Context context;

    public UpImageBody(String header, List<String> imageList, Context context) {
        this.header = header;
        this.imageList = imageList;
        this.context = context;
    }

    public String getHeader() {
        return header;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public Context getContext() {
        return context;
    }
}
