/*
 * Delivery result codes held as Integer values with labels: 1 is success, 2 and 3 are failures,
 * and the negatives report a sign error or a repeated order number; only getters are offered, with
 * no reverse lookup.
 */
package com.ruoyi.foreign.enums;

public enum SendOutGoodsXuYangEnums {


    /**
     * 发货接口返回
     * 1     发货成功
     * 2     发货失败
     * 3     充值失败
     * -2    签名验证错误
     * -17   订单号重复
     */

    SUCCESS(1, "发货成功"),
    ERROR(2, "发货失败"),
    RECHARGE_ERROR(3, "充值失败"),
    SIGN_ERROR(-2, "sign校验错误"),
    ORDER_REPEAT_ERROR(-17, "订单号重复");;

    private Integer value;

    private String desc;

    SendOutGoodsXuYangEnums(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

}
