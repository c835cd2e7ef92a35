/*
 * Ban scopes: each integer code carries a key naming what the ban targets ("account", "playerId"
 * or "ip") and a label. getDescByValue yields the label and getDescByType yields the key for the
 * same code, through identical scans that differ only in the field returned.
 */
package com.ruoyi.foreign.enums;

public enum UserBanRangeTypeEnums {

    /**
     * 封禁范围类型:0:封禁账号,1:角色,2:ip
     */

    BAN_ACCOUNT(0, "account", "账号"),
    BAN_ROLE(1, "playerId", "角色"),
    BAN_IP(2, "ip", "ip");

    private Integer value;

    private String type;

    private String desc;

    UserBanRangeTypeEnums(Integer value, String type, String desc) {
        this.value = value;
        this.type = type;
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns the label for a scope code, or an empty string when no constant carries that code,
     * for example 5 or null.
     */
    public static String getDescByValue(Integer value) {
        for (UserBanRangeTypeEnums userBanRangeTypeEnums : UserBanRangeTypeEnums.values()) {
            if (userBanRangeTypeEnums.getValue() == value) {
                return userBanRangeTypeEnums.getDesc();
            }
        }
        return "";
    }

    /**
     * Same scan as getDescByValue but returns the key, so 1 gives "playerId" rather than the role
     * label and 2 gives "ip".
     */
    public static String getDescByType(Integer value) {
        for (UserBanRangeTypeEnums userBanRangeTypeEnums : UserBanRangeTypeEnums.values()) {
            if (userBanRangeTypeEnums.getValue() == value) {
                return userBanRangeTypeEnums.getType();
            }
        }
        return "";
    }

}
