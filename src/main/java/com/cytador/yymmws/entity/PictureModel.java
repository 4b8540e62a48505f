/*
 * LitePal-mapped media item, holding the folder it belongs to, a type string and a file path. The
 * folder name has a setter but no getter here. id is only read, so the database assigns it when
 * the item is saved.
 */
package com.cytador.yymmws.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A picture or video (type "2") kept in a vault folder.
 */
public class PictureModel extends LitePalSupport {

    private long id;
    private String folderName;
    private String type;
    private String picPath;

    public long getId() {
        return id;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
