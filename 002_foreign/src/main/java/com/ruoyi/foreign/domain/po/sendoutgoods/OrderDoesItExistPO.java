package com.ruoyi.foreign.domain.po.sendoutgoods;

import lombok.Data;

/**
 * 订单是否存在查询参数
 */
@Data
public class OrderDoesItExistPO {

    /** 渠道订单号 */
    private String orderId;
}
