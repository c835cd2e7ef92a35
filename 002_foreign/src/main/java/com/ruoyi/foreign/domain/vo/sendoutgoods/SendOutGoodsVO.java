package com.ruoyi.foreign.domain.vo.sendoutgoods;

import lombok.Data;

/**
 * 充值发货服务端返回
 */
@Data
public class SendOutGoodsVO {

    /** 服务端返回码 */
    private String code;

    /** 描述 */
    private String msg;

    /** 服务端返回信息 */
    private String message;
}
