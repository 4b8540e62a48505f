package com.cytador.yymmws.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A video picked into a video list (folderName holds the list's type).
 */
public class VidModel extends LitePalSupport {

    private long id;
    private String folderName;
    private String picPath;

    public long getId() {
        return id;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
