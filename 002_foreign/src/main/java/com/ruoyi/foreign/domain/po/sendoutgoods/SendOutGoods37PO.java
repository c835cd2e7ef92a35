package com.ruoyi.foreign.domain.po.sendoutgoods;

import lombok.Data;

/**
 * 通知发货请求参数
 *
 **/
@Data
public class SendOutGoods37PO {

    /**
     * 用户ID
     */
    private String userID;
    /**
     * 区服ID
     */
    private String serverID;

    /**
     * 货币类型
     */
    private String currency;

    /**
     * 支付金额(单位元)
     */
    private String money;

    /**
     * 手续费(单位元)
     */
    private String tax;

    /**
     * 实际支付币种
     */
    private String realCurrency;

    /**
     * 本地币种
     */
    private String localCurrency;

    /**
     * 本地币金额(单位元)
     */
    private String localMoney;
    /**
     * 实际支付金额(单位元)【按照实际币种统计金额】
     */
    private String realMoney;
    /**
     * 本地币种对真实币种汇率
     */
    private String localToRealRate;
    /**
     * 优惠券金额(单位元)
     */
    private String couponMoney;

    /**
     * 购买者所得主币(单位：个)
     */
    private String coin ;

    /**
     * 购买者所得副币(单位：个)
     */
    private String subCoin;

    /**
     * 购买者所得额外币种(单位：个)
     */
    private String extraCoin;

    /**
     * 37平台订单号
     */
    private String orderID;

    /**
     * 游戏方的唯一订单号
     */
    private String cpOrderID;

    /**
     * 副币种类
     */
    private String subCoinType;

    /**
     * 额外币种类
     */
    private String extraCoinType;

    /**
     * 主币兑换副币的比例
     */
    private String subCoinRatio;

    /**
     * 主币兑换额外币的比例
     */
    private String extraCoinRatio;

    /**
     * 角色ID
     */
    private String roleID;

    /**
     * 购买商品ID
     */
    private String productID;

    /**
     * 游戏方的商品ID
     */
    private String cpProductID;

    /**
     * 商品价值
     */
    private String productCoin;

    /**
     * 商品的类型
     */
    private String productType;
    /**
     * 用户的登录类型 1 : Android 2 : IPhone 3 : WEB
     */
    private String device;

    /**
     * 固定的值，表明是哪一隔通知 2 : 一阶通知用户支付成功 3 : 二阶通知用户确认订单
     */
    private String cmd;

    /**
     * 支付类型 0(未知)，1(财付通)，2(paypal)，3(拇指玩儿币)，4(支付宝)，5(mycard)，6(萬事達分期)，7(網路收款)，8(萬事達寰宇通用卡)，9(威士)，10(各大信用卡)，11(Bill)，12(其它)，13(固定传值，渠道支付)
     */
    private String payType;

    /**
     * 支付渠道
     */
    private String payChannel;

    /**
     * 订单类型 0、1(游戏订单) 2、4(代充订单) 3(礼包购买)
     */
    private String orderType;

    /**
     * 配置表中的备注
     */
    private String remark;

    /**
     * true/false
     */
    private String isTest;

    /**
     * MD5(userID + | + serverID + | + currency + | + money + | + localMoney + | + couponMoney + | + coin + | + extraCoin + | + orderID + | + cpOrderID + | + roleID + | + productID + | + cpProductID + | + productCoin + | + secretKey)
     * 验证是通过用户ID+区服ID+货币种类（可不传）+充值现金金额+本地币种对应金额（可不传）+优惠券金额（可不传）+用户所得主币+用户所得额外币+37平台订单号+游戏方订单号+用户角色号（可不传）+商品ID+游戏方商品ID+商品价值+用户签名KEY（可不传）经过MD5计算后得出。
     */
    private String sign;
}
