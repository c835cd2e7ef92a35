/*
 * Result codes a delivery request can return, held as strings with labels; getDescByValue turns a
 * returned code into readable text.
 */
package com.ruoyi.foreign.enums;

public enum SendOutGoodsRequestEnums {

    /**
     *  请求发货接口返回
     *  1/200:成功,其他状态码:失败
     */
    SUCCESS("1","发货成功"),
    SUCCESS_SEND_OUT_GOODS("200", "发货成功"),
    ERROR_SEND_OUT_GOODS("201", "发货失败"),
    USER_ABSENT("202", "用户不存在"),
    IP_LIMITATION("203", "IP 限制"),
    MD5_CHECK_ERROR("204", "sign校验错误"),
    ROLE_ABSENT("205", "角色不存在"),
    TIME_EXPIRE("206", "time时间已过期 时间差在前后5分钟内"),
    SERVER_BUSY("207", "游戏服务器繁忙"),
    PARAMETER_ERROR("208", "参数错误"),
    SERVER_ABSENT("209", "游戏服不存在"),
    RECHARGE_ERROR("210", "充值失败"),
    /**
     * The two negative codes describe outcomes outside the 200 to 210 range: an exception while
     * calling the delivery interface and a repeated order submission.
     */
    REQUEST_EXCEPTION("-98","请求发货接口,出现异常"),
    ORDER_EXIST("-99", "此订单已存在,请勿重复提交");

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
     * Returns the first constant whose value equals the input; "206" gives the time-expired label,
     * while an unknown code or null gives an empty string.
     */
    public static String getDescByValue(String value) {
        for (SendOutGoodsRequestEnums sendOutGoodsRequestEnums : SendOutGoodsRequestEnums.values()) {
            if (sendOutGoodsRequestEnums.getValue().equals(value)) {
                return sendOutGoodsRequestEnums.getDesc();
            }
        }
        return "";
    }
}
