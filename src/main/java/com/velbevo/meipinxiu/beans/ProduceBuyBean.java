/*
 * Serializable purchase request with quantity as a string, goods, spec, live and car ids, and an
 * integer flag.
 */
package com.velbevo.meipinxiu.beans;

import java.io.Serializable;

public class ProduceBuyBean implements Serializable {
    public String number;
    public String goodsId;
    public String specId;
    public String liveId;
    public int skillFlag;
    public String carId;
}
