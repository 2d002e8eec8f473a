/*
 * Pairs a tracking number with a KuaiDiBean holding the courier details and its tracking entries.
 */
package com.velbevo.meipinxiu.beans.wuliu;

public class LogisticsBean {
    public String number;
    public KuaiDiBean data;
}
