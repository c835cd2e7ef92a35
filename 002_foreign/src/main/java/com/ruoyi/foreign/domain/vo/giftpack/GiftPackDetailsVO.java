/*
 * Holds a gift pack's code, server, title, content, reward JSON and frequency as plain fields,
 * with Lombok @Data generating every accessor.
 */
package com.ruoyi.foreign.domain.vo.giftpack;

import lombok.Data;

/**
 * 礼包详情
 */
@Data
public class GiftPackDetailsVO {
    private String giftPackCode;

    private String districtServer;

    /**
     * 礼包标题
     **/
    private String giftPackTitle;

    /**
     * 礼包内容
     **/
    private String giftPackContent;

    /**
     * 礼包物品（JSON）
     **/
    private String giftPackRewardJson;

    /**
     * 领取频率
     */
    private Integer applyFrequency;
}
