/*
 * Shows a list of News items in a RecyclerView, one row per item, with the title and URL as text.
 * RecyclerView calls onCreateViewHolder to inflate an item_news row and keep its two TextViews in
 * MyViewHolder. It then calls onBindViewHolder to fill those views from the list entry at a
 * position, and getItemCount sets how many positions exist.
 */
package com.dalvaria.newtelgunews.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvaria.newtelgunews.R;
import com.dalvaria.newtelgunews.models.News;

import java.util.List;

public class AdapterNews extends RecyclerView.Adapter<AdapterNews.MyViewHolder> {
    /**
     * The list is held by reference, not copied, so the caller's edits reach the rows only after
     * the adapter is notified of them.
     */
    List<News> newsList;
    Context context;

    public AdapterNews(List<News> newsList, Context context) {
        this.newsList = newsList;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle, tvUrl;

        public MyViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvUrl = view.findViewById(R.id.tvUrl);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvTitle.setText(newsList.get(position).getTitle());
        holder.tvUrl.setText(newsList.get(position).getUrl());
    }


    @Override
    public int getItemCount() {
        return newsList.size();
    }
}
