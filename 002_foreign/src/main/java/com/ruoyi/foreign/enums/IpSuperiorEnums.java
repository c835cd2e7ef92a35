/*
 * Enumerates interface categories, each pairing a string code with a Chinese label; getDescByValue
 * maps a code back to its label.
 */
package com.ruoyi.foreign.enums;

public enum  IpSuperiorEnums {

    SENDOUTGOODS("1", "异步发货接口"),

    OTHER("2", "其他接口"),

    LOG_ON("3", "登录接口"),
    SENSITIVE("4", "敏感词接口")
    ;

    private String value;

    private String desc;

    IpSuperiorEnums(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Linear scan over values(); an unknown or null code yields an empty string rather than null,
     * because the constant's value is the receiver of equals.
     */
    public static String getDescByValue(String value) {
        for (IpSuperiorEnums ipSuperiorEnums : values()) {
            if (ipSuperiorEnums.getValue().equals(value)) {
                return ipSuperiorEnums.getDesc();
            }

        }

        return "";
    }
}
