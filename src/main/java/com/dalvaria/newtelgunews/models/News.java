/*
 * Holds one saved news item as read back from the database: an id, a title, a URL and a status.
 * All four are set once in the constructor, and only the id has no getter.
 */
package com.dalvaria.newtelgunews.models;

import java.io.Serializable;

/**
 * A saved news item: a row of the news table.
 */
public class News implements Serializable {
    private int id;
    private String title;
    private String url;
    private String status;

    public News(int id, String title, String url, String status) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getStatus() {
        return status;
    }
}
