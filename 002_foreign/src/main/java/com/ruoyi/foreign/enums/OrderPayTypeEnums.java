/*
 * Holds one payment method constant, value 1, with a Chinese in-app purchase label. The getters
 * only expose the values fixed at construction.
 */
package com.ruoyi.foreign.enums;

public enum OrderPayTypeEnums {

    /**
     * 37海外支付方式: 1内购
     */
    BUILT_IN_PURCHASE(1, "内购");

    private Integer value;

    private String desc;

    OrderPayTypeEnums(Integer value, String desc) {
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
