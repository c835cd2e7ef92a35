/*
 * Records a refund call's IP address, its success flag and a description of that state.
 */
package com.ruoyi.foreign.domain.po.sendoutgoods;

import lombok.Data;

@Data
public class RefundGoodsLogPO {

    private String ipAddress;

    /**
     * 1-成功  0-失败
     */
    private String orderState;

    private String orderStateDescribe;



}
