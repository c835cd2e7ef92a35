/*
 * Carries one refund notice as plain strings: order, user, server and role identifiers, a command
 * telling a full refund from a partial one, the deducted product, an item remark and a signature;
 * nothing here parses or checks any field.
 */
package com.ruoyi.foreign.domain.po.sendoutgoods;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field.
 */
@Data
public class RefundGoods37PO {

    /**
     * 37手游的订单id
     */
    private String orderID;
    /**
     * 0 正常，1 风控订单
     */
    private String orderType;
    /**
     * 小号ID
     */
    private String userID;
    /**
     * 服务器ID
     */
    private String serverID;
    /**
     * 角色ID
     */
    private String roleID;
    /**
     * 凭证编号
     */
    private String voucherNum;
    /**
     * 格式：yyyy-MM-dd hh:mm:ss
     */
    private String refundTime;
    /**
     * 1=退款，2=部分退款
     */
    private String cmd;
    /**
     * 该条退款的唯一编号
     */
    private String cpOrderID;
    /**
     * 扣减道具ID
     */
    private String productID;
    /**
     * cp产品编号
     */
    private String cpProductID;
    /**
     * 备注，多个以,分割"道具ID,数量|道具ID,数量|道具ID,数量:备注"
     */
    private String remark;
    /**
     * 签名验证（32位小写）格式：acount=accountid&cpOrderID=cporderid&service=支付接口 名称&time=Unix时间戳&key=接入码
     */
    private String sign;



}
