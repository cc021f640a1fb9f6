/*
 * Checks the SqliteDatabase helper against a fresh database in each test. It covers the twelve
 * newspapers seeded on first open, the e-paper subset, favourites by id, the new flag by slug,
 * saved news kept in order, and a version 1 file being dropped and reseeded.
 */
package com.dalvaria.newtelgunews.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dalvaria.newtelgunews.models.News;
import com.dalvaria.newtelgunews.models.NewsPaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SqliteDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SqliteDatabase db = new SqliteDatabase(context);

    private static List<String> names(List<NewsPaper> papers) {
        List<String> names = new ArrayList<>();
        for (NewsPaper paper : papers) {
            names.add(paper.getName());
        }
        return names;
    }

    @Test
    public void firstOpenSeedsTwelvePapersAndSkipsBlankUrls() {
        // getWritableDatabase runs first and seeds the table, so this row with a whitespace-only
        // URL comes after the seeds. The expected list below shows that it is left out.
        db.addNewsPaper(db.getWritableDatabase(), new NewsPaper("blank", " \t", "N"));
        List<NewsPaper> papers = db.getNewsPapers();
        assertEquals(Arrays.asList("eenadu", "andhrabhoomi", "andhrajyothy", "suryaa", "prajasakti",
                "vaartha", "sakshi", "ntnews", "gulte", "kommineni", "visalaandhra", "manatelangana"),
                names(papers));
        NewsPaper eenadu = papers.get(0);
        assertEquals(1, eenadu.getId());
        assertEquals("http://www.eenadu.net/", eenadu.getUrl());
        assertEquals("N", eenadu.getStatus());
        assertEquals("ic_eenadu", eenadu.getImage());
        assertEquals("http://epaper.eenadu.net/", eenadu.getEpaperurl());
        // The first seed has a null slug and an empty is_new, and the flag test checks that it
        // keeps that empty value.
        assertNull(eenadu.getSlug());
        assertEquals("", eenadu.getIs_new());
        assertEquals("paper11", papers.get(11).getImage());
    }

    @Test
    public void ePapersAreThoseWithAnEPaperUrlWhichFillsUrl() {
        List<NewsPaper> papers = db.getEPapers();
        // Ten of the twelve seeds are e-papers, and gulte and kommineni are the two left out.
        assertEquals(10, papers.size());
        assertTrue(!names(papers).contains("gulte") && !names(papers).contains("kommineni"));
        for (NewsPaper paper : papers) {
            // Each e-paper row reports its e-paper URL as its url, so getUrl gives the e-paper
            // address for this list.
            assertEquals(paper.getEpaperurl(), paper.getUrl());
        }
        assertEquals("http://epaper.eenadu.net/", papers.get(0).getUrl());
    }

    @Test
    public void favouritesAreAddedAndRemovedById() {
        db.addFavourite(3);
        // Id 999 matches no seed, so adding it changes nothing. Only id 3, the third seed, becomes
        // a favourite, with status F.
        db.addFavourite(999);
        assertEquals(Arrays.asList("andhrajyothy"), names(db.getNewsPapersFavourites()));
        assertEquals("F", db.getNewsPapersFavourites().get(0).getStatus());
        // Removing an id that is not a favourite leaves the existing favourite in place.
        db.removeFavourite(999);
        assertEquals(1, db.getNewsPapersFavourites().size());
        db.removeFavourite(3);
        assertTrue(db.getNewsPapersFavourites().isEmpty());
    }

    @Test
    public void newFlagChangesOnlyRowsWithThatSlug() {
        db.addNewsPaper(db.getWritableDatabase(),
                new NewsPaper("fresh", "http://fresh/", "N", "paper2", "", "NA", "fresh", "N"));
        db.setNewFlag("fresh");
        List<NewsPaper> papers = db.getNewsPapers();
        assertEquals("Y", papers.get(12).getIs_new());
        // Index 0 keeps its empty value, which shows that the update matches by slug and does not
        // touch every row.
        assertEquals("", papers.get(0).getIs_new());
        db.setRemoveNewFlag("fresh");
        assertEquals("N", db.getNewsPapers().get(12).getIs_new());
    }

    @Test
    public void savedNewsComeBackInOrder() {
        db.addNews(new News(0, "First", "http://a/1", "N"));
        db.addNews(new News(0, "Second", "http://a/2", "R"));
        List<News> news = db.getNews();
        assertEquals(2, news.size());
        assertEquals("First", news.get(0).getTitle());
        assertEquals("http://a/1", news.get(0).getUrl());
        assertEquals("N", news.get(0).getStatus());
        assertEquals("Second", news.get(1).getTitle());
        assertEquals("http://a/2", news.get(1).getUrl());
        assertEquals("R", news.get(1).getStatus());
    }

    @Test
    public void versionOneDatabaseIsDroppedAndReseeded() {
        // The parent folder is created first because the helper has not opened anything yet, so
        // the database folder may not exist.
        context.getDatabasePath("telugunews").getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("telugunews"), null);
        old.execSQL("CREATE TABLE newspapers(_id INTEGER PRIMARY KEY, name TEXT, url TEXT)");
        old.execSQL("INSERT INTO newspapers(name, url) VALUES ('old', 'http://old/')");
        old.execSQL("CREATE TABLE news(_id INTEGER PRIMARY KEY, title TEXT)");
        old.execSQL("INSERT INTO news(title) VALUES ('old news')");
        // Version 1 is older than the helper's schema, so the helper's first read runs its upgrade
        // on this file.
        old.setVersion(1);
        old.close();

        List<NewsPaper> papers = db.getNewsPapers();
        assertEquals(12, papers.size());
        assertEquals("eenadu", papers.get(0).getName());
        // The old news row is gone, and the paper table holds only the twelve seeds. So the
        // upgrade drops both tables and reseeds them instead of migrating the old rows.
        assertTrue(db.getNews().isEmpty());
    }
}
