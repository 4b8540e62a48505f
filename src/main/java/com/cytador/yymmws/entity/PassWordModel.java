/*
 * LitePal-mapped gate password, holding a category string and the password text as given. The type
 * can be set but not read back through this class, and id is only read.
 */
package com.cytador.yymmws.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A gate password; type "0" accounts, "1" photos, "2" videos, "3" intrusion records.
 */
public class PassWordModel extends LitePalSupport {

    private long id;
    private String type;
    private String passWord;

    public long getId() {
        return id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }
}
