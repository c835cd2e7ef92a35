package com.ruoyi.foreign.domain.po.sendoutgoods;

import lombok.Data;

/**
 * 充值发货服务端接口参数
 */
@Data
public class RechargePO {

    /** 服务器ID */
    private Integer serverId;

    /** 服务器IP */
    private String serverIp;

    /** 服务器端口 */
    private String serverPort;

    /** 渠道订单号 */
    private String orderId;

    /** 游戏订单号 */
    private Long orderNo;

    /** 角色ID */
    private Long playerId;

    /** 请求时间 */
    private String time;

    /** 透传参数 */
    private String ext;

    /** 是否强制发货 */
    private Boolean force;

    /** 充值金额(分) */
    private Long money;

    /** 币种 */
    private String currency;

    /** 商品ID */
    private String productId;

    /** 主货币数量 */
    private Integer subCoin;

    /** 主货币类型 */
    private Integer subCoinType;

    /** 额外货币数量 */
    private Integer extraCoin;

    /** 额外货币类型 */
    private Integer extraCoinType;

    /** 支付方式 */
    private Integer paySource;

    /** 税费(分) */
    private Integer tax;
}
