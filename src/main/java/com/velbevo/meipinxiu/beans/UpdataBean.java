package com.velbevo.meipinxiu.beans;

public class UpdataBean {


    public String id;
    public String url;//安卓下载文件
    public String createBy;//创建人
    public String createTime;//创建时间
    public String updateBy;//更新人
    public String updateTime;//更新时间
    public String androidQr;//安卓二维码
    public String iosQr;//ios二维码
    public String versionName;//版本
    public String versionContent;//版本描述
    /**
     * The int fields compare numerically. versionName and versionNumberIos are strings.
     */
    public int versionNumber;//版本号
    //ios相关
    public String versionNumberIos;//IOS版本
    public int versionNumberIosValue;//IOS版本号
    public int forcedUpdateIos;//IOS是否强制更新
    public int isStatusIos;//是否关闭更新 (保留不使用)
    public int maintenanceStatus;//状态维护
    public String maintenanceContent;//维护内容
    public int forcedUpdate;//安卓是否强制更新
    public int statusIos;//ios是否开启
    public int planWordMaxNum;//更改密码位数
}
