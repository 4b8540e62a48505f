/*
 * LitePal-mapped row for a vault folder, holding its type, name, a cover image string and a size
 * string. Type, name and image can be set and read back; size has only a setter, and id only a
 * getter, so it is filled by the database.
 */
package com.cytador.yymmws.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A vault folder; type "1" photos, "2" videos.
 */
public class FolderModel extends LitePalSupport {

    private long id;
    private String type;
    private String folderName;
    private String img;
    private String size;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
