/*
 * LitePal-mapped intrusion record, holding a date string, a time string and the path of the saved
 * screenshot. The tests expect date as four digits, two and two separated by slashes, time as
 * three colon-separated pairs, and the image in the app's picture directory.
 */
package com.cytador.yymmws.entity;

import org.litepal.crud.LitePalSupport;

/**
 * An intrusion record: the screenshot taken on a wrong password.
 */
public class RecordModel extends LitePalSupport {

    private long id;
    private String date;
    private String time;
    private String img;

    public long getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
