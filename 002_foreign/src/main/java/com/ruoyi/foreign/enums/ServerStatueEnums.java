/*
 * Holds the three status words close, expect and open that the server-list reply carries in its
 * statue field, each with a Chinese label.
 */
package com.ruoyi.foreign.enums;

public enum ServerStatueEnums {

    /**
     * 联运商区服状态: 关闭, 期待, 开启
     */
    CLOSE("close", "关闭"),
    EXPECT("expect", "期待"),
    OPEN("open", "开启");

    private String value;

    private String desc;

    ServerStatueEnums(String value, String desc) {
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
