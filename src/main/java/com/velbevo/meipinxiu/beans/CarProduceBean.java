package com.velbevo.meipinxiu.beans;

import java.io.Serializable;

public class CarProduceBean implements Serializable {
    public String specId;
    public String commodityNumber; //数量
    /**
     * Per the notes below, carId is absent on the product listing call, so expect null.
     */
    public String carId;
    public String goodsId;
    public String liveId;
    public String goodsType;
    //* goodsId  int  商品id
//* carId    int  入库ID  商品上架调用无此参数
//* specId   int 规格id
//* commodityNumber 数量
}
