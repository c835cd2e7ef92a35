/*
 * Guild content type codes; the only constant is the notice type, value 1, with its label
 * available through getters.
 */
package com.ruoyi.foreign.enums;

public enum GuildTypeEnums {

    /**
     * 联盟内容类型: 1公告
     */
    NOTICE(1, "公告");

    private Integer value;

    private String desc;

    GuildTypeEnums(Integer value, String desc) {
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
