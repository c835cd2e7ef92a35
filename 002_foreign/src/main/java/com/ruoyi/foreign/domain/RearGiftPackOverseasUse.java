/*
 * Records one use of an overseas gift pack code as a plain bean. Each setter stores its argument
 * and each getter returns it, with no validation or conversion. The outcome is kept as text in
 * giftPackUseState next to errorDescribe, and the reward payload stays a raw string in
 * giftPackJson that this class never parses. toString lists the own fields plus BaseEntity's
 * createBy, createTime, updateBy and updateTime in multi-line form, and the class defines no
 * equals or hashCode of its own.
 */
package com.ruoyi.foreign.domain;

import com.ruoyi.common.core.annotation.Excel;
import com.ruoyi.common.core.web.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 海外礼包使用记录对象
 * 
 */
public class RearGiftPackOverseasUse extends BaseEntity
{
    /**
     * Readers of serialized instances must see the same value, so changing it stops earlier
     * serialized data from loading.
     */
    private static final long serialVersionUID = 1L;

    private Long Id;

    /** 用户id */
    @Excel(name = "用户id")
    private String userId;

    /** 服务器编码 */
    @Excel(name = "服务器编码")
    private String serverId;

    /** 订单ID */
    @Excel(name = "订单ID")
    private String orderId;

    /** 玩家角色id */
    @Excel(name = "玩家角色id")
    private String roleId;

    /** 礼包码 */
    @Excel(name = "礼包码")
    private String giftPackCode;

    /** 奖品数量 */
    @Excel(name = "奖品数量")
    private Integer giftNum;

    /** 发奖接口标识是fbGift */
    @Excel(name = "发奖接口标识是fbGift")
    private String cmd;

    /** sign */
    @Excel(name = "sign")
    private String sign;

    /** 奖励内容 */
    @Excel(name = "奖励内容")
    private String giftPackJson;

    /** 调用方ip地址 */
    @Excel(name = "调用方ip地址")
    private String callerIp;

    /** 是否成功 0失败 1成功 */
    @Excel(name = "是否成功 0失败 1成功")
    private String giftPackUseState;

    /** 失败描述 */
    @Excel(name = "失败描述")
    private String errorDescribe;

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
    public void setOrderId(String orderId) 
    {
        this.orderId = orderId;
    }

    public String getOrderId() 
    {
        return orderId;
    }
    public void setRoleId(String roleId) 
    {
        this.roleId = roleId;
    }

    public String getRoleId() 
    {
        return roleId;
    }
    public void setGiftPackCode(String giftPackCode) 
    {
        this.giftPackCode = giftPackCode;
    }

    public String getGiftPackCode() 
    {
        return giftPackCode;
    }
    /**
     * Stored as Integer, so null means no count was supplied; zero or negative values are accepted
     * unchanged.
     */
    public void setGiftNum(Integer giftNum) 
    {
        this.giftNum = giftNum;
    }

    public Integer getGiftNum() 
    {
        return giftNum;
    }
    public void setCmd(String cmd) 
    {
        this.cmd = cmd;
    }

    public String getCmd() 
    {
        return cmd;
    }
    public void setSign(String sign) 
    {
        this.sign = sign;
    }

    public String getSign() 
    {
        return sign;
    }
    /**
     * Keeps the reward content as one raw string. No JSON parsing or validation happens here, so
     * malformed text is stored as given.
     */
    public void setGiftPackJson(String giftPackJson) 
    {
        this.giftPackJson = giftPackJson;
    }

    public String getGiftPackJson() 
    {
        return giftPackJson;
    }
    public void setCallerIp(String callerIp) 
    {
        this.callerIp = callerIp;
    }

    public String getCallerIp() 
    {
        return callerIp;
    }
    /**
     * The state is a String, so it must be compared as text rather than as a number; values
     * outside the documented pair are not rejected.
     */
    public void setGiftPackUseState(String giftPackUseState) 
    {
        this.giftPackUseState = giftPackUseState;
    }

    public String getGiftPackUseState() 
    {
        return giftPackUseState;
    }
    /**
     * Free text kept alongside the state; nothing here clears it when the state changes.
     */
    public void setErrorDescribe(String errorDescribe) 
    {
        this.errorDescribe = errorDescribe;
    }

    public String getErrorDescribe() 
    {
        return errorDescribe;
    }
    public void setDelFlag(String delFlag) 
    {
        this.delFlag = delFlag;
    }

    public String getDelFlag() 
    {
        return delFlag;
    }

    /**
     * Each append becomes one line in MULTI_LINE_STYLE. The four audit values come from BaseEntity
     * getters, and remark is not among the appended fields.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("Id", getId())
            .append("userId", getUserId())
            .append("serverId", getServerId())
            .append("orderId", getOrderId())
            .append("roleId", getRoleId())
            .append("giftPackCode", getGiftPackCode())
            .append("giftNum", getGiftNum())
            .append("cmd", getCmd())
            .append("sign", getSign())
            .append("giftPackJson", getGiftPackJson())
            .append("callerIp", getCallerIp())
            .append("giftPackUseState", getGiftPackUseState())
            .append("errorDescribe", getErrorDescribe())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .toString();
    }
}
