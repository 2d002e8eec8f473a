/*
 * Holds a response whose result is one object, returned as stored, null included; toString adds it
 * to code and message.
 */
package com.velbevo.core.model;

/**
 * Envelope whose result is one object.
 */
public class ObjResp<T> extends Resp {

    public T result;

    public T getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "ObjResp{code=" + code + ", message='" + message + "', result=" + result + "}";
    }
}
