/*
 * Lists order types for which goods are not delivered, each with a string code and label that
 * getDescByValue resolves by code.
 */
package com.ruoyi.foreign.enums;

public enum OrderType37Enums {


    GSPAY("gsPay", "大额引导储值不发货"),

    DEBT("debt", "欠费不发货");

    private String value;

    private String desc;

    OrderType37Enums(String value, String desc) {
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
     * Matching is case-sensitive, so "gspay" finds nothing; no match returns an empty string.
     */
    public static String getDescByValue(String value) {
        for (OrderType37Enums orderType37Enums : values()) {
            if (orderType37Enums.getValue().equals(value)) {
                return orderType37Enums.getDesc();
            }

        }

        return "";
    }
}
