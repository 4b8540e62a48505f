/*
 * LitePal-mapped diary entry with a title, content and a date string; LogActivity fills the date
 * as a formatted timestamp on every save. id has no setter, so it comes from the database once the
 * row is saved.
 */
package com.cytador.yymmws.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A diary entry.
 */
public class LogModel extends LitePalSupport {

    private long id;
    private String title;
    private String content;
    private String date;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
