/*
 * Serializable data holder for one newspaper's name, links, image, status flags and slug, built
 * through four constructors that each fill a different subset of fields. Fields a constructor
 * skips keep Java defaults: 0 for id, null for strings. Getters expose every field, and status is
 * the only field with a setter.
 */
package com.dalvaria.newtelgunews.models;

import java.io.Serializable;

public class NewsPaper implements Serializable {
    private int id;
    private String name;
    private String url;
    private String status;
    private String image;
    private String epaperurl;
    private String epaperstatus;
    private String slug;
    /**
     * Starts as an empty string, which the three- and six-argument constructors keep, while the
     * eight-argument ones overwrite it.
     */
    private String is_new = "";

    /**
     * Fills every field except epaperstatus, which stays null.
     */
    public NewsPaper(int id, String name, String url, String status, String image, String epaperurl, String slug, String is_new) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.status = status;
        this.image = image;
        this.epaperurl = epaperurl;
        this.slug = slug;
        this.is_new = is_new;
    }


    /**
     * Only name, url and status are set, so id is 0 and is_new is empty.
     */
    public NewsPaper(String name, String url, String status) {
        this.name = name;
        this.url = url;
        this.status = status;
    }

    public NewsPaper(String name, String url, String status, String image, String epaperurl, String epaperstatus) {
        this.name = name;
        this.url = url;
        this.status = status;
        this.image = image;
        this.epaperurl = epaperurl;
        this.epaperstatus = epaperstatus;
    }

    /**
     * Takes epaperstatus in place of id, so id stays 0.
     */
    public NewsPaper(String name, String url, String status, String image, String epaperurl, String epaperstatus, String slug, String is_new) {
        this.name = name;
        this.url = url;
        this.status = status;
        this.image = image;
        this.epaperurl = epaperurl;
        this.epaperstatus = epaperstatus;
        this.slug = slug;
        this.is_new = is_new;

    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getStatus() {
        return status;
    }

    public String getImage() {
        return image;
    }

    public String getEpaperurl() {
        return epaperurl;
    }

    public String getEpaperstatus() {
        return epaperstatus;
    }

    public String getSlug() {
        return slug;
    }

    public String getIs_new() {
        return is_new;
    }

    /**
     * Status can change after construction, while every other field is fixed once built.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
