/*
 * Holds one logged order-delivery request as a flat record: the order identifiers, role and server
 * fields, amount, product and test-order type, caller IP and the processing state with its
 * description. Lombok's @Data generates the accessors, equals, hashCode and toString, so fields
 * can be added without writing methods. Fields with @Excel give their column header text through
 * name, while Id, delFlag and orderExpand have none. Timestamps and flags are kept as strings
 * exactly as received; only orderMoney, orderCoin and callType are typed, so comparing or
 * converting the rest is left to the caller.
 */
package com.ruoyi.foreign.domain;

import com.ruoyi.common.core.annotation.Excel;
import com.ruoyi.common.core.web.domain.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 上家发货订单日志对象 game_delivery_order_log
 * 
 */
@Data
public class GameDeliveryOrderLog extends BaseEntity
{
    /**
     * Fixes the Java serialization version identifier rather than letting the runtime compute one
     * from the class shape, so adding a field does not change it on its own.
     */
    private static final long serialVersionUID = 1L;

    /** 订单id */
    private Long Id;

    /** 联运商 */
    @Excel(name = "联运商")
    private String orderPid;

    /** 游戏ID */
    @Excel(name = "游戏ID")
    private String orderGid;

    /** Unix时间戳 */
    @Excel(name = "Unix时间戳")
    private String orderTime;

    /** 校验令牌 */
    @Excel(name = "校验令牌")
    private String orderSign;

    /** 联运平台订单ID */
    @Excel(name = "联运平台订单ID")
    private String orderOid;

    /** CP订单ID */
    @Excel(name = "CP订单ID")
    private String orderDoid;

    /** CP游戏服ID */
    @Excel(name = "CP游戏服ID")
    private String orderDsid;

    /** CP扩展回调参数 */
    @Excel(name = "CP扩展回调参数")
    private String orderDext;

    /** CP角色ID */
    @Excel(name = "CP角色ID")
    private String orderDrid;

    /** CP角色名 */
    @Excel(name = "CP角色名")
    private String orderDrname;

    /** CP角色等级 */
    @Excel(name = "CP角色等级")
    private String orderDrlevel;

    /** 用户UID */
    @Excel(name = "用户UID")
    private String orderUid;

    /** 金额 */
    @Excel(name = "金额")
    private BigDecimal orderMoney;

    /** 游戏 */
    @Excel(name = "游戏")
    private Integer orderCoin;

    /** 简单的备注 */
    @Excel(name = "简单的备注")
    private String orderRemark;

    /** 平台应用标识 */
    @Excel(name = "平台应用标识")
    private String orderPaid;

    /** 商品类型(1:订阅商品 2:H5直购礼包) */
    @Excel(name = "商品类型(1:订阅商品 2:H5直购礼包)")
    private String orderDtype;

    /** 订阅截至时间戳(秒) */
    @Excel(name = "订阅截至时间戳(秒)")
    private String orderDendtime;

    /** 订单类型(0正常订单 1测试订单) */
    @Excel(name = "订单类型(0正常订单 1测试订单)")
    private String orderIstest;

    /** 调用方ip地址 */
    @Excel(name = "调用方ip地址")
    private String callerIp;

    /** 状态 */
    @Excel(name = "状态")
    private String orderState;

    /** 状态描述 */
    @Excel(name = "状态描述")
    private String orderStateDescribe;

    /** 发货类型(0自动发货 1手动发货) */
    @Excel(name = "发货类型(0自动发货 1手动发货)")
    private Integer callType;

    /** 删除标志 */
    private String delFlag;
    /** 订单扩展字段 */
    private String orderExpand;
}
