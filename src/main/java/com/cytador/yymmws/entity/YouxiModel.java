/*
 * Class extending LitePalSupport, so LitePal can save and query it; its nine fields are public,
 * unvalidated Strings.
 */
package com.cytador.yymmws.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String image;
    public String title;
    public String type;
    public String score;
    public String huamian;
    public String biaoqian;
    public String renqi;
    public String sysId;
    public String yunyingshang;
}
