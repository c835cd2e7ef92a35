package com.ruoyi.foreign.domain.po.sendoutgoods;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class SendOutGoodsXuYangPO {

    /**
     * act
     * 发货类型
     */
    @NotNull(message = "act不能为空")
    private String act;


    /**
     * account
     * 用户ID
     */
    @NotNull(message = "account不能为空")
    private String account;


    /**
     * ts
     * 时间戳
     */
    private Integer ts;


    /**
     * gameid
     * 游戏ID
     */
    @NotNull(message = "gameid不能为空")
    private String gameid;


    /**
     * partnerid
     * 合作方ID
     */
    @NotNull(message = "partnerid不能为空")
    private String partnerid;


    /**
     * sid
     * 服务器ID
     */
    @NotNull(message = "sid不能为空")
    private String sid;


    /**
     * money
     * 货币数量, 下单时的货币数量
     */
    @NotNull(message = "money不能为空")
    private String money;


    /**
     * paytype
     * 支付类型
     */
    private String paytype;


    /**
     * clientip
     * 客户IP, 下单时的客户IP
     */
    @NotNull(message = "clientip不能为空")
    private String clientip;


    /**
     * orderno
     * 订单ID, 下单时的订单ID
     */
    @NotNull(message = "orderno不能为空")
    private String orderno;


    /**
     * other
     * 透传字符串, 下单时的透传数据
     */
    private String other;


    /**
     * sign
     * 签名
     */
    @NotNull(message = "sign不能为空")
    private String sign;


    /**
     * sandbox
     * 支付环境
     */
    private Integer sandbox = 0;


    /**
     * discounted_price
     * 折扣价
     */
    private String discounted_price;

}
