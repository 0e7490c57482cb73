/*
 * Item provider for home-page entries of view type 300, inflating provider_home_three with no data
 * binding and no click action.
 */
package com.jalnoria.propertyproject.adapter.home_provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.entity.NormalMultipleEntity;

public class HomeThreeProvider extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
    @Override
    public int viewType() {
        return 300;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity data, int position) {

    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, NormalMultipleEntity data, int position) {
        // Returning true reports the long press as handled, though nothing else happens.
        return true;
    }

    @Override
    public void onClick(BaseViewHolder helper, NormalMultipleEntity data, int position) {

    }

    @Override
    public int layout() {
        return R.layout.provider_home_three;
    }


}
