/*
 * Ban-state marks: each constant pairs a string status value with a flag telling whether the user
 * is banned, and a label; the flag lets callers test banned or not without reading the value.
 */
package com.ruoyi.foreign.enums;

public enum BanMarkEnums{
    /**
     * 枚举
     * value:状态值
     * type:true:封禁,false:解禁
     * desc:枚举描述
     */
    BAN("0", true, "封禁"),
    LIFTING_BAN("1", false, "解禁"),
    /**
     * Also carries false, so through getType an expired ban reads the same as a manual lift and
     * differs only in value and label.
     */
    EXPIRED_LIFTING_BAN("2", false, "已到封禁时间,自动解禁");

    private String value;

    private Boolean type;

    private String desc;

    BanMarkEnums(String value, Boolean type, String desc) {
        this.value = value;
        this.type = type;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public Boolean getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
