/*
 * Holds one refund or supplement record for a delivered order as a plain bean. Each setter stores
 * its argument and each getter returns it unchanged, with no checks or conversions. Every value
 * except Id is text, so counts such as voucherNum and second-based times such as refundTime stay
 * unparsed here. toString joins these fields with the audit fields and remark inherited from
 * BaseEntity into one multi-line dump. Fields carrying @Excel are tagged with a column title; Id
 * and delFlag carry none.
 */
package com.ruoyi.foreign.domain;

import com.ruoyi.common.core.annotation.Excel;
import com.ruoyi.common.core.web.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 退货退款订单记录对象
 * 
 */
public class GameDeliveryOrderRefundLog extends BaseEntity
{
    /**
     * Java serialization compares this value between writer and reader. Keeping it at 1 lets older
     * serialized forms still load after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The field name is capitalized, but JavaBeans introspection of getId and setId still yields
     * the property name id, so tools working through accessors see id.
     */
    private Long Id;

    /** 订单ID */
    @Excel(name = "订单ID")
    private String orderId;

    /** 订单类型 (扣除: refund 增加: supplement) */
    @Excel(name = "订单类型 (扣除: refund 增加: supplement)")
    private String orderType;

    /** 用户在平台的唯一ID */
    @Excel(name = "用户在平台的唯一ID")
    private String userId;

    /** 服务器id */
    @Excel(name = "服务器id")
    private String serverId;

    /** 角色ID */
    @Excel(name = "角色ID")
    private String roleId;

    /** 代币数量 */
    @Excel(name = "代币数量")
    private String voucherNum;

    /** 订单退款时间(秒级时间戳) */
    @Excel(name = "订单退款时间(秒级时间戳)")
    private String refundTime;

    /** 固定值：voucherVariationFromRefund */
    @Excel(name = "固定值：voucherVariationFromRefund")
    private String cmd;

    /** 厂商订单ID */
    @Excel(name = "厂商订单ID")
    private String cpOrderId;

    /** 商品ID */
    @Excel(name = "商品ID")
    private String productId;

    /** 厂商商品ID */
    @Excel(name = "厂商商品ID")
    private String cpProductId;

    /** sign */
    @Excel(name = "sign")
    private String sign;

    /** 调用方ip地址 */
    @Excel(name = "调用方ip地址")
    private String callerIp;

    /** 状态 */
    @Excel(name = "状态")
    private String orderState;

    /** 状态描述 */
    @Excel(name = "状态描述")
    private String orderStateDescribe;

    /** 删除标记 */
    private String delFlag;

    public void setId(Long Id) 
    {
        this.Id = Id;
    }

    public Long getId() 
    {
        return Id;
    }

    public void setOrderId(String orderId) 
    {
        this.orderId = orderId;
    }

    public String getOrderId() 
    {
        return orderId;
    }
    /**
     * Accepts any string; nothing here limits it to the two values named on the field.
     */
    public void setOrderType(String orderType) 
    {
        this.orderType = orderType;
    }

    public String getOrderType() 
    {
        return orderType;
    }
    public void setUserId(String userId) 
    {
        this.userId = userId;
    }

    public String getUserId() 
    {
        return userId;
    }
    public void setServerId(String serverId) 
    {
        this.serverId = serverId;
    }

    public String getServerId() 
    {
        return serverId;
    }
    public void setRoleId(String roleId) 
    {
        this.roleId = roleId;
    }

    public String getRoleId() 
    {
        return roleId;
    }
    /**
     * The amount arrives as a String and is not parsed or range-checked, so an empty or
     * non-numeric value is stored as given.
     */
    public void setVoucherNum(String voucherNum) 
    {
        this.voucherNum = voucherNum;
    }

    public String getVoucherNum() 
    {
        return voucherNum;
    }
    /**
     * Takes the refund time as text, so a caller must convert the seconds count itself; nothing
     * here checks that it is numeric.
     */
    public void setRefundTime(String refundTime) 
    {
        this.refundTime = refundTime;
    }

    public String getRefundTime() 
    {
        return refundTime;
    }
    public void setCmd(String cmd) 
    {
        this.cmd = cmd;
    }

    public String getCmd() 
    {
        return cmd;
    }
    public void setCpOrderId(String cpOrderId) 
    {
        this.cpOrderId = cpOrderId;
    }

    public String getCpOrderId() 
    {
        return cpOrderId;
    }
    public void setProductId(String productId) 
    {
        this.productId = productId;
    }

    public String getProductId() 
    {
        return productId;
    }
    public void setCpProductId(String cpProductId) 
    {
        this.cpProductId = cpProductId;
    }

    public String getCpProductId() 
    {
        return cpProductId;
    }
    public void setSign(String sign) 
    {
        this.sign = sign;
    }

    public String getSign() 
    {
        return sign;
    }
    public void setCallerIp(String callerIp) 
    {
        this.callerIp = callerIp;
    }

    public String getCallerIp() 
    {
        return callerIp;
    }
    public void setOrderState(String orderState) 
    {
        this.orderState = orderState;
    }

    public String getOrderState() 
    {
        return orderState;
    }
    public void setOrderStateDescribe(String orderStateDescribe) 
    {
        this.orderStateDescribe = orderStateDescribe;
    }

    public String getOrderStateDescribe() 
    {
        return orderStateDescribe;
    }
    public void setDelFlag(String delFlag) 
    {
        this.delFlag = delFlag;
    }

    public String getDelFlag() 
    {
        return delFlag;
    }

    @Override
    public String toString() {
        // MULTI_LINE_STYLE puts each appended pair on its own line. The remark, createBy,
        // createTime, updateBy and updateTime values come from BaseEntity getters, and sign and
        // callerIp are included like any other field, so the output carries everything the record
        // holds.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("Id", getId())
            .append("orderId", getOrderId())
            .append("orderType", getOrderType())
            .append("userId", getUserId())
            .append("serverId", getServerId())
            .append("roleId", getRoleId())
            .append("voucherNum", getVoucherNum())
            .append("refundTime", getRefundTime())
            .append("cmd", getCmd())
            .append("cpOrderId", getCpOrderId())
            .append("productId", getProductId())
            .append("cpProductId", getCpProductId())
            .append("remark", getRemark())
            .append("sign", getSign())
            .append("callerIp", getCallerIp())
            .append("orderState", getOrderState())
            .append("orderStateDescribe", getOrderStateDescribe())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .toString();
    }
}
