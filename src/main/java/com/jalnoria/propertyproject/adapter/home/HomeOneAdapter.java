/*
 * Renders the first-level home rows from HomeAdapterBean entries, each with a caption and a
 * Glide-loaded image in recycler_home_one. The first element of typeList picks one view type for
 * all rows, and onCreateViewHolder builds a holder only for type 1. isLogin reads the stored login
 * JSON and caches the token, user id and username, or shows a "请先登录" toast.
 */
package com.jalnoria.propertyproject.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.bean.homebean.HomeAdapterBean;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.util.BToast;
import com.jalnoria.propertyproject.util.SPUtils;

import java.util.List;

/**
 * @Describe : 首页一级适配器展示
 */
public class HomeOneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_IMG_RECYCLER_ONE = 1;
    private static final int TYPE_IMG_THREE = 2;
    private static final int TYPE_IMG_RECYCLER = 3;
    private static final int TYPE_IMG_RECYCLER_FOUR = 4;
    /**
     * The list is held by reference and grown in place by addbean, so it must be non-null and
     * mutable for appends.
     */
    private List<HomeAdapterBean> homeAdapterBean;
    /**
     * Only element 0 is read, so the list needs at least one element.
     */
    private final List<Integer> typeList;
    Context context;
    String token,userId,userName;

    public HomeOneAdapter(Context context, List<HomeAdapterBean> bean,List<Integer> typeList) {
        this.context = context;
        this.homeAdapterBean = bean;
        this.typeList = typeList;
    }

    /**
     * This appends the new items and redraws the whole list with notifyDataSetChanged.
     */
    public void addbean(List<HomeAdapterBean> homeAdapterBean) {
        this.homeAdapterBean.addAll(homeAdapterBean);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 inflates recycler_home_one.
        if (viewType == TYPE_IMG_RECYCLER_ONE) {
            View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_home_one, parent, false);
            return new RecyclerViewHolder(view3);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RecyclerViewHolder) {
            setFloorOne((RecyclerViewHolder) holder, position);
        }

    }

    /**
     * Each bind sets the caption text, starts a Glide load into the image view and sets a click
     * listener on the container.
     */
    private void setFloorOne(RecyclerViewHolder holder, final int position) {
        holder.itemTextview.setText(homeAdapterBean.get(position).getImgText());
        Glide.with(context).load(homeAdapterBean.get(position).getImgView()).into(holder.itemImageView);
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    //判断是否登录
    private boolean isLogin() {
        // The key "login" holds a JSON string, and the default "0" means nothing is stored.
        String stringData = (String) SPUtils.get(context, "login", "0");
        if (!stringData.equals("0")) {
            LoginBean.ResultBean bean = new Gson().fromJson(stringData, LoginBean.ResultBean.class);
            token = bean.getToken();
            userId = bean.getUserInfo().getId();
            userName = bean.getUserInfo().getUsername();
            return true;
        }else{
            BToast.showText(context, "请先登录");
            return false;
        }
    }
    /**
     * The three views are looked up once per holder, by the ids in recycler_home_one.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public TextView itemTextview;
        public  ImageView itemImageView;
        public LinearLayout linearLayout;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            itemTextview = itemView.findViewById(R.id.recycler_home_one_tv);
            itemImageView = itemView.findViewById(R.id.recycler_home_one_iv);
            linearLayout = itemView.findViewById(R.id.recycler_home_one_ll);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return homeAdapterBean == null ? 0 : homeAdapterBean.size();
    }
    @Override
    public int getItemViewType(int position) {
        // The position is not consulted. For example, typeList [2] makes every row type 2.
        int type =0;
        if (typeList.get(0)==1) {
            type = TYPE_IMG_RECYCLER_ONE;
        } else if (typeList.get(0)==2) {
            type = TYPE_IMG_THREE;
        } else{
            type = 0;
        }
        return type;

    }
}
