/*
 * Pairs Boolean true and false with Chinese yes and no labels, set once in the constructor and
 * exposed read-only.
 */
package com.ruoyi.foreign.enums;

public enum BaseYesNoEnums {

    /**
     * 是否
     */
    YES(true, "是"),
    NO(false, "否");

    private Boolean value;

    private String desc;

    BaseYesNoEnums(Boolean value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public Boolean getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
