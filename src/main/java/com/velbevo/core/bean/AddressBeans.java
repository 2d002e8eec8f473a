package com.velbevo.core.bean;

import java.io.Serializable;

/**
 * 地址信息
 */
public class AddressBeans implements Serializable {

  /**
   * 名字
   */
  public String name;
  /**
   * 电话号码
   */
  public String mobile;
  /**
   * 区域标签
   */
  public String label;
  /**
   * 区域
   */
  public String address;
  /**
   * 详细地址
   */
  public String detail;
  /**
   * id
   */
  public String id;
  /**
   * 邮费
   */
  public double postage;
  /**
   * 包邮条件金额
   */
  public double price;
  /**
   * 包邮条件 0:是xx元包邮 1:满xx件后每增加1件需要xx元运费 2.满xx元后每增加xx元需要xx元运费 3:连锁类型把所有商品邮费一起算
   */
  public int freeShipping;
  /**
   * 包邮选项0=默认包邮，1=自定义包邮
   */
  public int isPostage;
  /**
   * 更改地址恢复为默认
   */
  public int isDefault;
  /**
   * 选中状态
   */
  public boolean isSelect;
}
