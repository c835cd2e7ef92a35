/*
 * Carries a gift pack code plus server and player identifiers.
 */
package com.ruoyi.foreign.domain.vo.giftpack;

import lombok.Data;

/**
 * 领取礼包
 */
@Data
public class GiftPackUseVO {
    private String giftPackCode;

    private String serverId;

    private String userPlayerId;
}
