/*
 * Delivery target types: each integer code carries a key, "playerId" or "account", naming how the
 * recipient is identified, plus a label. Codes 2 and 3 reuse the keys of codes 0 and 1 and add
 * custom rewards, so the key alone cannot tell them apart.
 */
package com.ruoyi.foreign.enums;

public enum SendingTypeEnums {

    /**
     * 发送类型:
     * 0:角色ID,1:玩家账号,2:自定义奖励&角色ID,3:自定义奖励&玩家账号
     */
    USER_PLAYER_ID(0, "playerId", "角色ID"),
    USER_ACCOUNT(1, "account", "玩家账号"),
    CUSTOM_AND_USER_PLAYER_ID(2, "playerId", "自定义奖励&角色ID"),
    CUSTOM_AND_USER_ACCOUNT(3, "account", "自定义奖励&玩家账号");

    private Integer value;

    private String type;

    private String desc;

    SendingTypeEnums(Integer value, String type, String desc) {
        this.value = value;
        this.type = type;
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns the matching constant's type key rather than its label: code 3 yields "account", and
     * a code with no constant yields an empty string.
     */
    public static String getDescByType(Integer value) {
        for (SendingTypeEnums sendingTypeEnums : SendingTypeEnums.values()) {
            if (sendingTypeEnums.getValue() == value) {
                return sendingTypeEnums.getType();
            }
        }
        return "";
    }
}
