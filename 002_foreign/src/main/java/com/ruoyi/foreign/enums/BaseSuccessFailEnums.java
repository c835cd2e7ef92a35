/*
 * Pairs the generic result codes 1 and 0 with Chinese labels. Value and desc are set once in the
 * constructor and only read.
 */
package com.ruoyi.foreign.enums;

public enum BaseSuccessFailEnums {

    /**
     * 通用结果: 1成功, 0失败
     */
    SUCCESS(1, "成功"),
    FAIL(0, "失败");

    private Integer value;

    private String desc;

    BaseSuccessFailEnums(Integer value, String desc) {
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
