/*
 * Plain holder for a server reply carrying a status code, a message, two int flags and a
 * string-to-string map; values go in through the setters and come back unchanged from the getters,
 * with no checks or conversion.
 */
package com.cytador.yymmws.entity;

import java.util.Map;

public class AdConfigModel {

    private int code;
    private String msg;
    private int closeAd;
    private int vacation;
    private Map<String, String> obj;
    /**
     * Callers compare getCode against these constants; a fresh instance reports code 0, which
     * equals ERRORCODE until setCode is called.
     */
    public static final int ERRORCODE = 0;
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;

    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
