package com.ruoyi.foreign.domain.po.sendoutgoods;

import lombok.Data;

/**
 * ios退款服务端接口参数
 */
@Data
public class IosRefundApiPO {

    /** 服务器ID */
    private Long serverId;

    /** 服务器IP */
    private String serverIp;

    /** 服务器端口 */
    private String serverPort;

    /** 渠道订单号 */
    private String orderId;

    /** 游戏订单号 */
    private String orderNo;

    /** 角色ID */
    private Long playerId;

    /** 退款时间 */
    private String refundTime;

    /** 退款金额(分) */
    private Integer money;
}
