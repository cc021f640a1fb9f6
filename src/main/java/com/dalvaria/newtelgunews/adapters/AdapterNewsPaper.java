/*
 * Shows newspapers in a RecyclerView as logo images, each with a badge that marks it as new. Rows
 * are inflated from item_newspaper and keep their two ImageViews in MyViewHolder. onBindViewHolder
 * looks up the logo drawable by the name stored in each NewsPaper and shows the badge only when
 * its is_new flag is "Y".
 */
package com.dalvaria.newtelgunews.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalvaria.newtelgunews.R;
import com.dalvaria.newtelgunews.models.NewsPaper;

import java.util.List;

public class AdapterNewsPaper extends RecyclerView.Adapter<AdapterNewsPaper.MyViewHolder> {
    List<NewsPaper> newsPaperList;
    /**
     * Used at bind time to resolve drawable names against this app's resources and package name.
     */
    Context context;

    public AdapterNewsPaper(List<NewsPaper> newsPaperList, Context context) {
        this.newsPaperList = newsPaperList;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgNewsPaper, imgIsNew;

        public MyViewHolder(View view) {
            super(view);
            imgNewsPaper = view.findViewById(R.id.imgNewsPaper);
            imgIsNew = view.findViewById(R.id.imgIsNew);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_newspaper, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String image = newsPaperList.get(position).getImage();
        Log.d("image", "" + image);
        // getIdentifier turns a stored name such as "paper2" into the id of the drawable with that
        // name in this package.
        holder.imgNewsPaper.setImageResource(context.getResources().getIdentifier(image, "drawable", context.getPackageName()));

        // A null flag and any value other than "Y" or "y" both hide the badge. Setting GONE
        // explicitly matters because holders are recycled: a holder reused from a new paper would
        // otherwise keep its visible badge.
        if (newsPaperList.get(position).getIs_new() != null) {
            if (newsPaperList.get(position).getIs_new().equalsIgnoreCase("Y")) {
                holder.imgIsNew.setVisibility(View.VISIBLE);
            } else {
                holder.imgIsNew.setVisibility(View.GONE);
            }
        } else {
            holder.imgIsNew.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return newsPaperList.size();
    }
}
