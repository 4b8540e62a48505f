/*
 * Policy reply wrapper holding a code, a message and a nested policy object; toString prints all
 * three.
 */
package com.cytador.yymmws.entity;

public final class PolicyInfoModel {

  private int code;
  /**
   * msg and obj start as an empty string and an empty object, so the getters return null only if a
   * setter was given null.
   */
  private String msg = "";

  private PolicyInfoObjModel obj = new PolicyInfoObjModel();

  public final int getCode() {
    return code;
  }

  public final String getMsg() {
    return msg;
  }

  public final PolicyInfoObjModel getObj() {
    return obj;
  }

  public final void setCode(int code) {
    this.code = code;
  }

  public final void setMsg(String msg) {
    this.msg = msg;
  }

  public final void setObj(PolicyInfoObjModel obj) {
    this.obj = obj;
  }

  public String toString() {
    return "PolicyInfoModel(code=" + code + ", msg='" + msg + "', obj=" + obj + ')';
  }
}
