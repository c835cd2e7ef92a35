package com.ruoyi.foreign.domain.vo.sendoutgoods;

import lombok.Data;

/**
 * 豹亮充值发货返回
 */
@Data
public class SendOutGoodsLeopardVO {

    /** 返回码 */
    private Integer code;

    /** 描述 */
    private String msg;

    /** 返回信息 */
    private String message;
}
