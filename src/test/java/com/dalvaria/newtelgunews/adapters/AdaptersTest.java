/*
 * Tests both adapters directly, without a RecyclerView. Each test creates one view holder inside a
 * bare FrameLayout parent and binds positions into it. Reusing a single holder for every position
 * works like recycling, so each bind must set every view it touches and not rely on a fresh
 * layout. The tests cover the seeded logos resolving to drawables, the visibility of the new
 * badge, and the title and URL of a news row.
 */
package com.dalvaria.newtelgunews.adapters;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dalvaria.newtelgunews.database.SqliteDatabase;
import com.dalvaria.newtelgunews.models.News;
import com.dalvaria.newtelgunews.models.NewsPaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout parent = new FrameLayout(context);

    private static NewsPaper paper(String isNew) {
        // Only the is_new value varies between these papers, so the badge is the one thing that
        // changes from row to row.
        return new NewsPaper(1, "p", "http://p/", "N", "paper2", "", "p", isNew);
    }

    @Test
    public void everySeededLogoResolvesToADrawable() {
        List<NewsPaper> papers = new SqliteDatabase(context).getNewsPapers();
        AdapterNewsPaper adapter = new AdapterNewsPaper(papers, context);
        AdapterNewsPaper.MyViewHolder holder = adapter.createViewHolder(parent, 0);
        for (int i = 0; i < papers.size(); i++) {
            adapter.bindViewHolder(holder, i);
            // The image name is the failure message, so a logo that fails to resolve names itself.
            assertNotNull(papers.get(i).getImage(), holder.imgNewsPaper.getDrawable());
        }
        assertNotNull(holder.imgIsNew.getDrawable());
    }

    @Test
    public void badgeShowsOnlyForYInAnyCaseOnARecycledHolder() {
        AdapterNewsPaper adapter = new AdapterNewsPaper(
                Arrays.asList(paper("Y"), paper("N"), paper("y"), paper(null)), context);
        AdapterNewsPaper.MyViewHolder holder = adapter.createViewHolder(parent, 0);
        // An upper or lower case Y shows the badge, while N and null hide it. Each GONE follows a
        // VISIBLE on the same holder, so a bind that only ever shows the badge would fail.
        int[] expected = {View.VISIBLE, View.GONE, View.VISIBLE, View.GONE};
        for (int i = 0; i < expected.length; i++) {
            adapter.bindViewHolder(holder, i);
            assertEquals("row " + i, expected[i], holder.imgIsNew.getVisibility());
        }
    }

    @Test
    public void newsRowShowsTitleAndUrl() {
        AdapterNews adapter = new AdapterNews(
                Arrays.asList(new News(1, "Headline", "http://news/1", "N")), context);
        AdapterNews.MyViewHolder holder = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(holder, 0);
        assertEquals("Headline", holder.tvTitle.getText().toString());
        assertEquals("http://news/1", holder.tvUrl.getText().toString());
    }
}
