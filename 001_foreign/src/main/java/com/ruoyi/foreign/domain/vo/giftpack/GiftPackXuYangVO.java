package com.ruoyi.foreign.domain.vo.giftpack;

import lombok.Data;

/**
 * (旭扬)礼包返回
 */
@Data
public class GiftPackXuYangVO {

    /** 返回码 */
    private Integer code;

    /** 描述 */
    private String msg;
}
