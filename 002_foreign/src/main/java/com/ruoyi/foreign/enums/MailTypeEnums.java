/*
 * Holds one mail type, ORDINARY, with value 0. Its desc string ordinary is a name to pass on, not
 * a display label.
 */
package com.ruoyi.foreign.enums;

public enum MailTypeEnums {

    /**
     * 邮件类型, desc为游戏服邮箱名
     */
    ORDINARY(0, "ordinary");

    private Integer value;

    private String desc;

    MailTypeEnums(Integer value, String desc) {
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
