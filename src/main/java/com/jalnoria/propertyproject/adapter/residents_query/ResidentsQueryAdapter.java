/*
 * Shows residents in a RecyclerView, one row per HomeAdapterBean with its name and address, and
 * switches screens when a row is tapped. Data comes in through the constructor and can grow
 * through addbean. getItemCount and the binding code all read the same homeAdapterBean list, and
 * each tap is passed on through the context.
 */
package com.jalnoria.propertyproject.adapter.residents_query;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.interface_.SwichFragmentInterface;
import com.jalnoria.propertyproject.bean.homebean.HomeAdapterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists residents by name and address. The context must be a SwichFragmentInterface (the
 * residents, car and equipment log screens), because row clicks cast it to that type.
 */
public class ResidentsQueryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the same list object the constructor received, not a copy, so addbean also grows the
     * caller's list. It may be null until addbean creates one.
     */
    private List<HomeAdapterBean> homeAdapterBean;
    Context context;

    public ResidentsQueryAdapter(Context context, List<HomeAdapterBean> list) {
        this.context = context;
        this.homeAdapterBean = list;
    }

    public void addbean(List<HomeAdapterBean> list){
        // A null list, which the constructor allows, is replaced with an empty one before
        // appending. A null argument makes addAll throw NullPointerException.
        if (homeAdapterBean == null) {
            homeAdapterBean = new ArrayList<>();
        }
        homeAdapterBean.addAll(list);
        // Redraws every row, not only the appended range.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_residents_query, parent, false);
        return new RecyclerViewHolder(view);


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecyclerViewHolder) {
            setFloorOne((RecyclerViewHolder) holder,position);
        }
    }

    private void setFloorOne(RecyclerViewHolder holder,int position) {
        holder.textView.setText(homeAdapterBean.get(position).getName());

        holder.textView1.setText(homeAdapterBean.get(position).getAddress());

        // Every tap asks for fragment 1 with arguments 0 and null, whatever the row's position, so
        // all rows lead to the same call. The listener is replaced on each bind.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((SwichFragmentInterface) context).setSelectedFragment(1,0,null);
                }
            });
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return homeAdapterBean ==null?0:homeAdapterBean.size();

    }


    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        public TextView textView,textView1;

        public ImageView imageView;

        public RelativeLayout relativeLayout;


        public RecyclerViewHolder(View view) {
            super(view);

            textView = (TextView) view.findViewById(R.id.recycler_residents_query_tv1);
            textView1 = (TextView) view.findViewById(R.id.recycler_residents_query_time_tv);
            imageView = (ImageView) view.findViewById(R.id.recycler_residents_query_phone);
            relativeLayout = (RelativeLayout) view.findViewById(R.id.recycler_residents_query_rl);

        }
    }


}
