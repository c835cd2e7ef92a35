/*
 * Player management operations coded 1 to 6: mute and unmute, kick offline, block and restore
 * login, and rename a role. Only getters are offered, so a code is matched by comparing getValue.
 */
package com.ruoyi.foreign.enums;

public enum UserProhibitTypeEnums {

    /**
     *  操作
     *  1 禁言
     *  2 解禁
     *  3 踢下线
     *  4 禁登录
     *  5 解登录
     *  6 改角色名
     */

    PROHIBITION(1,"禁言"),
    LIFT_A_BAN(2,"解禁"),
    KICK_OFF_THE_LINE(3,"踢下线"),
    DISABLE_LOGIN(4,"禁登录"),
    UNLOGGING(5,"解登录"),
    UPDATE_NAME(6,"改角色名");



    private Integer value;

    private String desc;

    UserProhibitTypeEnums(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
