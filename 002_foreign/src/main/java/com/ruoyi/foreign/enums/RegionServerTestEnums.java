/*
 * Marks the test region with the string code "0". Callers must compare against text, not a number.
 */
package com.ruoyi.foreign.enums;

public enum RegionServerTestEnums {

    /**
     * 区服分区: 0为测试区
     */
    TEST_REGION("0", "测试区");

    private String value;

    private String desc;

    RegionServerTestEnums(String value, String desc) {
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
