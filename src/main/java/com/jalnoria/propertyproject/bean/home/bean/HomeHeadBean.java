/*
 * Models a row in a sectioned list: either a header row with a caption and an isMore flag, or an
 * item row wrapping a HomeItemBean.
 */
package com.jalnoria.propertyproject.bean.home.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class HomeHeadBean extends SectionEntity<HomeItemBean> {

    public HomeHeadBean(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    public HomeHeadBean(HomeItemBean roomCheckUserListBean) {
        super(roomCheckUserListBean);
    }
    private boolean isMore;
    /**
     * Separate from the item given to the superclass; it stays null until setRoomCheckUserListBean
     * stores a value.
     */
    private  HomeItemBean bean;

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public  HomeItemBean getRoomCheckUserListBean() {
        return bean;
    }

    public void setRoomCheckUserListBean(HomeItemBean bean) {
        this.bean = bean;
    }
}
