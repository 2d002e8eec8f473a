/*
 * Response wrapper for a list of message records.
 */
package io.ylim.kit.bean;

import io.ylim.lib.utils.YLIMTools;

import java.io.Serializable;
import java.util.List;

/**
 * 消息表返回
 *
 */
public class MessageRespBean implements Serializable {

    /**
     * 消息明细
     */
    private List<MessageRecord> records;

    public List<MessageRecord> getRecords() {
        // The stored list is passed through compatNullList on every read.
        return YLIMTools.compatNullList(records);
    }

    public void setRecords(List<MessageRecord> list ) {
        this.records = list;
    }


}
