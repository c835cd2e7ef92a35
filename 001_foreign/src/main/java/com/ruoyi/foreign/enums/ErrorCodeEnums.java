/*
 * Error codes kept as strings with Chinese labels; getDescByValue maps a code back to its label
 * for messages.
 */
package com.ruoyi.foreign.enums;

public enum ErrorCodeEnums {

    TOKEN_EXPIRE("501", "用户登录态token已过期"),
    FAIL_SEND_OUT_GOODS("201", "发货失败"),
    FAIL_CALLBACK("202", "回调失败");


    private String value;

    private String desc;

    ErrorCodeEnums(String value, String desc) {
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
     * Linear scan over all constants using equals on the stored value, so a null or unknown code
     * such as "500" matches nothing and yields an empty string rather than null.
     */
    public static String getDescByValue(String value) {
        for (ErrorCodeEnums errorCodeEnums : ErrorCodeEnums.values()) {
            if (errorCodeEnums.getValue().equals(value)) {
                return errorCodeEnums.getDesc();
            }
        }
        return "";
    }
}
