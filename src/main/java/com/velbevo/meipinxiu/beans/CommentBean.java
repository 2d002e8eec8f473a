/*
 * Carries one review: the rater's nickName, avatar and userId, a float goodsStar, goods and spec
 * names, and the first appraisal's image, video, content and reply. A second set of fields holds
 * the appended follow-up with its own media, reply and appendsTimeGap. isAnonymity is an int, kept
 * next to the anonymity string.
 */
package com.velbevo.meipinxiu.beans;

public class CommentBean {
    public String id;
    public String createTime;
    public String nickName;
    public String avatar;
    public float goodsStar;
    public String goodsName;
    public String specsName;
    public int appraiseType;
    public String appraiseImg;
    public String appraiseVideo;
    public String appraiseContent;

    public String appendsVideo;
    public String appendsImg;
    public String appendsContent;

    public int appendsTimeGap;

    public String appraiseReply;
    public String appendsReply;
    public int isAnonymity;
    public String anonymity;
    public String userId;
}
