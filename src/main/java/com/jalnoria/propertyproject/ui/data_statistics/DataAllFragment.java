/*
 * Fills the histogram view with randomly generated sample data for each month and sets its colors.
 * The filling happens in setUpView, and setUpData does nothing. The chart field must already be
 * bound to R.id.test_chart before setUpView runs, because the list and the colors are pushed
 * straight into it.
 */
package com.jalnoria.propertyproject.ui.data_statistics;

import butterknife.BindView;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.base.BaseFragment;
import com.jalnoria.propertyproject.widge.MultiGroupHistogramChildData;
import com.jalnoria.propertyproject.widge.MultiGroupHistogramGroupData;
import com.jalnoria.propertyproject.widge.MultiGroupHistogramView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DataAllFragment extends BaseFragment {

    @BindView(R.id.test_chart)
    MultiGroupHistogramView multiGroupHistogramView ;

    @Override
    protected void setUpData() {

    }

    @Override
    protected void setUpView() {
        initMultiGroupHistogramView() ;
    }

    private void initMultiGroupHistogramView() {
        Random random = new Random() ;
        List<MultiGroupHistogramGroupData> list = new ArrayList<>() ;
        // nextInt(5) returns 0 to 4, so there are between 10 and 14 groups; for example, a draw of
        // 3 gives 13 groups, named 1月 to 13月.
        int dataCount = 10 + random.nextInt(5) ;
        for (int i = 0; i < dataCount; i++) {
            List<MultiGroupHistogramChildData> childList = new ArrayList<>() ;
            MultiGroupHistogramGroupData gd = new MultiGroupHistogramGroupData() ;
            // The label is the 1-based month number followed by 月, so i = 0 gives "1月".
            gd.setGroupName((i+1) + "月");
            // 51 + nextInt(50) always lies in 51 to 100, so these text amounts and the child
            // values below never drop to zero or below 51.
            gd.setData1("+¥" + (51 + random.nextInt(50)));
            gd.setData2("+¥" + (51 + random.nextInt(50)));
            gd.setGroupName((i+1) + "月");
            // Each group gets exactly two children in a fixed order: first a currency-suffixed
            // value, then a percent value.
            MultiGroupHistogramChildData cd = new MultiGroupHistogramChildData() ;
            cd.setSuffix("+ ¥ ");
            cd.setValue(51 + random.nextInt(50));
            childList.add(cd) ;
            cd = new MultiGroupHistogramChildData() ;
            cd.setSuffix("%");
            cd.setValue(51 + random.nextInt(50));
            childList.add(cd) ;
            gd.setChildDataList(childList);
            list.add(gd) ;
        }
        // The data list is handed over before the colors are set.
        multiGroupHistogramView.setDataList(list);
        // Each color array repeats one color in both slots; the first array goes to the view as
        // its first argument and the second array as its second.
        int[] gropColor1 = new int[2] ;
        gropColor1[0] = getResources().getColor(R.color.blue_00) ;
        gropColor1[1] = getResources().getColor(R.color.blue_00) ;
        int[] gropColor2 = new int[2] ;
        gropColor2[0] = getResources().getColor(R.color.yellow_f5) ;
        gropColor2[1] = getResources().getColor(R.color.yellow_f5) ;
        multiGroupHistogramView.setHistogramColor(gropColor1, gropColor2);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_data_all;
    }
}
