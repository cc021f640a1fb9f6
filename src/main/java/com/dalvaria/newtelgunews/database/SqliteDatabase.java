/*
 * Keeps newspapers and saved news in a local SQLite database, and seeds it with a fixed set of
 * newspapers when the database is first created. SQLiteOpenHelper calls onCreate when the database
 * does not exist, and calls onUpgrade when the stored version is lower than DATABASE_VERSION;
 * onUpgrade drops both tables and rebuilds them. Reads run select * and pull columns by position
 * into NewsPaper or News objects, skipping newspaper rows whose chosen URL is blank. Writes insert
 * rows, or update the status and is_new text flags, matching newspapers by _id or by slug.
 */
package com.dalvaria.newtelgunews.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.dalvaria.newtelgunews.models.News;
import com.dalvaria.newtelgunews.models.NewsPaper;

import java.util.ArrayList;
import java.util.List;

public class SqliteDatabase extends SQLiteOpenHelper {

    //Database Info
    private static final String DATABASE_NAME = "telugunews";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on devices that hold an older version,
     * which here wipes favourites and saved news.
     */
    private static final int DATABASE_VERSION = 2;
    //Table Names
    private static final String TABLE_NEWSPAPERS = "newspapers";
    private static final String TABLE_NEWS = "news";
    //Newspaper Table Columns
    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_URL = "url";
    /**
     * Holds "N" when seeded, "F" once a paper is marked a favourite, and "" after the favourite is
     * removed; only "F" is ever queried.
     */
    private static final String COLUMN_STATUS = "status";
    private static final String COLUMN_IMAGE = "image";
    private static final String COLUMN_EPAPER_URL = "epaperurl";
    private static final String COLUMN_EPAPER_STATUS = "epaperstatus";
    private static final String COLUMN_SLUG = "slug";
    /**
     * Text flag: "Y" shows the new badge in the newspaper list and "N" hides it.
     */
    private static final String COLUMN_ISNEW = "is_new";
    //News Columns
    private static final String NEWS_COLUMN_ID = "_id";
    private static final String NEWS_COLUMN_TITLE = "title";
    private static final String NEWS_COLUMN_URL = "url";
    private static final String NEWS_COLUMN_STATUS = "status";


    public SqliteDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order is load-bearing: the getters read select * by position, 0 to 8, so
        // inserting or reordering a column shifts every later index. _id as INTEGER PRIMARY KEY
        // aliases the rowid, so inserts without it get the next id.
        String CREATE_NEWSPAPERS_TABLE = "CREATE TABLE " + TABLE_NEWSPAPERS + "("
                + COLUMN_ID + " INTEGER PRIMARY KEY," +
                COLUMN_NAME + " TEXT," +
                COLUMN_URL + " TEXT," +
                COLUMN_STATUS + " TEXT," +
                COLUMN_IMAGE + " TEXT," +
                COLUMN_EPAPER_URL + " TEXT," +
                COLUMN_EPAPER_STATUS + " TEXT," +
                COLUMN_SLUG + " TEXT," +
                COLUMN_ISNEW + " TEXT" +
                ")";
        db.execSQL(CREATE_NEWSPAPERS_TABLE);

        String CREATE_NEWS_TABLE = "CREATE TABLE " + TABLE_NEWS + "("
                + NEWS_COLUMN_ID + " INTEGER PRIMARY KEY," +
                NEWS_COLUMN_TITLE + " TEXT," +
                NEWS_COLUMN_URL + " TEXT," +
                NEWS_COLUMN_STATUS + " TEXT" +
                ")";
        // The news table starts empty and fills only through addNews. The seed rows below go
        // through the db passed in, because calling getWritableDatabase from inside onCreate would
        // open the database recursively and fail. Each insert leaves _id out, so a fresh table
        // numbers the papers 1 to 12 in the order written.
        db.execSQL(CREATE_NEWS_TABLE);


        //Add Data to database
        addNewsPaper(db, new NewsPaper("eenadu",
                "http://www.eenadu.net/",
                "N",
                "ic_eenadu",
                "http://epaper.eenadu.net/",
                "A"));

        addNewsPaper(db, new NewsPaper(
                "andhrabhoomi",
                "http://www.andhrabhoomi.net/",
                "N",
                "paper2",
                "http://epaper.andhrabhoomi.net/andhrabhoomi.aspx?id=AP",
                "A"));


        addNewsPaper(db, new NewsPaper(
                "andhrajyothy",
                "http://www.andhrajyothy.com/",
                "N",
                "paper3",
                "http://epaper.andhrajyothy.com/",
                "A"));


        addNewsPaper(db, new NewsPaper(
                "suryaa",
                "http://telugu.suryaa.com/",
                "N",
                "paper4",
                "http://epaper.suryaa.com/",
                "A"));

        addNewsPaper(db, new NewsPaper(
                "prajasakti",
                "http://www.prajasakti.com/",
                "N",
                "paper5",
                "http://epaper.prajasakti.com/",
                "A"));

        addNewsPaper(db, new NewsPaper(
                "vaartha",
                "http://www.vaartha.com/",
                "N",
                "paper6",
                "http://epaper.vaartha.com/",
                "A"));

        addNewsPaper(db, new NewsPaper(
                "sakshi",
                "https://m.sakshi.com/index.html",
                "N",
                "paper7",
                "http://epaper.sakshi.com/",
                "A"));

        addNewsPaper(db, new NewsPaper(
                "ntnews",
                "https://www.ntnews.com/",
                "N",
                "paper8",
                "http://epaper.ntnews.com/",
                "A"));


        // An empty epaper URL keeps this paper and the next one out of getEPapers, while their
        // sites still appear in getNewsPapers.
        addNewsPaper(db, new NewsPaper(
                "gulte",
                "http://m.gulte.com/",
                "N",
                "paper9",
                "",
                "NA"));


        addNewsPaper(db, new NewsPaper(
                "kommineni",
                "http://kommineni.info/",
                "N",
                "paper10",
                "",
                "NA"));

        addNewsPaper(db, new NewsPaper(
                "visalaandhra",
                "http://visalaandhra.com/",
                "N",
                "paper12",
                "http://epaper.visalaandhra.com/",
                "A"));

        addNewsPaper(db, new NewsPaper(
                "manatelangana",
                "http://manatelangana.news/",
                "N",
                "paper11",
                "http://epaper.manatelangana.news/",
                "A"));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("onUpgrade", "On Upgrade Called. New version : " + newVersion);
        // The tables are dropped rather than migrated, so every favourite, every is_new flag and
        // every saved news row is lost, and the newspaper list goes back to its seeded defaults.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NEWSPAPERS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NEWS);
        onCreate(db);
    }

    //Get Newspapers
    public List<NewsPaper> getNewsPapers() {
        SQLiteDatabase db = this.getReadableDatabase();
        List<NewsPaper> list = new ArrayList<NewsPaper>();
        Cursor cursor = db.rawQuery("select * from " + TABLE_NEWSPAPERS, null);
        // moveToFirst is false for an empty table, so an empty list is returned without entering
        // the loop.
        if (cursor.moveToFirst()) {
            do {
                // _id is read as text and parsed; index 6, the epaper status, is not read.
                int id = Integer.parseInt(cursor.getString(0));
                String name = cursor.getString(1);
                String url = cursor.getString(2);
                String status = cursor.getString(3);
                String image = cursor.getString(4);
                String epaperUrl = cursor.getString(5);
                String slug = cursor.getString(7);
                String isnew = cursor.getString(8);
                Log.d("getData", "" + id + ", " + name + ", " + url + ", " + status + ", " + image + ", " + epaperUrl + ", slug : " + slug + ", isNew : " + isnew);
                // Rows whose site URL is only whitespace are left out; for example, "  " trims to
                // length 0 and is skipped.
                if (url.trim().length() > 0) {
                    NewsPaper newsPaper = new NewsPaper(id, name, url, status, image, epaperUrl, slug, isnew);
                    list.add(newsPaper);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }


    //Get Favourite Newspaper list
    public List<NewsPaper> getNewsPapersFavourites() {
        SQLiteDatabase db = this.getReadableDatabase();
        List<NewsPaper> list = new ArrayList<NewsPaper>();
        // Uses the same column mapping and blank-URL filter as getNewsPapers, limited to rows
        // whose status is exactly 'F', as set by addFavourite.
        Cursor cursor = db.rawQuery("select * from " + TABLE_NEWSPAPERS + " WHERE " + COLUMN_STATUS + " = 'F'", null);
        if (cursor.moveToFirst()) {
            do {
                int id = Integer.parseInt(cursor.getString(0));
                String name = cursor.getString(1);
                String url = cursor.getString(2);
                String status = cursor.getString(3);
                String image = cursor.getString(4);
                String epaperUrl = cursor.getString(5);
                String slug = cursor.getString(7);
                String isNew = cursor.getString(8);
                if (url.trim().length() > 0) {
                    NewsPaper newsPaper = new NewsPaper(id, name, url, status, image, epaperUrl, slug, isNew);
                    list.add(newsPaper);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Lists the papers that have an epaper address, reading the same columns as getNewsPapers
     * except the site URL.
     */
    public List<NewsPaper> getEPapers() {
        SQLiteDatabase db = this.getReadableDatabase();
        List<NewsPaper> list = new ArrayList<NewsPaper>();
        Cursor cursor = db.rawQuery("select * from " + TABLE_NEWSPAPERS, null);
        if (cursor.moveToFirst()) {
            do {
                int id = Integer.parseInt(cursor.getString(0));
                String name = cursor.getString(1);
                String status = cursor.getString(3);
                String image = cursor.getString(4);
                String epaperUrl = cursor.getString(5);
                String slug = cursor.getString(7);
                String is_new = cursor.getString(8);
                // The filter tests the epaper URL here, so gulte and kommineni, which are seeded
                // with "", are dropped.
                if (epaperUrl.trim().length() > 0) {
                    // epaperUrl fills both URL arguments, so getUrl on these objects returns the
                    // epaper address rather than the site address.
                    NewsPaper newsPaper = new NewsPaper(id, name, epaperUrl, status, image, epaperUrl, slug, is_new);
                    list.add(newsPaper);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }


    /**
     * Inserts one newspaper through the handle it is given, which lets onCreate seed rows while
     * the database is still being built. _id is left out, so SQLite assigns the next rowid. The
     * return value of insert is not checked.
     */
    public void addNewsPaper(SQLiteDatabase db, NewsPaper newsPaper) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, newsPaper.getName());
        values.put(COLUMN_URL, newsPaper.getUrl());
        values.put(COLUMN_STATUS, newsPaper.getStatus());
        values.put(COLUMN_IMAGE, newsPaper.getImage());
        values.put(COLUMN_EPAPER_URL, newsPaper.getEpaperurl());
        values.put(COLUMN_EPAPER_STATUS, newsPaper.getEpaperstatus());
        values.put(COLUMN_SLUG, newsPaper.getSlug());
        values.put(COLUMN_ISNEW, newsPaper.getIs_new());
        db.insert(TABLE_NEWSPAPERS, null, values);
    }


    //Get news
    public List<News> getNews() {
        // Returns every saved news row, with no filter and no ORDER BY; an empty table yields an
        // empty list.
        SQLiteDatabase db = this.getReadableDatabase();
        List<News> list = new ArrayList<News>();
        Cursor cursor = db.rawQuery("select * from " + TABLE_NEWS, null);
        if (cursor.moveToFirst()) {
            do {
                int id = Integer.parseInt(cursor.getString(0));
                String title = cursor.getString(1);
                String url = cursor.getString(2);
                String status = cursor.getString(3);
                News newsObject = new News(id, title, url, status);
                list.add(newsObject);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Writes a news row through a writable handle opened here. SQLite assigns _id, so adding the
     * same title twice stores two rows.
     */
    public void addNews(News newsModel) {
        ContentValues values = new ContentValues();
        values.put(NEWS_COLUMN_TITLE, newsModel.getTitle());
        values.put(NEWS_COLUMN_URL, newsModel.getUrl());
        values.put(NEWS_COLUMN_STATUS, newsModel.getStatus());
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert(TABLE_NEWS, null, values);
    }

    /**
     * Marks the newspaper with this _id as a favourite; an id that matches no row updates nothing
     * and raises no error.
     */
    public void addFavourite(int id) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_STATUS, "F");
        SQLiteDatabase db = this.getWritableDatabase();
        db.update(TABLE_NEWSPAPERS, values, COLUMN_ID + " = ?",
                new String[]{String.valueOf(id)});
    }

    /**
     * Clears the favourite by setting status to "" rather than back to the seeded "N"; either
     * value keeps the row out of getNewsPapersFavourites.
     */
    public void removeFavourite(int id) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_STATUS, "");
        SQLiteDatabase db = this.getWritableDatabase();
        db.update(TABLE_NEWSPAPERS, values, COLUMN_ID + " = ?",
                new String[]{String.valueOf(id)});
    }

    /**
     * Sets is_new to "Y" on every row whose slug equals the argument, so duplicate slugs are all
     * flagged and an unknown slug changes nothing.
     */
    public void setNewFlag(String slug) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_ISNEW, "Y");
        SQLiteDatabase db = this.getWritableDatabase();
        db.update(TABLE_NEWSPAPERS, values, COLUMN_SLUG + " = ?",
                new String[]{slug});
    }

    /**
     * The inverse of setNewFlag: it writes "N" to the same slug match, which hides the new badge
     * in AdapterNewsPaper.
     */
    public void setRemoveNewFlag(String slug) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_ISNEW, "N");
        SQLiteDatabase db = this.getWritableDatabase();
        db.update(TABLE_NEWSPAPERS, values, COLUMN_SLUG + " = ?",
                new String[]{slug});
    }
}
