/*
 * Response holding one list of chat session records.
 */
package io.ylim.kit.bean;

import io.ylim.lib.model.Session;

import java.io.Serializable;
import java.util.List;

/**
 * 会话列表
 *
 */
public class SessionRespBean implements Serializable {

    public List<Session> records;
}
