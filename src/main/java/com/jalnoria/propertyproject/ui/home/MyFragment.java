/*
 * Builds the profile tab: a list of three menu entries with a header showing the login state and a
 * footer. The header is inflated in setUpView, and setUpData then fills it from the stored "login"
 * preference and loads the three entry titles, so setUpData depends on setUpView having run. A tap
 * on an entry opens an activity chosen by position through the host HomeActivity.
 */
package com.jalnoria.propertyproject.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.activity.HomeActivity;
import com.jalnoria.propertyproject.activity.NoticeActivity;
import com.jalnoria.propertyproject.activity.SchedulingActivity;
import com.jalnoria.propertyproject.activity.SettingActivity;
import com.jalnoria.propertyproject.adapter.my.MyAdapter;
import com.jalnoria.propertyproject.base.BaseFragment;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.entity.DataServer;
import com.jalnoria.propertyproject.util.SPUtils;

public class MyFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.fragment_my_rv)
    RecyclerView mRecyclerView;
    private MyAdapter myAdapter;
    /**
     * Kept as a field because refresh writes the user's name and position into this header after
     * it has been added.
     */
    private View headerView;

    @Override
    protected void setUpView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        myAdapter = new MyAdapter();
        myAdapter.openLoadAnimation();//设置加载动画
        mRecyclerView.setAdapter(myAdapter);
        headerView = getHeaderView();
        myAdapter.addHeaderView(headerView);
        // The index 0 places this footer first among the adapter's footers.
        myAdapter.addFooterView(getFooterView(), 0);
        myAdapter.setOnItemClickListener(this);
    }

    private View getHeaderView() {
        // Inflated against the list's parent for layout params but not attached, because the
        // adapter adds the view itself.
        View v = getLayoutInflater().inflate(R.layout.header_my_recycler, (ViewGroup) mRecyclerView.getParent(), false);
        return v;
    }

    private View getFooterView() {
        View v = getLayoutInflater().inflate(R.layout.footer_my_bottom, (ViewGroup) mRecyclerView.getParent(), false);
        return v;
    }

    @Override
    protected void setUpData() {
        refresh();
        // The order of these three titles sets the positions handled in onItemClick.
        myAdapter.setNewData(DataServer.getMyFragentData("排班管理","消息通知","设置"));//设置数据
    }

    private void refresh(){
        // The default "0" is returned when the key is absent, so a missing key and a stored "0"
        // both show the logged-out header.
        if (SPUtils.get(getMContext(), "login","0").equals("0")){
            TextView textView = headerView.findViewById(R.id.fragment_my_user_name_tv);
            TextView textView1 = headerView.findViewById(R.id.fragment_my_user_position_tv);
            textView1.setVisibility(View.GONE);
            textView.setText("登录/注册");
        }else {
            // Any other stored value is parsed as JSON; malformed text makes Gson throw here.
            String json = (String) SPUtils.get(getMContext(), "login","0");
            Gson gson = new Gson();
            LoginBean.ResultBean resultBean = gson.fromJson(json, LoginBean.ResultBean.class);
            TextView textView = headerView.findViewById(R.id.fragment_my_user_name_tv);
            TextView textView1 = headerView.findViewById(R.id.fragment_my_user_position_tv);
            textView1.setVisibility(View.VISIBLE);
            // The position text view shows the real name, and the name text view shows the
            // username.
            textView1.setText(resultBean.getUserInfo().getRealname());
            textView.setText(resultBean.getUserInfo().getUsername());
        }
    }
    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_my;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions 0 to 2 follow the title order from setUpData; any other position does nothing.
        switch (position){
            case 0:
                ((HomeActivity)getMContext()).startIntentActivity(SchedulingActivity.class,null);
                break;
            case 1://消息通知
                ((HomeActivity)getMContext()).startIntentActivity(NoticeActivity.class,null);
                break;
            case 2:
                ((HomeActivity)getMContext()).startIntentActivity(SettingActivity.class,null);
                break;
        }
    }
}
