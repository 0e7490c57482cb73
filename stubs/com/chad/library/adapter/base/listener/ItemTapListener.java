// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), written for this project from its callers.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Shared base of the touch listeners: watches the RecyclerView's touch stream without consuming
 * it, and on a single tap over a data row of a BaseQuickAdapter reports the row, the registered
 * child view under the finger (see BaseViewHolder.addOnClickListener, or null) and the data
 * position. Header, footer and empty rows are ignored.
 */
public abstract class ItemTapListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector mGestureDetector;
    private RecyclerView mRecyclerView;

    /** childView is null when the tap is not inside a registered child view. */
    protected abstract void onItemTapped(BaseQuickAdapter adapter, View itemView, View childView, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (mGestureDetector == null || mRecyclerView != rv) {
            mRecyclerView = rv;
            final RecyclerView target = rv;
            mGestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    dispatchTap(target, event);
                    return false;
                }
            });
        }
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void dispatchTap(RecyclerView rv, MotionEvent e) {
        View itemView = rv.findChildViewUnder(e.getX(), e.getY());
        if (itemView == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        RecyclerView.ViewHolder holder = rv.getChildViewHolder(itemView);
        if (!(holder instanceof BaseViewHolder)) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        int position = adapter.getDataPosition(holder.getAdapterPosition());
        if (position < 0) {
            return;
        }
        onItemTapped(adapter, itemView, findChildUnder(rv, (BaseViewHolder) holder, e), position);
    }

    private static View findChildUnder(RecyclerView rv, BaseViewHolder holder, MotionEvent e) {
        Rect rect = new Rect();
        for (int id : holder.getChildClickViewIds()) {
            View child = holder.getView(id);
            if (child == null || !child.isShown()) {
                continue;
            }
            rect.set(0, 0, child.getWidth(), child.getHeight());
            rv.offsetDescendantRectToMyCoords(child, rect);
            rect.offset(Math.round(holder.itemView.getTranslationX()), Math.round(holder.itemView.getTranslationY()));
            if (rect.contains((int) e.getX(), (int) e.getY())) {
                return child;
            }
        }
        return null;
    }
}
