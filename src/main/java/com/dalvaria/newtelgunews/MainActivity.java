/*
 * Builds the launch screen from the local database. The newspapers fill a three-column grid, and
 * the saved news fill a vertical list below it. Both lists are read once, in onCreate, so rows
 * added later show only when the activity is created again.
 */
package com.dalvaria.newtelgunews;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalvaria.newtelgunews.adapters.AdapterNews;
import com.dalvaria.newtelgunews.adapters.AdapterNewsPaper;
import com.dalvaria.newtelgunews.database.SqliteDatabase;

/**
 * The launcher: the newspapers as a grid of logos above the saved news as a list.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would find nothing.
        setContentView(R.layout.activity_main);
        SqliteDatabase db = new SqliteDatabase(this);

        RecyclerView rvNewsPapers = findViewById(R.id.rvNewsPapers);
        rvNewsPapers.setLayoutManager(new GridLayoutManager(this, 3));
        rvNewsPapers.setAdapter(new AdapterNewsPaper(db.getNewsPapers(), this));

        RecyclerView rvNews = findViewById(R.id.rvNews);
        rvNews.setLayoutManager(new LinearLayoutManager(this));
        rvNews.setAdapter(new AdapterNews(db.getNews(), this));
    }
}
