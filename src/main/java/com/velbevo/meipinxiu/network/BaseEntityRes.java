/*
 * Server reply envelope: code, message, record count and typed result.
 */
package com.velbevo.meipinxiu.network;

public class BaseEntityRes<T> {
    public int code;
    public String message;
    public int recordCount;
    public T result;
}
