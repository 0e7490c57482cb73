// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), written for this project from its callers.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Add with recyclerView.addOnItemTouchListener(...): a tap inside a child view registered with
 * BaseViewHolder.addOnClickListener(id) calls onSimpleItemChildClick(adapter, childView, dataPosition).
 */
public abstract class OnItemChildClickListener extends ItemTapListener {

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    protected void onItemTapped(BaseQuickAdapter adapter, View itemView, View childView, int position) {
        if (childView != null) {
            onSimpleItemChildClick(adapter, childView, position);
        }
    }
}
