package com.ruoyi.foreign.domain.vo.giftpack;

import lombok.Data;

/**
 * 礼包返回
 */
@Data
public class GiftPackVO {

    /** 返回码 */
    private String code;

    /** 描述 */
    private String msg;

    /** 返回信息 */
    private String message;
}
