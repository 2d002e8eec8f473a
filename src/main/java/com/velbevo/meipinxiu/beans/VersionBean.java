/*
 * Serializable app version record with status flags, a forced-update flag, download urls, name,
 * description and a numeric version.
 */
package com.velbevo.meipinxiu.beans;

import java.io.Serializable;

public class VersionBean implements Serializable {

    public int updateMode = 0; // 默认为0，1为检查更新（去掉版本）
    public String id;
    public String version;
    public int isStatus;
    public int forcedUpdate;
    public String url;
    public String createBy;
    public String createTime;
    public String updateBy;
    public String updateTime;
    public String milletUrl;
    public String versionName;
    public String versionContent;
    public int versionNumber;
    public int iosStatus;
}
