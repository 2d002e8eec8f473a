/*
 * Serializable base holding one message string, which ArrayBean inherits.
 */
package com.velbevo.meipinxiu.beans;

import java.io.Serializable;

public class ErrorBean implements Serializable {
    public String message;
}
