/*
 * Builds the inspection report detail as a section list. Header rows show an area heading. Content
 * rows show an inspection item with a nested list of its exceptions plus a footer. Binding a
 * header stores its content text in areaStr, which content rows then read, so the result depends
 * on the binding order. The final content row gets a footer carrying that text; the other rows get
 * a hidden footer. Footers are inflated with the hosting InspectionReportDetailActivity's layout
 * inflater.
 */
package com.jalnoria.propertyproject.adapter.inspection;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.inspection.bean.GetAreaDetailBean;
import com.jalnoria.propertyproject.bean.inspection.bean.InspectionReportHaedBean;
import com.jalnoria.propertyproject.ui.inspection.detail.InspectionReportDetailActivity;

import java.util.List;

public class InspectionReportDetailAdapter extends BaseSectionQuickAdapter<InspectionReportHaedBean, BaseViewHolder> {
    private TextView headContent;
    /**
     * Set by whichever header was bound most recently. Binding follows scrolling, so a content row
     * sees the last bound header's area, not necessarily its own section's.
     */
    private String areaStr;
    /**
     * Points at the nested list of the most recent content row. getFooterView uses its parent when
     * inflating, so it must be set before that call.
     */
    private RecyclerView recyclerView;

    public InspectionReportDetailAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, InspectionReportHaedBean item) {
        helper.setText(R.id.recycler_inspection_report_head_tv, item.header);
        headContent = helper.getView(R.id.recycler_inspection_report_head_name);
        areaStr = item.header_content;
        // isMore hides the area name; otherwise the name shows header_content.
        if (item.isMore()) {
            helper.getView(R.id.recycler_inspection_report_head_name).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.recycler_inspection_report_head_name).setVisibility(View.VISIBLE);
            helper.setText(R.id.recycler_inspection_report_head_name, areaStr);

        }


    }

    @Override
    protected void convert(BaseViewHolder helper, InspectionReportHaedBean item) {
        final GetAreaDetailBean.ResultBean.PinspectionItemsBean bean = item.t;
        recyclerView = helper.getView(R.id.recycler_inspection_report_content_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));


        // Three cases decide the content block. No check result with isCheck 0 shows the name, and
        // a check result of 1 also shows it. Anything else hides the whole block: for example, a
        // null result with isCheck 1, or a result of 0.
        if (bean.getIsCheckRes() == null && bean.getIsCheck() == 0) {
            helper.getView(R.id.recycler_inspection_report_content_ll).setVisibility(View.VISIBLE);
            helper.getView(R.id.recycler_inspection_report_content_name).setVisibility(View.VISIBLE);
            helper.setText(R.id.recycler_inspection_report_content_name, bean.getName());
        } else if (bean.getIsCheckRes() != null && bean.getIsCheckRes() == 1) {
            helper.getView(R.id.recycler_inspection_report_content_ll).setVisibility(View.VISIBLE);
            helper.getView(R.id.recycler_inspection_report_content_name).setVisibility(View.VISIBLE);
            helper.setText(R.id.recycler_inspection_report_content_name, bean.getName());
        } else {
            helper.getView(R.id.recycler_inspection_report_content_ll).setVisibility(View.GONE);
        }


        // A new nested adapter is created on every bind, so footers added below never pile up on a
        // recycled row.
        AbnormalItemAdapter abnormalItemAdapter = new AbnormalItemAdapter();
        abnormalItemAdapter.setNewData(bean.getExceptionList());
        recyclerView.setAdapter(abnormalItemAdapter);
        int position = helper.getPosition();
        // Only the last position of the data list can get a visible footer. With 5 entries,
        // position 4 qualifies, and the footer is visible only if areaStr is non-null.
        if (position == getData().size() - 1) {
            if (areaStr != null) {
                abnormalItemAdapter.addFooterView(getFooterView(areaStr, true));
            } else {
                // Passing false hides footer_abnormal_item_ll, and the empty text hides the text
                // view too.
                abnormalItemAdapter.addFooterView(getFooterView("", false));
            }
        } else {
            abnormalItemAdapter.addFooterView(getFooterView("", false));


        }

    }

    /**
     * Inflates footer_abnormal_item without attaching it. An empty text hides the text view, and
     * show toggles the linear layout. For example, ("A", true) shows both and ("", false) hides
     * both. text must be non-null, since equals is called on it.
     */
    private View getFooterView(String text, boolean show) {


        // The cast requires mContext to be an InspectionReportDetailActivity. The parent supplies
        // layout params only, since attach is false.
        View sectionView = ((InspectionReportDetailActivity) mContext).getLayoutInflater().inflate(R.layout.footer_abnormal_item,
                (ViewGroup) recyclerView.getParent(), false);

        TextView textView = sectionView.findViewById(R.id.footer_abnormal_item_tv);
        LinearLayout linearLayout = sectionView.findViewById(R.id.footer_abnormal_item_ll);
        if (text.equals("")) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }

        if (show) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
        textView.setText(text);
        return sectionView;


    }
}
