// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), written for this project from its callers.
package com.chad.library.adapter.base;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

/**
 * Adapter whose rows are laid out, bound and clicked by item providers, one per view type.
 * Subclasses register providers in registerItemProvider() and call finishInitialize() from their
 * constructor. A view type without a provider gives an empty row.
 */
public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(List<T> data) {
        super(0, data);
    }

    /** The provider view type for an item. */
    protected abstract int getViewType(T t);

    /** Registers the providers through mProviderDelegate.registerProvider(...). */
    public abstract void registerItemProvider();

    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
    }

    @SuppressWarnings("unchecked")
    private BaseItemProvider<T, V> provider(int viewType) {
        return mProviderDelegate == null ? null : (BaseItemProvider<T, V>) mProviderDelegate.getItemProviders().get(viewType);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseItemProvider<T, V> provider = provider(viewType);
        return createBaseViewHolder(parent, provider == null ? 0 : provider.layout());
    }

    @Override
    protected void onBindItem(V holder, int viewType, int dataPosition) {
        BaseItemProvider<T, V> provider = provider(viewType);
        if (provider == null) {
            return;
        }
        provider.mContext = mContext;
        provider.mData = mData;
        provider.convert(holder, mData.get(dataPosition), dataPosition);
    }

    /** Rows are bound by their provider (see onBindItem). */
    @Override
    protected void convert(V helper, T item) {
    }

    /** A tap goes to the provider's onClick and to the adapter's item click listener if set; a long press to onLongClick. */
    @Override
    protected void bindViewClickListener(final V holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getDataPosition(holder.getAdapterPosition());
                if (position < 0) {
                    return;
                }
                BaseItemProvider<T, V> provider = provider(holder.getItemViewType());
                if (provider != null) {
                    provider.onClick(holder, mData.get(position), position);
                }
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(MultipleItemRvAdapter.this, v, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = getDataPosition(holder.getAdapterPosition());
                BaseItemProvider<T, V> provider = provider(holder.getItemViewType());
                return position >= 0 && provider != null && provider.onLongClick(holder, mData.get(position), position);
            }
        });
    }
}
