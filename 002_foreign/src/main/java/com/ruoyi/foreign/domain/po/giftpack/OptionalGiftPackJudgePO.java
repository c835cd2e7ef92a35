package com.ruoyi.foreign.domain.po.giftpack;

import lombok.Data;

/**
 * 37海外礼包可否购买查询参数
 */
@Data
public class OptionalGiftPackJudgePO {

    /** 服务器ID */
    private String serverID;

    /** 角色ID */
    private String roleID;

    /** 商品ID */
    private String cpProductID;

    /** 请求时间 */
    private String time;

    /** RSA签名 */
    private String sign;
}
