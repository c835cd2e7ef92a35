package com.ruoyi.foreign.domain.vo.sendoutgoods;

import lombok.Data;

/**
 * 充值发货返回
 */
@Data
public class SendOutGoodsVO {

    /** 服务端返回码 */
    private Integer code;

    /** 状态 */
    private Integer state;

    /** 描述 */
    private String msg;

    /** 服务端返回信息 */
    private String message;
}
