/*
 * Response carrying one unread message count.
 */
package io.ylim.kit.bean;

import java.io.Serializable;

/**
 * 返回未读数量
 *
 */
public class ReadCountBean implements Serializable {

    public int number;
}
