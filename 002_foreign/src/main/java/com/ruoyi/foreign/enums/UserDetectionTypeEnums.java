/*
 * Holds one player lookup mode, ACCOUNT. Its value string account names the mode rather than
 * serving as a label.
 */
package com.ruoyi.foreign.enums;

public enum UserDetectionTypeEnums {

    /**
     * 游戏服查询玩家方式
     */
    ACCOUNT("account", "玩家账号");

    private String value;

    private String desc;

    UserDetectionTypeEnums(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
