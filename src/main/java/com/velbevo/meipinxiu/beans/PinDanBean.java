/*
 * Holds avatar, groupId and nickName strings, an int surplusNumber and a long surplusTime.
 */
package com.velbevo.meipinxiu.beans;

public class PinDanBean {
    public String avatar;	//	头像
    public String groupId;	//	拼团id
    public String nickName;	//	昵称
    public int surplusNumber	;//	剩余人数
    public long surplusTime;
}
