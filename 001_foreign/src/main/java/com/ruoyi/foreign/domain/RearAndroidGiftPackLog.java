/*
 * Holds one record of a gift pack sent from the Android back end: the target server, channel, game
 * package and user role, the pack number and prize text, and the mail title, body and reward JSON.
 * Every field has a plain hand-written getter and setter that store and return the value
 * unchanged. toString lists these fields together with the create and update audit values read
 * from BaseEntity getters. Fields with @Excel give their column header text through name, while Id
 * and delFlag have none.
 */
package com.ruoyi.foreign.domain;

import com.ruoyi.common.core.annotation.Excel;
import com.ruoyi.common.core.web.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 安卓后台发放礼包记录对象 rear_android_gift_pack_log
 */
public class RearAndroidGiftPackLog extends BaseEntity {
    /**
     * Fixes the serialization version identifier so adding fields does not change it on its own.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id
     */
    private Long Id;

    /**
     * 服务器编码
     */
    @Excel(name = "服务器编码")
    private String serverId;

    /**
     * 渠道组编码
     */
    @Excel(name = "渠道组编码")
    private String channelId;

    /**
     * 游戏包编号
     */
    @Excel(name = "游戏包编号")
    private String gameWrapId;

    /**
     * 用户账号
     */
    @Excel(name = "用户账号")
    private String userAccount;

    /**
     * 用户角色id
     */
    @Excel(name = "用户角色id")
    private String userRoleId;

    /**
     * 用户角色昵称
     */
    @Excel(name = "用户角色昵称")
    private String userRoleName;

    /**
     * 礼包编号
     */
    @Excel(name = "礼包编号")
    private String giftPackNumber;

    /**
     * 奖品描述内容
     */
    @Excel(name = "奖品描述内容")
    private String prizeDesc;

    /**
     * unix时间戳/秒
     */
    @Excel(name = "unix时间戳/秒")
    private String giftPackTime;

    /**
     * 签名验证
     */
    @Excel(name = "签名验证")
    private String giftPackSign;

    /**
     * 邮件标题
     */
    @Excel(name = "邮件标题")
    private String mailTitle;

    /**
     * 邮件内容
     */
    @Excel(name = "邮件内容")
    private String mailContent;

    /**
     * 奖励内容
     */
    @Excel(name = "奖励内容")
    private String mailRewardJson;

    /**
     * 删除标志
     */
    private String delFlag;

    /**
     * The field is spelled Id, but the accessors are named setId and getId, the property name "id"
     * that bean-style tools derive.
     */
    public void setId(Long Id) {
        this.Id = Id;
    }

    public Long getId() {
        return Id;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setGameWrapId(String gameWrapId) {
        this.gameWrapId = gameWrapId;
    }

    public String getGameWrapId() {
        return gameWrapId;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserRoleId(String userRoleId) {
        this.userRoleId = userRoleId;
    }

    public String getUserRoleId() {
        return userRoleId;
    }

    public void setUserRoleName(String userRoleName) {
        this.userRoleName = userRoleName;
    }

    public String getUserRoleName() {
        return userRoleName;
    }

    public void setGiftPackNumber(String giftPackNumber) {
        this.giftPackNumber = giftPackNumber;
    }

    public String getGiftPackNumber() {
        return giftPackNumber;
    }

    public void setPrizeDesc(String prizeDesc) {
        this.prizeDesc = prizeDesc;
    }

    public String getPrizeDesc() {
        return prizeDesc;
    }

    /**
     * Stores the timestamp as text with no parsing, so a non-numeric or empty value is kept as
     * given and any conversion to seconds happens elsewhere.
     */
    public void setGiftPackTime(String giftPackTime) {
        this.giftPackTime = giftPackTime;
    }

    public String getGiftPackTime() {
        return giftPackTime;
    }

    /**
     * Stores the signature exactly as received, without computing or comparing anything against
     * the other fields.
     */
    public void setGiftPackSign(String giftPackSign) {
        this.giftPackSign = giftPackSign;
    }

    public String getGiftPackSign() {
        return giftPackSign;
    }

    public void setMailTitle(String mailTitle) {
        this.mailTitle = mailTitle;
    }

    public String getMailTitle() {
        return mailTitle;
    }

    public void setMailContent(String mailContent) {
        this.mailContent = mailContent;
    }

    public String getMailContent() {
        return mailContent;
    }

    /**
     * Holds the reward payload as raw text, so JSON that is malformed is only noticed by code that
     * parses it later.
     */
    public void setMailRewardJson(String mailRewardJson) {
        this.mailRewardJson = mailRewardJson;
    }

    public String getMailRewardJson() {
        return mailRewardJson;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    /**
     * Builds the output with commons-lang MULTI_LINE_STYLE, which puts each appended name=value
     * pair on its own line and prints a null value as <null>.
     */
    @Override
    public String toString() {
        // The append order sets the output order. Own fields come first, then createBy,
        // createTime, updateBy and updateTime from the base class. A field added to this class
        // shows up only after a matching append is added here.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("Id", getId())
                .append("serverId", getServerId())
                .append("channelId", getChannelId())
                .append("gameWrapId", getGameWrapId())
                .append("userAccount", getUserAccount())
                .append("userRoleId", getUserRoleId())
                .append("userRoleName", getUserRoleName())
                .append("giftPackNumber", getGiftPackNumber())
                .append("prizeDesc", getPrizeDesc())
                .append("giftPackTime", getGiftPackTime())
                .append("giftPackSign", getGiftPackSign())
                .append("mailTitle", getMailTitle())
                .append("mailContent", getMailContent())
                .append("mailRewardJson", getMailRewardJson())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .toString();
    }
}
