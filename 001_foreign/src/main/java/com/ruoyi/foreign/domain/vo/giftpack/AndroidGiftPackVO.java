package com.ruoyi.foreign.domain.vo.giftpack;

import lombok.Data;

/**
 * 安卓渠道礼包返回
 */
@Data
public class AndroidGiftPackVO {

    /** 状态 */
    private Integer state;

    /** 描述 */
    private String msg;
}
