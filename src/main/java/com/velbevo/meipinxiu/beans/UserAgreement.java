/*
 * Serializable holder for two agreement texts.
 */
package com.velbevo.meipinxiu.beans;

import java.io.Serializable;

public class UserAgreement implements Serializable {
    public String personalContent;//个人
    public String tripartiteContent;//第三方商家
}
