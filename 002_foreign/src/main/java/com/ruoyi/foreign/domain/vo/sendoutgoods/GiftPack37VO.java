package com.ruoyi.foreign.domain.vo.sendoutgoods;

import lombok.Data;

/**
 * 37海外礼包返回
 */
@Data
public class GiftPack37VO {

    /** 结果 */
    private String result;

    /** 返回码 */
    private String code;

    /** 描述 */
    private String msg;
}
