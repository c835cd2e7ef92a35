package com.ruoyi.foreign.domain.po;

import lombok.Data;

/**
 * (旭扬)角色查询请求参数
 */
@Data
public class UserQueryPO {

    /** 游戏ID */
    private String gameid;

    /** 用户账号 */
    private String account;

    /** 角色ID */
    private String roleid;

    /** 请求时间 */
    private String time;

    /** MD5签名 */
    private String sign;
}
