package com.ruoyi.foreign.domain.po.giftpack;

import lombok.Data;

/**
 * 礼包请求参数
 */
@Data
public class GiftPackPO {

    /** 礼包码 */
    private String giftPackCode;

    /** 区服ID */
    private Integer sid;

    /** 角色ID */
    private String actor_id;

    /** MD5签名 */
    private String sign;

    /** 邮件标题 */
    private String title;

    /** 邮件内容 */
    private String content;

    /** 礼包奖励json */
    private String giftPackRewardJson;
}
