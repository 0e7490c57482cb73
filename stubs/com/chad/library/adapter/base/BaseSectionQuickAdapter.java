// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), written for this project from its callers.
package com.chad.library.adapter.base;

import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/**
 * Adapter over section entities: items with isHeader use sectionHeadResId and convertHead, the
 * others use layoutResId and convert. Section headers span the whole row in a grid.
 */
public abstract class BaseSectionQuickAdapter<T extends SectionEntity<?>, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public static final int SECTION_HEADER_VIEW = Integer.MIN_VALUE + 4;

    protected int mSectionHeadResId;

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        mSectionHeadResId = sectionHeadResId;
    }

    /** Binds a section header row. */
    protected abstract void convertHead(K helper, T item);

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item != null && item.isHeader ? SECTION_HEADER_VIEW : 0;
    }

    @Override
    protected boolean isFixedViewType(int type) {
        return type == SECTION_HEADER_VIEW || super.isFixedViewType(type);
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_HEADER_VIEW) {
            return createBaseViewHolder(parent, mSectionHeadResId);
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void onBindItem(K holder, int viewType, int dataPosition) {
        if (viewType == SECTION_HEADER_VIEW) {
            convertHead(holder, mData.get(dataPosition));
        } else {
            super.onBindItem(holder, viewType, dataPosition);
        }
    }
}
