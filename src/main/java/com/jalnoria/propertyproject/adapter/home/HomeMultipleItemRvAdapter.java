/*
 * Shows NormalMultipleEntity items of several row kinds through BRVAH's provider mechanism.
 * getViewType turns each entity's type field into a view type code, and the providers registered
 * in registerItemProvider bind the rows for their own codes.
 */
package com.jalnoria.propertyproject.adapter.home;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.jalnoria.propertyproject.adapter.home_provider.HomeOneProvider;
import com.jalnoria.propertyproject.adapter.home_provider.HomeTwoProvider;
import com.jalnoria.propertyproject.entity.NormalMultipleEntity;

import java.util.List;

/**
 * @Describe : 首页适配器
 */
public class HomeMultipleItemRvAdapter extends MultipleItemRvAdapter<NormalMultipleEntity, BaseViewHolder> {
    /**
     * getViewType returns 100 or 200, or 0 for unrecognized types.
     */
    public static final int TYPE_TEXT = 100;
    public static final int TYPE_IMG = 200;
    public static final int TYPE_TEXT_IMG = 300;

    public HomeMultipleItemRvAdapter(@Nullable List<NormalMultipleEntity> data) {
        super(data);
        // finishInitialize must run after super(data), so that the provider setup is complete
        // before any binding.
        finishInitialize();
    }

    @Override
    protected int getViewType(NormalMultipleEntity entity) {
        int type = 0;
        // For example, entity.type 1 maps to 100 and type 2 to 200. Type 3 maps to 0, which needs
        // a provider that handles 0.
        if (entity.type == 1) {
            type = TYPE_TEXT;
        } else if (entity.type == 2) {
            type = TYPE_IMG;
        } else {
            type = 0;
        }
        return type;
    }

    @Override
    public void registerItemProvider() {
        // Each provider declares which view type it renders; the delegate picks a provider by the
        // code from getViewType.
        mProviderDelegate.registerProvider(new HomeOneProvider());
        mProviderDelegate.registerProvider(new HomeTwoProvider());
    }

}
