/*
 * Holds one server display status, NORMAL, with integer code 0 and a Chinese label fixed at
 * construction.
 */
package com.ruoyi.foreign.enums;

public enum ServerStatusEnums {

    /**
     * 区服显示状态: 0正常显示
     */
    NORMAL(0, "正常");

    private Integer value;

    private String desc;

    ServerStatusEnums(Integer value, String desc) {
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
