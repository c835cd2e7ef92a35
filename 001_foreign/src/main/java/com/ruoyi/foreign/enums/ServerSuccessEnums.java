/*
 * Holds only the success code, value 1, that game server interfaces answer with, plus its
 * description; both are read through getters.
 */
package com.ruoyi.foreign.enums;

public enum ServerSuccessEnums {

    /**
     * 游戏服接口返回: 1成功
     */
    SUCCESS(1, "成功");

    private Integer value;

    private String desc;

    ServerSuccessEnums(Integer value, String desc) {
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
