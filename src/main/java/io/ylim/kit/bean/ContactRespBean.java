/*
 * Response holding one list of contact user records.
 */
package io.ylim.kit.bean;

import io.ylim.lib.model.UserInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 联系人列表
 *
 */
public class ContactRespBean implements Serializable {

    public List<UserInfo> records;
}
