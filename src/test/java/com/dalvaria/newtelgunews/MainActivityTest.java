/*
 * Runs MainActivity under Robolectric against a fresh database. It checks that both lists are
 * filled from the database: twelve seeded newspapers in the grid and one saved news row showing
 * its title.
 */
package com.dalvaria.newtelgunews;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalvaria.newtelgunews.database.SqliteDatabase;
import com.dalvaria.newtelgunews.models.News;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensWithTheSeededPapersAndTheSavedNews() {
        // The news must be saved before the activity is built, because the activity reads its
        // lists only in onCreate.
        new SqliteDatabase(RuntimeEnvironment.getApplication())
                .addNews(new News(0, "Saved headline", "http://news/1", "N"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        RecyclerView papers = activity.findViewById(R.id.rvNewsPapers);
        // getChildCount counts only rows that have been laid out, so setup() must take the
        // activity through layout for both counts to match.
        assertEquals(12, papers.getChildCount());
        RecyclerView news = activity.findViewById(R.id.rvNews);
        assertEquals(1, news.getChildCount());
        TextView title = news.getChildAt(0).findViewById(R.id.tvTitle);
        assertEquals("Saved headline", title.getText().toString());
    }
}
