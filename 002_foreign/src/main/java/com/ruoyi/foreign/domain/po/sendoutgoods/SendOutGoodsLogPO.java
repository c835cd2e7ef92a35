/*
 * Holds the requesting IP, shipping status and its description; Lombok's @Data generates the
 * accessors.
 */
package com.ruoyi.foreign.domain.po.sendoutgoods;

import lombok.Data;

@Data
public class SendOutGoodsLogPO {
    /**
     * ip
     */
    private String ipAddress;

    /**
     * 发货状态
     */
    private String orderState;

    /**
     * 发货说明
     */
    private String orderStateDescribe;
}
