/*
 * Public-field policy reply whose Obj holds only the content text, using the same three code
 * values as AdConfigModel.
 */
package com.cytador.yymmws.entity;

public class PolicyModel {
    public int code;
    public String msg;
    public static final int ERRORCODE = 0;
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    public Obj obj;

    public static class Obj {
        public String privContent;
    }
}
