package com.ruoyi.foreign.domain.po.gameuser;

import lombok.Data;

/**
 * 37海外角色查询参数
 */
@Data
public class RoleQueryPO {

    /** 服务器ID */
    private String serverID;

    /** 账号ID */
    private String userID;

    /** 请求时间 */
    private String time;

    /** RSA签名 */
    private String sign;
}
