package com.ruoyi.foreign.domain.vo.sendoutgoods;

import lombok.Data;

/**
 * ios退款返回
 */
@Data
public class IosRefundVO {

    /** 服务端返回码 */
    private Integer code;

    /** 状态 */
    private Integer state;

    /** 描述 */
    private String msg;
}
