package com.ruoyi.foreign.domain.po.giftpack;

import lombok.Data;

/**
 * 37海外可购买礼包查询参数
 */
@Data
public class OptionalGiftPackPO {

    /** 服务器ID */
    private String serverID;

    /** 角色ID */
    private String roleID;

    /** 语言 */
    private String lang;

    /** 请求时间 */
    private String time;

    /** RSA签名 */
    private String sign;
}
