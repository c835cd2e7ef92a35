package com.ruoyi.foreign.domain;

import java.util.Date;

import lombok.Data;

/**
 * 游戏用户数据(game_user_content)
 */
@Data
public class GameUserContent {

    /** 服务器ID */
    private String serverId;

    /** 服务器名称 */
    private String serverName;

    /** 用户账号 */
    private String userAccount;

    /** 角色ID */
    private String userRoleId;

    /** 角色昵称 */
    private String userRoleName;

    /** 角色职业 */
    private String userProfession;

    /** 创建时间 */
    private Date createTime;
}
