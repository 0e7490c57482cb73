/*
 * Item provider for home-page entries of view type 200, inflating provider_home_one; convert binds
 * nothing, so the row shows only what its layout holds.
 */
package com.jalnoria.propertyproject.adapter.home_provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.entity.NormalMultipleEntity;

public class HomeOneProvider extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
    private int mHeight;

    @Override
    public int viewType() {
        return 200;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity data, int position) {
    }

    @Override
    public int layout() {
        return R.layout.provider_home_one;
    }


}
