/*
 * Lombok @Data bean with the same field names and types as GameRechargeOrder, plus what BaseEntity
 * adds. Money values are Long, the server ID is Integer, and all times, including timestamp, are
 * plain strings.
 */
package com.ruoyi.foreign.domain;

import com.ruoyi.common.core.web.domain.BaseEntity;

import lombok.Data;

/**
 * 豹亮充值订单日志(game_recharge_order_log)
 */
@Data
public class GameRechargeOrderLog extends BaseEntity {

    /**
     * A fixed serialVersionUID stops Java from deriving one from the class shape, so compatible
     * field changes keep older serialized instances readable.
     */
    private static final long serialVersionUID = 1L;

    /** 用户ID */
    private String accountId;

    /** 订单金额 */
    private Long amount;

    /** 商品描述 */
    private String body;

    /** 实付金额 */
    private Long cashFee;

    /** 订单创建时间 */
    private String orderCreateTime;

    /** 商品详情 */
    private String detail;

    /** 透传参数 */
    private String extension;

    /** 订单完成时间 */
    private String orderFinishTime;

    /** 游戏ID */
    private String gameId;

    /** 渠道ID */
    private String channelId;

    /** 包ID */
    private String packageId;

    /** 回调地址 */
    private String notifyUrl;

    /** 渠道订单号 */
    private String orderId;

    /** 平台 */
    private String platform;

    /** 平台ID */
    private String platformId;

    /** 服务器ID */
    private Integer serverId;

    /** 订单支付状态 */
    private String orderStatus;

    /** 交易类型 */
    private String tradeType;

    /** 交易号 */
    private String transactionId;

    /** 随机数 */
    private String nonce;

    /** 时间戳 */
    private String timestamp;

    /** 签名 */
    private String sign;

    /** 调用方IP */
    private String callerIp;

    /** 发货状态 */
    private String orderState;

    /** 发货状态描述 */
    private String orderStateDescribe;
}
