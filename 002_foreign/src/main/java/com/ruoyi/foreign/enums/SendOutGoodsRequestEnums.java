/*
 * Catalogues delivery-request result codes with labels, grouped into general, BAOLIANG, THREESEVEN
 * and OVERSEAS sets that reuse the same code strings with different meanings. getDescByValue
 * resolves a code to a label by scanning constants in declaration order.
 */
package com.ruoyi.foreign.enums;

public enum SendOutGoodsRequestEnums {


    SUCCESS("1", "发货成功"),

    ERROR("-1", "发货失败"),

    USER_ABSENT("-2", "用户不存在"),

    IP_LIMITATION("-3", "IP 限制"),

    MD5_CHECK_ERROR("-4", "md5 校验错误"),

    ROLE_ABSENT("-5", "角色不存在"),

    TIME_EXPIRE("-6", "time时间已过期 时间差在前后15分钟内"),

    SERVER_BUSY("-7", "游戏服务器繁忙"),

    PARAMETER_ERROR("-8", "参数错误"),

    SERVER_ABSENT("-9", "游戏服不存在"),

    RECHARGE_ERROR("-10", "充值失败"),

    REQUEST_EXCEPTION("-98", "请求发货接口,出现异常"),

    ORDER_EXIST("-99", "此订单已存在,请勿重复提交"),

    /**
     * These codes differ from the general set above, so callers must know which response set a
     * code comes from.
     */
    BAOLIANG_SUCCESS("200", "发货成功"),

    BAOLIANG_ERROR("201", "发货失败"),

    /**
     * "1" repeats SUCCESS's code, so a lookup by "1" returns SUCCESS's label because SUCCESS is
     * declared first.
     */
    THREESEVEN_SUCCESS("1", "发货成功"),

    THREESEVEN_ERROR("0", "发货失败"),
    REWARD_REPEAT("2", "订单号重复,已成功发奖")
    ,

    OVERSEAS_SUCCESS("1", "成功"),
    /**
     * "0" is shared with THREESEVEN_ERROR, so getDescByValue("0") returns THREESEVEN_ERROR's label
     * and never these.
     */
    OVERSEAS_ERROR("0", "失败"),
    OVERSEAS_SIGN_ERROR("0", "sign错误")
    ;


    private String value;

    private String desc;

    SendOutGoodsRequestEnums(String value, String desc) {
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
     * On duplicate codes the earliest-declared constant wins; unmatched or null input returns an
     * empty string.
     */
    public static String getDescByValue(String value) {
        for (SendOutGoodsRequestEnums sendOutGoodsRequestEnums : values()) {
            if (sendOutGoodsRequestEnums.getValue().equals(value)) {
                return sendOutGoodsRequestEnums.getDesc();
            }

        }

        return "";
    }
}
