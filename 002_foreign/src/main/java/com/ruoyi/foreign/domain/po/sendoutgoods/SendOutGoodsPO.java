package com.ruoyi.foreign.domain.po.sendoutgoods;

import lombok.Data;

/**
 * Lombok builds the accessors from the snake_case names as they stand, for example getCash_fee and
 * setRefund_status, so renaming a field also renames its accessors. The generated equals, hashCode
 * and toString use every field, sign and nonce included. The numeric fields are boxed types, so a
 * value that is never set stays null, not zero.
 */
@Data
public class SendOutGoodsPO {
    /**
     游戏侧的用户 id
     */
    private String  account_id;

    /**
     充值的游戏币数量
     */
    private Long amount;

    /**
     商品描述
     */
    private String body;

    /**
     充值金额
     */
    private Long cash_fee;

    /**
     创建时间
     */
    private String create_time;

    /**
     商品详情
     */
    private String detail;

    /**
     拓展字段
     */
    private String extension;

    /**
     完成时间
     */
    private String finish_time;

    /**
     游戏 id
     */
    private String game_id;

    /**
     渠道 id
     */
    private String channel_id;

    /**
     包id
     */
    private String package_id;

    /**
     发货通知url
     */
    private String notify_url;

    /**
     SDK 侧的订单 id
     */
    private String order_id;

    /**
     平台标识，Android，表示安卓apk包、iOS，表示iOS ipa包、WinPC，表示WIN平台
     */
    private String platform;

    /**
     平台用户id
     */
    private String platform_id;

    /**
     游戏侧的区服 id
     */
    private Integer server_id;

    /**
     订单状态，paid，表示已支付、success，表示发货成功、failure，表示发货失败
     */
    private String status;

    /**
     充值渠道，gp、qk、apple 和 official，表示官方渠道
     */
    private String trade_type;

    /**
     SDK 侧的流水号
     */
    private String transaction_id;

    /**
     随机串
     */
    private String nonce;

    /**
     当前时间戳
     */
    private String timestamp;

    /**
     签名
     */
    private String sign;

    /**
     充值的现金币种
     */
    private String cash_currency;

    /**
     游戏币种，游戏内使用的虚拟货币名称
     */
    private String currency;

    /**
     商品 id
     */
    private Integer product_id;

    /**
     游戏侧退款单号
     */
    private String refund_id;

    /**
     退款发货处理结果：0 表示没收回游戏币, 1 表示收回游戏币成功, 2 表示收回游戏币失败（游戏币不存在或不足）, 3 表示用户未登录, 4 表示角色 id 不存在
     */
    private Integer refund_status;

    /**
     退款或退货申请时间
     */
    private Integer refund_time;

    /**
     游戏侧角色 id
     */
    private String   role_id;

}
