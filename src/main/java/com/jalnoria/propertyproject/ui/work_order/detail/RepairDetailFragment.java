/*
 * Shows one repair work order, built from the JSON string in the launching intent's "response"
 * extra, which is parsed into RepairListBean.ResultBean each time a value is needed. The "type"
 * extra picks a footer of action buttons, and the header shows the description, up to four photos
 * and, for some statuses, charge details. The activity is the view for four presenters, which pull
 * their request values through its getters. Those getters read fields that only isLogin fills, so
 * each presenter call here sits behind isLogin returning 1. A successful action returns RESULT_OK
 * with the caller's "fragment" extra and closes the screen.
 */
package com.jalnoria.propertyproject.ui.work_order.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.adapter.work_order.RepairDetailAdapter;
import com.jalnoria.propertyproject.adapter.work_order.RepairHandleAdapter;
import com.jalnoria.propertyproject.base.BaseActivity;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairAllStatusBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairDepartBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairDetailBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairGuyBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairHandleBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairHangBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairListBean;
import com.jalnoria.propertyproject.presenter.RepairDetailPresenter;
import com.jalnoria.propertyproject.presenter.RepairGuyPresenter;
import com.jalnoria.propertyproject.presenter.RepairHandlePresenter;
import com.jalnoria.propertyproject.presenter.RepairHangPresenter;
import com.jalnoria.propertyproject.ui.work_order.repair.RepairCompleteFragment;
import com.jalnoria.propertyproject.util.BToast;
import com.jalnoria.propertyproject.util.PermissionTipsDialog;
import com.jalnoria.propertyproject.util.PermissionsConfig;
import com.jalnoria.propertyproject.util.SPUtils;
import com.jalnoria.propertyproject.view.IView;
import com.jalnoria.propertyproject.widge.picture.ViewPagerActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RepairDetailFragment extends BaseActivity implements IView.IRepairGuyView, IView.IRepairHangView, IView.IRepairHandleView, IView.IRepairDetailView{

    @BindView(R.id.head_back)
    ImageView backIv;
    @BindView(R.id.fragment_repair_details_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.head_text)
    TextView titleTv;
    @BindView(R.id.fragment_repair_detail_name)
    TextView nameTv;
    @BindView(R.id.fragment_repair_detail_time)
    TextView timeTv;
    @BindView(R.id.fragment_repair_detail_address)
    TextView addressTv;

    /**
     * Created in initAdapter with the owner name and repair date; its rows are the status timeline
     * that getMsg(RepairDetailBean) supplies.
     */
    private RepairDetailAdapter repairDetailAdapter;
    private RepairGuyPresenter repairGuyPresenter = new RepairGuyPresenter(this);
    private RepairHangPresenter repairHangPresenter = new RepairHangPresenter(this);
    private RepairHandlePresenter repairHandlePresenter = new RepairHandlePresenter(this);
    private RepairDetailPresenter repairDetailPresenter = new RepairDetailPresenter(this);
    /**
     * Stays "" when the intent has no extras, and is passed to the adapter as is.
     */
    String yzName = "";
    String yzTime = "";
    /**
     * token through departId, and status, are set only by isLogin, from the stored login JSON and
     * from the intent's response JSON.
     */
    String token;
    String userId;
    String repairId;
    String userName;
    String createBy;
    String contents;
    String departId;
    /**
     * Stays 0 until isLogin runs; the footer and the detail callback compare it with 100, 200 and
     * 500.
     */
    int status;
    /**
     * user_id, user_name and mobil hold the person picked in the department popup; they stay null
     * until an item is tapped.
     */
    private String user_id;
    private String user_name;
    private String mobil;
    /**
     * Points at the confirm button inside the newest popup; getPopHeaderView replaces it each time
     * the popup is built.
     */
    TextView okTv;
    private String btn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView and ButterKnife.bind must come before initViewBind, because initViewBind
        // uses the bound views straight away.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_repair_detail);
        ButterKnife.bind(this);
        initViewBind();
        initLisener();
    }

    private void initViewBind(){
        setActivityTitle("报修详情");
        // initAdapter must run before the header and footer are built, because both are added to
        // repairDetailAdapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        View headerView = null;
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            // The footer is built before the header. For type 0 this also assigns textView1 to
            // textView3, which the popup anchor and the detail callback use later.
            View footerView = getFooterView(bundle.getInt("type"));
            // Only types 0 and 1 have a footer layout, so the footer is added only for them.
            if (bundle.getInt("type") <= 1)
                repairDetailAdapter.addFooterView(footerView);
            headerView =  getHeaderView(bundle.getInt("type"));
        }
        repairDetailAdapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(repairDetailAdapter);
        //服务端回传数据
        String response = getIntent().getExtras().getString("response");
        Gson gson = new Gson();
        //Json的解析类对象
        RepairListBean.ResultBean bean = gson.fromJson(response, RepairListBean.ResultBean.class);
        nameTv.setText(bean.getUserName());
        addressTv.setText(bean.getProjectId_dictText()+bean.getRoomId_dictText());
        timeTv.setText("上门时间: " + bean.getBespeakFromTime());
        // The detail request runs only when a login is stored, because isLogin is what fills the
        // token and repairId that the presenter reads.
        if (isLogin(0) == 1){
            repairDetailPresenter.repairDetail();
        }
    }

    /**
     * @param type  0 或 1 对应两种底部布局，其他值没有底部布局
     * @return 底部布局，可能为 null
     */
    private View getFooterView(int type){
        // Type 0 inflates the first footer (three buttons held in fields); type 1 inflates the
        // second; any other type returns null.
        View footerView = null;
        switch (type){
            case 0:
                footerView = getLayoutInflater().inflate(R.layout.footer_repair_detail_one, (ViewGroup) mRecyclerView.getParent(), false);
                textView3 = footerView.findViewById(R.id.footer_repair_detail_one_tv3);
                textView2 = footerView.findViewById(R.id.footer_repair_detail_one_tv2);
                textView1 = footerView.findViewById(R.id.footer_repair_detail_one_tv1);
                // isLogin is called here to load status from the response. Status 200 shows 指派
                // with 驳回 visible, 100 shows 指派 with 驳回 hidden, and any other status keeps the
                // layout's defaults.
                if (isLogin(0) == 1){
                    if (status == 200) {
                        textView2.setText("指派");
                        textView1.setText("驳回");
                        textView1.setVisibility(View.VISIBLE);
                    }else if (status == 100){
                        textView2.setText("指派");
                        textView1.setVisibility(View.GONE);
                    }
                }
                textView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each footer button that leaves this screen sends the current extras plus
                        // a new "type" to RepairCompleteFragment and finishes this screen. Here
                        // the type is 4; 驳回 sends 3.
                        Bundle bundle = getIntent().getExtras();
                        bundle.putInt("type", 4);
                        startIntentActivity(RepairCompleteFragment.class, bundle);
                        finish();
                    }
                });
                textView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isLogin(0) == 1){
                            // Assignment starts here: the department list comes back in
                            // getRepairDepart, which opens the person picker anchored on this
                            // button.
                            repairGuyPresenter.repairDepart();
                        }
                    }
                });
                textView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = getIntent().getExtras();
                        bundle.putInt("type", 3);
                        startIntentActivity(RepairCompleteFragment.class, bundle);
                        finish();
                    }
                });
                break;
            case 1:
                footerView = getLayoutInflater().inflate(R.layout.footer_repair_detail_two, (ViewGroup) mRecyclerView.getParent(), false);
                TextView footerTv1 = footerView.findViewById(R.id.footer_repair_detail_two_close);
                TextView footerTv2= footerView.findViewById(R.id.footer_repair_detail_two_hang);
                TextView footerTv3 = footerView.findViewById(R.id.footer_repair_detail_two_complete);
                String finalResponse = getIntent().getExtras().getString("response");
                Gson gson = new Gson();
                // Status 500 labels the middle button 继续 and hides the complete button; any other
                // status labels it 挂起 and shows complete.
                final RepairListBean.ResultBean resultBean = gson.fromJson(finalResponse, RepairListBean.ResultBean.class);
                if (resultBean.getStatus() == 500) {
                    footerTv2.setText("继续");
                    footerTv3.setVisibility(View.GONE);
                }else {
                    footerTv2.setText("挂起");
                    footerTv3.setVisibility(View.VISIBLE);
                }
                footerTv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The close button opens the completion screen with type 0.
                        Bundle bundle = getIntent().getExtras();
                        bundle.putInt("type", 0);
                        startIntentActivity(RepairCompleteFragment.class, bundle);
                        finish();
                    }
                });
                footerTv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isLogin(0) == 1){
                            // The status field, set by the isLogin call just above, is read from
                            // the same response that chose the label. At 500 the order is resumed
                            // directly through the hang presenter; otherwise the completion screen
                            // opens with type 1.
                            if (status == 500){
                                repairHangPresenter.repairHangUP();
                            }else {
                                Bundle bundle = getIntent().getExtras();
                                bundle.putInt("type", 1);
                                startIntentActivity(RepairCompleteFragment.class, bundle);
                                finish();
                            }
                        }
                    }
                });
                footerTv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = getIntent().getExtras();
                        bundle.putInt("type", 2);
                        // Completion also passes repairArea from the response, along with type 2.
                        bundle.putInt("repairArea", resultBean.getRepairArea());
                        startIntentActivity(RepairCompleteFragment.class, bundle);
                        finish();
                    }
                });
                break;
        }
        return footerView;
    }

    /**
     * These fields are set only by the type 0 footer; for other types textView2 stays null, and
     * getMsg(RepairDetailBean) checks for that.
     */
    private TextView textView1, textView2, textView3;
    private View getHeaderView(int type){
        View headerView = getLayoutInflater().inflate(R.layout.header_repair_detail, (ViewGroup) mRecyclerView.getParent(), false);
        View view = headerView.findViewById(R.id.header_repair_detail_view);
        TextView press = headerView.findViewById(R.id.header_repair_detail_press);
        TextView title = headerView.findViewById(R.id.header_repair_detail_title);
        final TextView content = headerView.findViewById(R.id.header_repair_detail_content);
        TextView repairNoTv = headerView.findViewById(R.id.header_repair_detail_repair_no);
        TextView payTypeTv = headerView.findViewById(R.id.header_repair_detail_pay_type);
        TextView payStatusTv = headerView.findViewById(R.id.header_repair_detail_pay_status);
        TextView feeOfOneTv = headerView.findViewById(R.id.header_repair_detail_pay_fee_of1);
        TextView feeOfTwoTv = headerView.findViewById(R.id.header_repair_detail_pay_fee_of2);
        LinearLayout linearLayout = headerView.findViewById(R.id.header_repair_detail_ll);
        final ImageView iv1 = headerView.findViewById(R.id.header_repair_detail_iv1);
        final ImageView iv2 = headerView.findViewById(R.id.header_repair_detail_iv2);
        final ImageView iv3 = headerView.findViewById(R.id.header_repair_detail_iv3);
        final ImageView iv4 = headerView.findViewById(R.id.header_repair_detail_iv4);
        LinearLayout linearLayout1 = headerView.findViewById(R.id.header_repair_detail_pay_status_ll);
        String finalResponse = getIntent().getExtras().getString("response");
        Gson gson = new Gson();
        final RepairListBean.ResultBean resultBean = gson.fromJson(finalResponse, RepairListBean.ResultBean.class);
        // repairArea 0 adds a private-home suffix to the title and shows the visit-time row and
        // the charge section container; 1 adds a public-area suffix and hides both. Other values
        // change neither.
        if (resultBean.getRepairArea() == 0){
            title.setText(resultBean.getRepairPartId_dictText()+" (个人住宅)");
            linearLayout.setVisibility(View.VISIBLE);
            timeTv.setVisibility(View.VISIBLE);
        }else if (resultBean.getRepairArea() == 1){
            title.setText(resultBean.getRepairPartId_dictText()+" (公共区域)");
            linearLayout.setVisibility(View.GONE);
            timeTv.setVisibility(View.GONE);
        }
        Log.i("testImage", ""+resultBean.getAttachFile());

        content.setText(resultBean.getContents());
        // attachFile holds image URLs separated by ";". With a separator, up to four images load
        // into iv1 to iv4 in order. With none, a string longer than five characters loads into iv1
        // with a fallback icon; a shorter string or null hides all four views.
        if (resultBean.getAttachFile() != null) {
            if (resultBean.getAttachFile().contains(";")) {
                // Java's split drops trailing empty pieces. "a.jpg;b.jpg;c.jpg" gives length 3, so
                // iv1 to iv3 are loaded and iv4 gets no image; "a.jpg;" gives length 1.
                String str[] = resultBean.getAttachFile().split(";");
                switch (str.length) {
                    case 1:
                        Glide.with(this).load(str[0]).asBitmap().into(iv1);
                        break;
                    case 2:
                        Glide.with(this).load(str[0]).asBitmap().into(iv1);
                        Glide.with(this).load(str[1]).asBitmap().into(iv2);
                        break;
                    case 3:
                        Glide.with(this).load(str[0]).asBitmap().into(iv1);
                        Glide.with(this).load(str[1]).asBitmap().into(iv2);
                        Glide.with(this).load(str[2]).asBitmap().into(iv3);
                        break;
                    case 4:
                        Glide.with(this).load(str[0]).asBitmap().into(iv1);
                        Glide.with(this).load(str[1]).asBitmap().into(iv2);
                        Glide.with(this).load(str[2]).asBitmap().into(iv3);
                        Glide.with(this).load(str[3]).asBitmap().into(iv4);
                        break;
                    default:
                        break;
                }
                // More than four URLs fall through the switch's default branch and are caught
                // here; only the first four are shown.
                if (str.length > 4) {
                    Glide.with(this).load(str[0]).asBitmap().into(iv1);
                    Glide.with(this).load(str[1]).asBitmap().into(iv2);
                    Glide.with(this).load(str[2]).asBitmap().into(iv3);
                    Glide.with(this).load(str[3]).asBitmap().into(iv4);
                }
            } else {
                if (resultBean.getAttachFile().length() > 5) {
                    Glide.with(this).load(resultBean.getAttachFile()).asBitmap().error(R.mipmap.up_image_icon).into(iv1);
                } else {
                    iv1.setVisibility(View.GONE);
                    iv2.setVisibility(View.GONE);
                    iv3.setVisibility(View.GONE);
                    iv4.setVisibility(View.GONE);
                }
            }
        } else {
            iv1.setVisibility(View.GONE);
            iv2.setVisibility(View.GONE);
            iv3.setVisibility(View.GONE);
            iv4.setVisibility(View.GONE);
        }
        // Each thumbnail opens the pager with the whole attachFile string and its own index, 0 to
        // 3, so the pager receives the same list the thumbnails came from.
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("picture", resultBean.getAttachFile());
                bundle.putInt("position", 0);
                startIntentActivityAnim(ViewPagerActivity.class, iv1, bundle);
            }
        });
        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("picture", resultBean.getAttachFile());
                bundle.putInt("position", 1);
                startIntentActivityAnim(ViewPagerActivity.class, iv2, bundle);
            }
        });
        iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("picture", resultBean.getAttachFile());
                bundle.putInt("position", 2);
                startIntentActivityAnim(ViewPagerActivity.class, iv3, bundle);
            }
        });
        iv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("picture", resultBean.getAttachFile());
                bundle.putInt("position", 3);
                startIntentActivityAnim(ViewPagerActivity.class, iv4, bundle);
            }
        });
        // Charge details are shown only for status 600 or 900. For any other status the same
        // container is hidden, which overrides the repairArea 0 branch above.
        if (resultBean.getStatus() == 600 || resultBean.getStatus() == 900){
            repairNoTv.setText("订单号: "+resultBean.getRepairCharge().getRepairNo());
            // confirmPay 0 shows online payment, with 已支付 or 待支付 depending on isPay; confirmPay 1
            // shows offline payment and always 已支付. The fee lines are filled in either case.
            if (resultBean.getRepairCharge().getConfirmPay() == 0){//在线支付
                payTypeTv.setText("支付方式: 在线支付");
                linearLayout1.setVisibility(View.VISIBLE);
                if (resultBean.getRepairCharge().getIsPay() == 1){//1：已支付  0：未支付
                    payStatusTv.setText("已支付");
                    payStatusTv.setTextColor(getResources().getColor(R.color.green_12));
                }else if (resultBean.getRepairCharge().getIsPay() == 0){
                    payStatusTv.setText("待支付");
                    payStatusTv.setTextColor(getResources().getColor(R.color.colorAccent));
                }

            }else if (resultBean.getRepairCharge().getConfirmPay() == 1){//线下支付
                payTypeTv.setText("支付方式: 线下支付");
                linearLayout1.setVisibility(View.VISIBLE);
                payStatusTv.setText("已支付");
                payStatusTv.setTextColor(getResources().getColor(R.color.green_12));
            }
            payStatusTv.setVisibility(View.VISIBLE);
            feeOfOneTv.setText("工时费：￥"+resultBean.getRepairCharge().getRepairManHourfee());
            feeOfTwoTv.setText("物料费：￥"+resultBean.getRepairCharge().getRepairMaterialFee());
        }else {
            linearLayout.setVisibility(View.GONE);
        }
        // Every type, including those without a footer, shows both the divider view and the press
        // label.
        switch (type){
            case 0:
                view.setVisibility(View.VISIBLE);
                press.setVisibility(View.VISIBLE);
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                press.setVisibility(View.VISIBLE);
                break;
            default:
                view.setVisibility(View.VISIBLE);
                press.setVisibility(View.VISIBLE);
                break;
        }
        return headerView;
    }

    private void initAdapter(){
        if (getIntent().getExtras() != null){
            String response = getIntent().getExtras().getString("response");
            Gson gson = new Gson();
            final RepairListBean.ResultBean bean = gson.fromJson(response, RepairListBean.ResultBean.class);
            // The owner name and repair date from the list JSON are passed to the adapter's
            // constructor.
            yzName = bean.getUserName();
            yzTime = bean.getRepairDate();
        }
        repairDetailAdapter = new RepairDetailAdapter(yzName, yzTime);
        repairDetailAdapter.openLoadAnimation();
        repairDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @OnClick({R.id.head_back, R.id.fragment_repair_detail_tel})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.head_back:
                Intent detail = new Intent();
                Bundle bundle = new Bundle();
                // Back returns the caller's "fragment" extra with RESULT_OK, the same result that
                // each successful action sends.
                bundle.putInt("fragment", getIntent().getExtras().getInt("fragment"));
                detail.putExtras(bundle);
                setResult(RESULT_OK, detail);
                finish();
                break;
            case R.id.fragment_repair_detail_tel:
                String response = getIntent().getExtras().getString("response");
                Gson gson = new Gson();
                final RepairListBean.ResultBean bean = gson.fromJson(response, RepairListBean.ResultBean.class);
                // The dial flow asks for the phone permission with request code 600; both
                // callbacks check that code before acting.
                AndPermission.with(this)
                        .requestCode(600).permission(PermissionsConfig.PHONE)
                        .rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                PermissionTipsDialog.getDefault().showRationalePermission(rationale, RepairDetailFragment.this);
                            }
                        }).callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        // Even on success the permission is checked again. If it is missing, the
                        // never-ask tips dialog is shown instead of the dial prompt.
                        if (AndPermission.hasPermission(RepairDetailFragment.this, PermissionsConfig.PHONE)) {
                            if (requestCode == 600) {
                                new AlertDialog.Builder(RepairDetailFragment.this).setTitle("提示：").setMessage("是否拨打电话："+bean.getMobile()).setPositiveButton("是",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                // ACTION_DIAL opens the dialer with the owner's
                                                // number filled in, only after the user confirms in
                                                // the dialog.
                                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                                Uri data = Uri.parse("tel:" + bean.getMobile());
                                                intent.setData(data);
                                                startActivity(intent);
                                            }
                                        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                            }
                        } else {
                            PermissionTipsDialog.getDefault().showNeverAskPermission(RepairDetailFragment.this);
                        }
                    }
                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        // A permanent denial shows the settings tips dialog; an ordinary denial
                        // shows a warning that calling is unavailable.
                        if (AndPermission.hasAlwaysDeniedPermission(RepairDetailFragment.this, deniedPermissions)) {
                            // 当用户选中不再提醒的时候，触发此方法。
                            PermissionTipsDialog.getDefault().showNeverAskPermission(RepairDetailFragment.this);
                        } else {
                            if (requestCode == 600) {
                                //拒绝拨打电话权限提示
                                showIncompleteAlertDialog(RepairDetailFragment.this, "拒绝电话权限，导致拨打电话不可使用！");
                            }
                        }
                    }
                }).start();
                break;
        }
    }

    /**
     * Returns 1 and fills the request fields when the "login" preference holds JSON; returns 0
     * when it still holds the "0" default. The argument does not affect the result. Each call
     * parses both the login JSON and the intent's response, so status and the other fields are
     * refreshed every time.
     */
    private Integer isLogin(int login){
        // 从sp中拿数据
        Object value = SPUtils.get(this, "login", "0");
        if (!value.equals("0")) {
            Gson gson = new Gson();
            //Json的解析类对象
            LoginBean.ResultBean result = gson.fromJson((String) value, LoginBean.ResultBean.class);
            //将Json的String 转成一个LoginBean.ResultBean类对象
            token = result.getToken();
            userId = result.getUserInfo().getId();
            userName = result.getUserInfo().getUsername();
            createBy = result.getUserInfo().getRealname();
            String response = getIntent().getExtras().getString("response");
            final RepairListBean.ResultBean bean = gson.fromJson(response, RepairListBean.ResultBean.class);
            repairId = bean.getId();
            contents = bean.getContents();
            status = bean.getStatus();
            departId = bean.getDepartId();
            return 1;
        }
        return 0;
    }

    /**
     * Header and header both return the token from the latest isLogin call, or null before one
     * succeeds.
     */
    @Override
    public String Header() {
        return token;
    }

    @Override
    public String header() {
        return token;
    }

    @Override
    public String userId() {
        return userId;
    }

    @Override
    public String repairId() {
        return repairId;
    }

    @Override
    public String idd() {
        return user_id;
    }

    @Override
    public String userName() {
        // A missing pick shows a toast but still returns null to the presenter.
        if (user_name == null){
            BToast.showText(this, "指派人员姓名为空");
        }
        return user_name;
    }

    @Override
    public String mobile() {
        if (mobil == null){
            BToast.showText(this, "指派人员手机号为空");
        }
        return mobil;
    }

    /**
     * realName, phone and projectName parse the intent's response JSON again on each call instead
     * of using cached fields.
     */
    @Override
    public String realName() {
        String finalResponse = getIntent().getExtras().getString("response");
        Gson gson = new Gson();
        final RepairListBean.ResultBean resultBean = gson.fromJson(finalResponse, RepairListBean.ResultBean.class);
        return resultBean.getUserName();
    }

    @Override
    public String phone() {
        String finalResponse = getIntent().getExtras().getString("response");
        Gson gson = new Gson();
        final RepairListBean.ResultBean resultBean = gson.fromJson(finalResponse, RepairListBean.ResultBean.class);
        return resultBean.getMobile();
    }

    @Override
    public String projectName() {
        String finalResponse = getIntent().getExtras().getString("response");
        Gson gson = new Gson();
        final RepairListBean.ResultBean resultBean = gson.fromJson(finalResponse, RepairListBean.ResultBean.class);
        return resultBean.getProjectId_dictText();
    }

    @Override
    public String createBy() {
        return userName;
    }

    @Override
    public int status() {
        return status;
    }

    @Override
    public String beforePicture() {
        return null;
    }

    @Override
    public String depart() {
        return departId;
    }

    @Override
    public String content() {
        return contents;
    }

    @Override
    public void showToast(String msg) {
        // The plain success message is not shown; any other presenter message becomes a toast.
        if (!msg.equals("操作成功！"))
        BToast.showText(RepairDetailFragment.this, msg);
    }

    @Override
    public void showProgress() {
        showLoding();
    }

    @Override
    public void hideProgress() {
        hideLoding();
    }

    @Override
    public void getMsg(RepairHandleBean repairHandleBean) {
        // A handle result can only follow the popup's confirm button, so popMenu exists here. It
        // is dismissed and the window's full opacity is restored before finishing.
        popMenu.dismiss();
        backgroundAlpha(1f);
        Intent detail = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("fragment", getIntent().getExtras().getInt("fragment"));
        detail.putExtras(bundle);
        setResult(RESULT_OK, detail);
        finish();
    }

    @Override
    public void getMsg(RepairHangBean repairHangBean) {
        Intent detail = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("fragment", getIntent().getExtras().getInt("fragment"));
        detail.putExtras(bundle);
        setResult(RESULT_OK, detail);
        finish();
    }

    @Override
    public void getMsg(RepairGuyBean repairGuyBean) {
        Intent detail = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("fragment", getIntent().getExtras().getInt("fragment"));
        detail.putExtras(bundle);
        setResult(RESULT_OK, detail);
        finish();
    }

    @Override
    public void getRepairDepart(RepairDepartBean repairDepartBean) {
        // The popup is rebuilt for each department response, then shown at the bottom centre
        // relative to textView2 while the rest of the window is dimmed to half opacity.
        initPopMenu(repairDepartBean.getResult());
        popMenu.showAtLocation(textView2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,0);
        backgroundAlpha(0.5f);
    }

    private PopupWindow popMenu;

    private void  initPopMenu(final List<RepairDepartBean.ResultBean> list){
        View view_share = View.inflate(RepairDetailFragment.this, R.layout.pop_depart, null);
        // The empty BitmapDrawable background, outside touch and focus are set together so a tap
        // outside closes the popup; the dismiss listener then restores full opacity.
        popMenu = new PopupWindow(view_share, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popMenu.setOutsideTouchable(true);
        popMenu.setBackgroundDrawable(new BitmapDrawable());
        popMenu.setFocusable(true); // 设置允许在外点击消失
        popMenu.setAnimationStyle(R.style.popwin_anim_style);

        popMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        RecyclerView rvView = view_share.findViewById(R.id.pop_depart_rv);
        // People are laid out three per row, and the confirm button is added below them as the
        // adapter's footer.
        rvView.setLayoutManager(new GridLayoutManager(this, 3));
        final RepairHandleAdapter adapter = new RepairHandleAdapter();
        adapter.setNewData(list);
        View headerView = getPopHeaderView(0);
        adapter.addFooterView(headerView);
        rvView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap stores the chosen person for idd, userName and mobile, highlights the
                // confirm button, and marks only the tapped entry as checked. Resetting the same
                // list redraws the selection.
                user_id = list.get(position).getUserId();
                user_name = list.get(position).getSysPosition().getRealName();
                mobil = list.get(position).getSysPosition().getPhone();
                okTv.setBackgroundResource(R.drawable.blue_bg_8dp);
                for (int i = 0; i < list.size(); i++){
                    if (i == position) list.get(i).setCheck(true);
                    else list.get(i).setCheck(false);
                }
                adapter.setNewData(list);
            }
        });
    }

    private View getPopHeaderView(int type){
        View headerView = null;
        headerView = getLayoutInflater().inflate(R.layout.header_pop_repair, (ViewGroup) mRecyclerView.getParent(), false);
        okTv = headerView.findViewById(R.id.header_pop_repair_tv);
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming re-runs isLogin so the token and repairId are current before the
                // handle presenter reads them.
                if (isLogin(0) == 1){
                    repairHandlePresenter.repairHandle();
                }
            }
        });
        return headerView;
    }

    public void backgroundAlpha(float bgAlpha) {
        // Changes the whole window's alpha and sets the dim-behind flag; calling it with 1f
        // restores the window's look after the popup closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void closeDispose(Disposable disposable) {

    }

    @Override
    public void getMsg(RepairDetailBean repairDetailBean) {
        // The server's detail replaces the header values that initViewBind filled from the list
        // JSON, and the address now comes from roomInfo.
        nameTv.setText(repairDetailBean.getResult().getUserName());
        addressTv.setText(repairDetailBean.getResult().getRoomInfo());
        timeTv.setText("上门时间: " + repairDetailBean.getResult().getBespeakFromTime());
        //服务端回传数据
        String response = getIntent().getExtras().getString("response");
        Gson gson = new Gson();
        //Json的解析类对象
        RepairListBean.ResultBean bean = gson.fromJson(response, RepairListBean.ResultBean.class);
        // The assign button exists only in the type 0 footer. If status is not 200 it is shown
        // only when the response's btn text contains 指派; at status 200 it is hidden here, after
        // getFooterView had labelled it.
        if (bean.getBtn() != null && textView2 != null){
            btn = bean.getBtn();

            if (status != 200) {
                if (btn.contains("指派")) {
                    textView2.setVisibility(View.VISIBLE);
                } else {
                    textView2.setVisibility(View.GONE);
                }
            }else {
                textView2.setVisibility(View.GONE);
            }
        }
        List<RepairDetailBean.ResultBean.RepairStatusListBean> list = new ArrayList<>();
        // The first status entry gets position 0 and every later one 1; with three entries the
        // positions are 0, 1, 1. An empty list leaves the adapter with no rows.
        if (repairDetailBean.getResult().getRepairStatusList().size() > 0) {
            for (int i = 0; i < repairDetailBean.getResult().getRepairStatusList().size(); i++) {
                if (i == 0) {
                    repairDetailBean.getResult().getRepairStatusList().get(0).setPosition(0);
                } else {
                    repairDetailBean.getResult().getRepairStatusList().get(i).setPosition(1);
                }
                list.add(repairDetailBean.getResult().getRepairStatusList().get(i));
            }
        }
        repairDetailAdapter.setNewData(list);
    }

    @Override
    public void getMsgTwo(RepairAllStatusBean repairAllStatusBean) {

    }

    private void initLisener(){

    }
}
