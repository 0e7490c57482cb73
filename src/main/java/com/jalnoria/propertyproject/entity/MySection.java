package com.jalnoria.propertyproject.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the home button grid: a section header (with its "more" flag) or a button (Video).
 */
public class MySection extends SectionEntity<Video> {
    private boolean isMore;

    public MySection(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    public MySection(Video t) {
        super(t);
    }

    public boolean isMore() {
        return isMore;
    }
}
