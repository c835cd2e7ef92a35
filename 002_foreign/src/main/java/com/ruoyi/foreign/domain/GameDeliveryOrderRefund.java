/*
 * Holds one refund or supplement record for a game delivery order as a plain mutable bean. Setters
 * store values and getters return them, with no checks or conversions. Apart from Id, every field
 * is a String, including the voucher count and the refund time. The @Excel annotations let the
 * framework's spreadsheet export and import map the annotated fields to columns, and toString
 * lists these fields together with the remark and audit fields from BaseEntity.
 */
package com.ruoyi.foreign.domain;

import com.ruoyi.common.core.annotation.Excel;
import com.ruoyi.common.core.web.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 游戏发货订单退款(扣除或增加)对象
 */
public class GameDeliveryOrderRefund extends BaseEntity {
    /**
     * Fixed Java serialization version for this entity, kept at 1L so compatible field changes do
     * not break reading previously serialized instances.
     */
    private static final long serialVersionUID = 1L;

    /**
    * 唯一标识
    * */
    private Long Id;
    /**
     * 订单ID
     */
    @Excel(name = "订单ID")
    private String orderId;

    /**
     * 订单类型 (扣除: refund 增加: supplement)
     */
    @Excel(name = "订单类型 (扣除: refund 增加: supplement)")
    private String orderType;

    /**
     * 用户在平台的唯一ID
     */
    @Excel(name = "用户在平台的唯一ID")
    private String userId;

    /**
     * 服务器id
     */
    @Excel(name = "服务器id")
    private String serverId;

    /**
     * 角色ID
     */
    @Excel(name = "角色ID")
    private String roleId;

    /**
     * 代币数量
     */
    @Excel(name = "代币数量")
    private String voucherNum;

    /**
     * 订单退款时间(秒级时间戳)
     */
    @Excel(name = "订单退款时间(秒级时间戳)")
    private String refundTime;

    /**
     * 固定值：voucherVariationFromRefund
     */
    @Excel(name = "固定值：voucherVariationFromRefund")
    private String cmd;

    /**
     * 厂商订单ID
     */
    @Excel(name = "厂商订单ID")
    private String cpOrderId;

    /**
     * 商品ID
     */
    @Excel(name = "商品ID")
    private String productId;

    /**
     * 厂商商品ID
     */
    @Excel(name = "厂商商品ID")
    private String cpProductId;

    /**
     * sign
     */
    @Excel(name = "sign")
    private String sign;

    /**
     * 调用方ip地址
     */
    @Excel(name = "调用方ip地址")
    private String callerIp;

    /**
     * 状态
     */
    @Excel(name = "状态")
    private String orderState;

    /**
     * 状态描述
     */
    @Excel(name = "状态描述")
    private String orderStateDescribe;

    /**
     * 删除标记
     */
    private String delFlag;
    /**
     * Unlike GameDeliveryOrder, whose identifier is a String, this record uses a Long. An unset Id
     * is therefore null, not 0.
     */
    public void setId(Long Id) {
        this.Id = Id;
    }

    public Long getId() {
        return Id;
    }
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
    /**
     * Accepts any string, not only refund or supplement, and no sign is applied to voucherNum
     * based on the type.
     */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderType() {
        return orderType;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerId() {
        return serverId;
    }
    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleId() {
        return roleId;
    }
    /**
     * The voucher count is text and is not parsed, so a deduction or an addition is told apart
     * only by orderType, not by a negative number.
     */
    public void setVoucherNum(String voucherNum) {
        this.voucherNum = voucherNum;
    }

    public String getVoucherNum() {
        return voucherNum;
    }
    /**
     * The refund time is kept as the raw seconds-since-epoch text it arrives as. It is not
     * converted to a date, and it is independent of the createTime inherited from BaseEntity.
     */
    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getRefundTime() {
        return refundTime;
    }
    /**
     * The fixed value named in the column label is not enforced, so any string can be stored here.
     */
    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getCmd() {
        return cmd;
    }
    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }
    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
    public void setCpProductId(String cpProductId) {
        this.cpProductId = cpProductId;
    }

    public String getCpProductId() {
        return cpProductId;
    }
    /**
     * The signature is stored as received; this class does not compute it or check it against the
     * other fields.
     */
    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }
    public void setCallerIp(String callerIp) {
        this.callerIp = callerIp;
    }

    public String getCallerIp() {
        return callerIp;
    }
    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderState() {
        return orderState;
    }
    /**
     * The description is set separately from orderState, so updating one leaves the other
     * unchanged.
     */
    public void setOrderStateDescribe(String orderStateDescribe) {
        this.orderStateDescribe = orderStateDescribe;
    }

    public String getOrderStateDescribe() {
        return orderStateDescribe;
    }
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    /**
     * Builds a multi-line dump with one field per line. It places the inherited remark after
     * cpProductId and ends with the BaseEntity audit fields, and null values print as <null>.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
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
