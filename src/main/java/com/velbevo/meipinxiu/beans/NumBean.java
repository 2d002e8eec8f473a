package com.velbevo.meipinxiu.beans;

/**
 * number1 counts products, while number2 to number10 count orders by state.
 */
public class NumBean {
//    number1	int	商品数量
//    number2	int	未支付
//    number3	int	待发货
//    number4	int	已发货
//    number5	int	退货退款
//    number6	int	申请售后
//    number7	int	已取消
//    number8	int	待审核订单
//    number9	int	待补货订单
//    number10	int	待打款订单

    public int number1;
    public int number2;
    public int number3;
    public int number4;
    public int number5;
    public int number6;
    public int number7;
    public int number8;
    public int number9;
    public int number10;
}
