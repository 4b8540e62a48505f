/*
 * LitePal-mapped row for one saved account, holding a category string plus title, account name and
 * password, each stored as given. Only id is read and never set here, so it comes from the
 * database; type can be set but has no getter in this class.
 */
package com.cytador.yymmws.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A saved account of one category (type).
 */
public class AccountModel extends LitePalSupport {

    private long id;
    private String type;
    private String title;
    private String account;
    private String password;

    public long getId() {
        return id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
