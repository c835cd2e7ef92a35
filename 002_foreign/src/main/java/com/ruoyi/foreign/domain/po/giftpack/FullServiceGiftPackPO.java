package com.ruoyi.foreign.domain.po.giftpack;

import lombok.Data;

/**
 * 37海外全服礼包查询参数
 */
@Data
public class FullServiceGiftPackPO {

    /** 语言 */
    private String lang;

    /** 请求时间 */
    private String time;

    /** RSA签名 */
    private String sign;
}
