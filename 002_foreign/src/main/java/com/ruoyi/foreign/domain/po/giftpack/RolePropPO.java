package com.ruoyi.foreign.domain.po.giftpack;

import lombok.Data;

/**
 * 37海外角色道具列表参数
 */
@Data
public class RolePropPO {

    /** 服务器ID */
    private String serverID;

    /** 角色ID */
    private String roleID;

    /** 请求时间 */
    private String time;

    /** RSA签名 */
    private String sign;
}
