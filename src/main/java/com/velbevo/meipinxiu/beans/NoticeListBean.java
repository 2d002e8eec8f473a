package com.velbevo.meipinxiu.beans;

import java.io.Serializable;

/**
 * Serializable, carrying the same fields as GongGaoBean.
 */
public  class NoticeListBean implements Serializable {
    public String id;   //    id	string	消息id
    public String titile;     //    titile	string	公告标题
    public String msgContent;     //    msgContent	string	公告内容
    public String createBy;     //    createBy	string	创建人
    public String createTime;
}
