/*
 * Shows the abnormal records waiting for allotment and lets the logged-in user assign a pending
 * one to a handler. refresh() reads the stored login and asks inspectionPresenter for the allot
 * list, and getMsg(ExpectionAllotBean) puts the rows into list and the adapter. Tapping a pending
 * row saves its id and problem type and asks inspectionPresenter2 for all users;
 * getMsg(GetAllUserBean) then shows a bottom popup of users. Picking a user saves handlerUserId
 * and handleName and calls inspectionPresenter3.exceptionAssign, and a successful reply reloads
 * the list. Because the IView getters return these fields, each field must be set before the call
 * that needs it.
 */
package com.jalnoria.propertyproject.ui.inspection.disitribution;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.adapter.inspection.AbnormalTypeAdapter;
import com.jalnoria.propertyproject.adapter.inspection.DistributionAdapter;
import com.jalnoria.propertyproject.base.BaseFragment;
import com.jalnoria.propertyproject.bean.inspection.bean.ExceptionAssignBean;
import com.jalnoria.propertyproject.bean.inspection.bean.ExpectionAllotBean;
import com.jalnoria.propertyproject.bean.inspection.bean.GetAllUserBean;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.presenter.InspectionPresenter;
import com.jalnoria.propertyproject.ui.inspection.DistributionActivity;
import com.jalnoria.propertyproject.ui.inspection.detail.DistributionDetailActivity;
import com.jalnoria.propertyproject.util.BToast;
import com.jalnoria.propertyproject.util.SPUtils;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DistributionOneFragment extends BaseFragment implements IView.IExpectionAllotView, IView.IGetAllUserView, IView.IExceptionAssignView {
    /**
     * This fragment implements all three view interfaces, so each cast picks the
     * InspectionPresenter constructor for one of them, giving one presenter per request and its
     * own getMsg overload.
     */
    private InspectionPresenter inspectionPresenter = new InspectionPresenter((IView.IExpectionAllotView) this);
    private InspectionPresenter inspectionPresenter2 = new InspectionPresenter((IView.IGetAllUserView) this);
    private InspectionPresenter inspectionPresenter3 = new InspectionPresenter((IView.IExceptionAssignView) this);
    @BindView(R.id.fragment_distribution_one_srl)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.fragment_distribution_one_rv)
    RecyclerView mRecyclerView;

    private DistributionAdapter distributionAdapter;

    /**
     * isLogin fills token, userId, userName and departId. A row tap fills id and problemsType2,
     * and a popup choice fills handlerUserId and handleName.
     */
    String token;
    String id;
    String departId;
    String userId;
    String userName;
    String handlerUserId;
    String handleName;
    private PopupWindow popMenu;
    int problemsType2;
    /**
     * Holds the rows now shown. The same list object is handed to the adapter, so a click position
     * indexes it directly. It stays null until the first allot response arrives.
     */
    List<ExpectionAllotBean.ResultBean> list;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_distribution_one;
    }

    @Override
    protected void setUpView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        distributionAdapter = new DistributionAdapter();
        mRecyclerView.setAdapter(distributionAdapter);
        distributionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The assignment flow starts only for handle result 0. The row's id and problem
                // type are saved before the user query, so later getter calls return this row's
                // values.
                if (list.get(position).getHandleRes() == 0) {//待办
                    // isLogin also reloads token and user fields from storage. With no stored
                    // login, the tap does nothing.
                    if (isLogin()) {
                        id = list.get(position).getId();
                        problemsType2 = list.get(position).getProblemsType();
                        inspectionPresenter2.getAllUser();
                    }
                } else if (list.get(position).getHandleRes() == 1) {//已办
                    // Handle result 1 and every other value open the detail screen the same way,
                    // with the row as JSON under "response" and type 1.
                    Bundle bundle = new Bundle();
                    bundle.putString("response", new Gson().toJson(list.get(position)));
                    bundle.putInt("type", 1);
                    ((DistributionActivity) getMContext()).startIntentActivity(DistributionDetailActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("response", new Gson().toJson(list.get(position)));
                    bundle.putInt("type", 1);
                    ((DistributionActivity) getMContext()).startIntentActivity(DistributionDetailActivity.class, bundle);
                }
            }
        });
        initRefreshLayout();
        // The spinner shows at once and is cleared by the first response or error, or at once by
        // refresh() when no login is stored.
        mSwipeRefreshLayout.setRefreshing(true);//主动刷新
        // The parent is passed only for layout params and the view is not attached. It becomes the
        // adapter's empty view, and tapping it retries the load.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh();
            }
        });
    }

    @Override
    protected void setUpData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after setup on first display and again on every return to this screen, so the list
        // is reloaded each time.
        refresh();
    }

    /**
     * A request is sent only when login data exists. Otherwise the spinner is stopped here, with a
     * null check in case the view is not bound.
     */
    private void refresh() {
        if (isLogin()) {
            inspectionPresenter.expectionAllot();
        } else if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    //判断是否登录
    private boolean isLogin() {
        // The login is stored as a JSON string under "login", and the default "0" means nothing is
        // stored. Parsing on every call keeps the fields current with the stored account.
        String json = (String) SPUtils.get(getMContext(), "login", "0");
        if (!json.equals("0")) {
            LoginBean.ResultBean bean = new Gson().fromJson(json, LoginBean.ResultBean.class);
            token = bean.getToken();
            userId = bean.getUserInfo().getId();
            userName = bean.getUserInfo().getUsername();
            departId = bean.getUserInfo().getDepartId();
            return true;
        }
        return false;
    }

    /**
     * These IView getters hand back fields set by isLogin, a row tap or a popup choice; none of
     * them computes anything.
     */
    @Override
    public String Header() {
        return token;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String departId() {
        return departId;
    }

    @Override
    public String userId() {
        return userId;
    }

    @Override
    public Integer problemsType() {
        return problemsType2;
    }

    @Override
    public String user_Id() {
        return handlerUserId;
    }

    /**
     * Returns the logged-in user's id, the same value as userId().
     */
    @Override
    public String allotUser() {
        return userId;
    }

    @Override
    public String handleName() {
        return handleName;
    }

    @Override
    public void showProgress() {
        // The loading dialog appears only once a handler has been chosen. Before the first pick,
        // list loads and the user query show none. After a pick, handlerUserId stays set, so later
        // loads show it as well.
        if (handlerUserId != null && !handlerUserId.equals("")) {
            ((DistributionActivity) getMContext()).showLoding();
        }
    }

    @Override
    public void hideProgress() {
        ((DistributionActivity) getMContext()).hideLoding();
    }

    @Override
    public void showToast(String msg) {
        // Any message containing the network-error text is not toasted. In every case the list is
        // cleared to the empty view and the spinner stops, whichever of the three requests failed.
        if (!msg.contains("网络异常")) {
            BToast.showText(getMContext(), msg);
        }
        distributionAdapter.setNewData(null);
        distributionAdapter.setEmptyView(notDataView);
        distributionAdapter.notifyDataSetChanged();

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void getMsg(ExceptionAssignBean desc) {
        // After a successful assignment the list is reloaded so the row's new handle state
        // appears.
        refresh();
    }

    @Override
    public void getMsg(GetAllUserBean desc) {
        // The popup is built from the user list and shown at the bottom, anchored to the recycler
        // view. The window behind is dimmed to 0.5 until the popup's dismiss listener restores it
        // to 1.
        initPopMenu(desc.getResult());
        initPopMenu(desc.getResult());
        popMenu.showAtLocation(mRecyclerView, Gravity.BOTTOM, 0, 2);
        backgroundAlpha(0.5f);
    }

    @Override
    public void closeDispose(Disposable disposable) {
    }

    private View notDataView;

    @Override
    public void getMsg(ExpectionAllotBean desc) {
        // Each response replaces list with a new one and copies the result rows into it one by
        // one. A null or empty result shows the empty view instead.
        list = new ArrayList<>();
        //空判断
        if (desc.getResult() != null) {
            if (desc.getResult().size() > 0) {
                for (int i = 0; i < desc.getResult().size(); i++) {
                    list.add(desc.getResult().get(i));
                }
                distributionAdapter.setNewData(list);
            } else {
                distributionAdapter.setNewData(null);
                distributionAdapter.setEmptyView(notDataView);
                distributionAdapter.notifyDataSetChanged();
            }
        } else {
            distributionAdapter.setNewData(null);
            distributionAdapter.setEmptyView(notDataView);
            distributionAdapter.notifyDataSetChanged();
        }

        // The latest response is kept in expectionAllotBean, and the spinner stops whatever the
        // outcome.
        expectionAllotBean = desc;
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    ExpectionAllotBean expectionAllotBean;

    //异常分配选择负责人时弹出框
    private void initPopMenu(List<GetAllUserBean.ResultBean> list) {
        // The parameter list holds the users and hides the fragment's row field of the same name,
        // so every list inside this method means users.
        View view = View.inflate(getMContext(), R.layout.pop_my_certifition_id, null);

        int width = RecyclerView.LayoutParams.MATCH_PARENT;
        // The popup fills the screen width and has a fixed height of 1200 pixels. It is focusable
        // and closes on an outside touch.
        int height = 1200;
        popMenu = new PopupWindow(view, width, height);
        popMenu.setOutsideTouchable(true);
        popMenu.setBackgroundDrawable(new BitmapDrawable());
        popMenu.setFocusable(true);
        popMenu.setAnimationStyle(R.style.popwin_anim_style);
        popMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);//0.0~1.0
            }
        });
        TextView pop_my_certifition_close_title = (TextView) view.findViewById(R.id.pop_my_certifition_close_title);
        pop_my_certifition_close_title.setText("选择分配人员");
        View pop_my_certifition_close_iv = view.findViewById(R.id.pop_my_certifition_close_iv);
        pop_my_certifition_close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popMenu.dismiss();
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.pop_my_certifition_rv);
        // Users are laid out in a two-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getMContext(), 2));
        AbnormalTypeAdapter abnormalTypeAdapter = new AbnormalTypeAdapter();
        recyclerView.setAdapter(abnormalTypeAdapter);
        abnormalTypeAdapter.setNewData(list);
        abnormalTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View itemView, int position) {
                // Only the tapped user is marked checked and all others are cleared, and then the
                // data is set again to redraw. For example, tapping position 1 of 3 leaves only
                // index 1 checked.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setCheck(true);
                    } else {
                        list.get(i).setCheck(false);
                    }
                }
                abnormalTypeAdapter.setNewData(list);
                // The choice is stored before exceptionAssign is called, so user_Id() and
                // handleName() return it and showProgress shows the dialog. Dismissing the popup
                // also restores full window alpha.
                handlerUserId = list.get(position).getSysUser().getId();
                handleName = list.get(position).getSysUser().getRealname();
                popMenu.dismiss();
                inspectionPresenter3.exceptionAssign();
            }
        });
    }

    /**
     * 在弹出pop时设置背景暗
     *
     * @param f
     */
    public void backgroundAlpha(float f) {
        // Sets the window's alpha to f, 0.5 while the popup is open and 1 after it closes, and
        // adds FLAG_DIM_BEHIND on every call.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = f;
        getActivity().getWindow().setAttributes(lp);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
