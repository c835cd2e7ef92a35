/*
 * Banned functions: code 0 blocks login and code 1 blocks chat, each with a short key and a label.
 * The two lookups walk the same constants and differ only in which field they hand back.
 */
package com.ruoyi.foreign.enums;

public enum UserBanTypeEnums {

    /**
     * 封禁功能类型为: 0:登录,1:禁言
     */
    BAN_LOGIN(0, "login", "登录"),
    BAN_PROHIBITION(1, "chat", "禁言");

    private Integer value;

    private String type;

    private String desc;

    UserBanTypeEnums(Integer value, String type, String desc) {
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
     * Returns the label for a code, or an empty string for any code other than 0 or 1, including
     * null.
     */
    public static String getDescByValue(Integer value) {
        for (UserBanTypeEnums userBanTypeEnums : UserBanTypeEnums.values()) {
            if (userBanTypeEnums.getValue() == value) {
                return userBanTypeEnums.getDesc();
            }
        }
        return "";
    }

    /**
     * Returns the key instead of the label, so 1 gives "chat" and 0 gives "login"; unmatched codes
     * give an empty string.
     */
    public static String getDescByType(Integer value) {
        for (UserBanTypeEnums userBanTypeEnums : UserBanTypeEnums.values()) {
            if (userBanTypeEnums.getValue() == value) {
                return userBanTypeEnums.getType();
            }
        }
        return "";
    }
}
