/*
 * Labels an interface category by string code: "1" marks the asynchronous delivery interface and
 * "2" covers every other interface.
 */
package com.ruoyi.foreign.enums;

public enum IpSuperiorEnums {

    /**
     *  发货接口,其他接口
     */

    SENDOUTGOODS("1", "异步发货接口"),
    OTHER("2", "其他接口");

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
     * Compares each constant's value with equals against the input, so "1" returns the delivery
     * label, while null or any other text returns an empty string.
     */
    public static String getDescByValue(String value) {
        for (IpSuperiorEnums ipSuperiorEnums : IpSuperiorEnums.values()) {
            if (ipSuperiorEnums.getValue().equals(value)) {
                return ipSuperiorEnums.getDesc();
            }
        }
        return "";
    }
}
