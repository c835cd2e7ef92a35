package com.ruoyi.foreign.domain.vo.sendoutgoods;

import lombok.Data;

/**
 * 37海外充值发货返回
 */
@Data
public class SendOutGoods37VO {

    /** 结果 */
    private Integer result;

    /** 返回码 */
    private Integer code;

    /** 描述 */
    private String msg;
}
