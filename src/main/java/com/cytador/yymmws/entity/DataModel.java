/*
 * LitePal-persisted record holding a title string and an image string.
 */
package com.cytador.yymmws.entity;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport {
    public String title;
    public String image;
}
