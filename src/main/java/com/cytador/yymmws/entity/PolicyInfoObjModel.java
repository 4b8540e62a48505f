/*
 * Holds the fields of one policy record: an int id and seven strings. Each string starts empty
 * rather than null, so the getters return null only if a setter was passed null. The setters store
 * their values unchanged. Only pageUrl appears in toString.
 */
package com.cytador.yymmws.entity;

public final class PolicyInfoObjModel {

  /**
   * Defaults to 0 until setId is called.
   */
  private int id;
  private String privUid = "";
  private String privContent = "";
  private String channelId = "";
  private String channelName = "";
  private String channelType = "";
  private String pageUrl = "";
  private String createDate = "";

  public final String getChannelId() {
    return channelId;
  }

  public final String getChannelName() {
    return channelName;
  }

  public final String getChannelType() {
    return channelType;
  }

  public final String getCreateDate() {
    return createDate;
  }

  public final int getId() {
    return id;
  }

  public final String getPageUrl() {
    return pageUrl;
  }

  public final String getPrivContent() {
    return privContent;
  }

  public final String getPrivUid() {
    return privUid;
  }

  public final void setChannelId(String channelId) {
    this.channelId = channelId;
  }

  public final void setChannelName(String channelName) {
    this.channelName = channelName;
  }

  public final void setChannelType(String channelType) {
    this.channelType = channelType;
  }

  public final void setCreateDate(String createDate) {
    this.createDate = createDate;
  }

  public final void setId(int id) {
    this.id = id;
  }

  public final void setPageUrl(String pageUrl) {
    this.pageUrl = pageUrl;
  }

  public final void setPrivContent(String privContent) {
    this.privContent = privContent;
  }

  public final void setPrivUid(String privUid) {
    this.privUid = privUid;
  }

  /**
   * Prints pageUrl alone, so log output shows nothing of the other fields; for example, a pageUrl
   * of "x" gives PolicyInfoObjModel(pageUrl='x').
   */
  public String toString() {
    return "PolicyInfoObjModel(pageUrl='" + pageUrl + "')";
  }
}
