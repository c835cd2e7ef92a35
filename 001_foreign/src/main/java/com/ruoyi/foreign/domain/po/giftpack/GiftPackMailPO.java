package com.ruoyi.foreign.domain.po.giftpack;

import lombok.Data;

/**
 * 礼包发送邮件接口参数
 */
@Data
public class GiftPackMailPO {

    /** 服务器ID */
    private Integer serviceId;

    /** 角色ID */
    private String playerId;

    /** 邮件标题 */
    private String title;

    /** 邮件内容 */
    private String content;

    /** 奖励json */
    private String rewardJson;
}
