/*
 * Builds the visitor registration form in the recycler_register layout, one row per PersonStatus
 * field. convert picks which input a row shows from the field's label: a pair of sex buttons, a
 * choice text, or a plain name text. It then fills the label and value and wires the two sex
 * buttons to swap their highlight.
 */
package com.jalnoria.propertyproject.adapter.visitor;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.person.PersonStatus;

/**
 * 登记adapter
 */
public class RegisterAdapter extends BaseQuickAdapter<PersonStatus,BaseViewHolder> {

    /**
     * These view fields hold only the row bound most recently. Each convert call overwrites them,
     * so outside convert they point at whichever row was bound last.
     */
    private LinearLayout sexLL;

    private TextView nameTv,chooseTv;

    private Button sexTv1,sexTv2;

    public RegisterAdapter() {
        super(R.layout.recycler_register);
    }

    @Override
    protected void convert(BaseViewHolder helper,PersonStatus status) {

        sexLL = helper.getView(R.id.recycler_register_sex);
        nameTv = helper.getView(R.id.recycler_register_name);
        chooseTv = helper.getView(R.id.recycler_register_choose);
        sexTv1 = helper.getView(R.id.recycler_register_sex1);
        sexTv2 = helper.getView(R.id.recycler_register_sex2);




        // getText must not be null, because a switch on a null String throws NullPointerException.
        // Any label other than the three listed falls to default and shows nameTv alone.
        switch (status.getText()) {

            case "性别":
                sexLL.setVisibility(View.VISIBLE);
                nameTv.setVisibility(View.GONE);
                chooseTv.setVisibility(View.GONE);

                break;
            case "来访人数":
                sexLL.setVisibility(View.GONE);
                nameTv.setVisibility(View.GONE);
                chooseTv.setVisibility(View.VISIBLE);

                break;
            case "来访目的":
                sexLL.setVisibility(View.GONE);
                nameTv.setVisibility(View.GONE);
                chooseTv.setVisibility(View.VISIBLE);

                break;
                default:
                    sexLL.setVisibility(View.GONE);
                    nameTv.setVisibility(View.VISIBLE);
                    chooseTv.setVisibility(View.GONE);
                    break;

        }

        helper.setText(R.id.recycler_register_tv,status.getText());
        // Both text views get getName whatever the branch, so only the one left visible shows it.
        nameTv.setText(status.getName());
        chooseTv.setText(status.getName());

        // Tapping the first sex button makes it blue and the second gray, and the second listener
        // does the reverse. The choice exists only as these backgrounds and is never written to
        // status.
        sexTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("testOne","sex男");
                helper.setBackgroundRes(R.id.recycler_register_sex1,R.drawable.blue_bg_14dp);

                helper.setBackgroundRes(R.id.recycler_register_sex2,R.drawable.gray_bg_14dp);

            }
        });

        sexTv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("testOne","sex女");
                helper.setBackgroundRes(R.id.recycler_register_sex1,R.drawable.gray_bg_14dp);

                helper.setBackgroundRes(R.id.recycler_register_sex2,R.drawable.blue_bg_14dp);

            }
        });

    }
}
