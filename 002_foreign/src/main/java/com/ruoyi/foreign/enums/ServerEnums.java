/*
 * Holds the all-servers scope as string code "0" with a Chinese label. The value is a String, so
 * compare it as text.
 */
package com.ruoyi.foreign.enums;

public enum ServerEnums {

    /**
     * 区服范围: 0为全服
     */
    ALL("0", "全服");

    private String value;

    private String desc;

    ServerEnums(String value, String desc) {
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
