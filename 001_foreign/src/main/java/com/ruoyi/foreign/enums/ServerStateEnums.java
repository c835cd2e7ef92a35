/*
 * Server running states 0 to 4 with labels, the same coding listed for the server-state fields of
 * the server list objects; getDescByValue turns a state number into its label.
 */
package com.ruoyi.foreign.enums;

public enum ServerStateEnums {
    MAINTENANCE(0, "维护"),
    EXPECT(1, "期待"),
    FLUENCY(2, "流畅"),
    OVERCROWDING(3, "爆满"),
    PREPARATION(4, "预备");

    private Integer value;

    private String desc;

    ServerStateEnums(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Scans every constant for the given state; 2 returns the fluent label, and null or a value
     * outside 0 to 4 returns an empty string.
     */
    public static String getDescByValue(Integer value) {
        for (ServerStateEnums serverStateEnums : ServerStateEnums.values()) {
            if (serverStateEnums.getValue() == value) {
                return serverStateEnums.getDesc();
            }
        }
        return "";
    }
}
