/*
 * One tracking event of a shipment: its area fields, location, status text and status code,
 * message context and two time strings.
 */
package com.velbevo.meipinxiu.beans.wuliu;

public class WuLiuBean {

    public String areaCode;
    public String areaName;
    public String status;
    public String context;
    public String statusCode;
    public String ftime;
    public String areaCenter;
    public String areaPinYin;
    public String location;
    public String time;
}
