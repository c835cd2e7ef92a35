package com.ruoyi.foreign.domain.vo.giftpack;

import lombok.Data;

/**
 * 礼包发送邮件接口返回
 */
@Data
public class GiftPackMailVO {

    /** 返回码 */
    private Integer code;
}
