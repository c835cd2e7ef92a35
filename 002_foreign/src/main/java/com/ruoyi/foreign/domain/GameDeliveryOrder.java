/*
 * Holds one game delivery order as a mutable bean: setters fill the fields, getters read them
 * back, and nothing happens in between. Every field is a String, including money amounts, rates
 * and coin counts, so values are kept exactly as given; any arithmetic or validation must parse
 * them first. The @Excel annotations let the framework's spreadsheet export and import map the
 * annotated fields to columns, while Id and delFlag carry none. The remark and audit fields come
 * from BaseEntity, and toString lists them alongside this class's own fields.
 */
package com.ruoyi.foreign.domain;

import com.ruoyi.common.core.annotation.Excel;
import com.ruoyi.common.core.web.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 游戏发货订单对象
 */
public class GameDeliveryOrder extends BaseEntity {
    /**
     * Fixed version id for Java serialization of this entity. Keeping it at 1L lets instances
     * serialized before a compatible field change still be read afterwards.
     */
    private static final long serialVersionUID = 1L;
    /**
    * 唯一标识
    * */
    private String Id;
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
     * 平台储值币种
     */
    @Excel(name = "平台储值币种")
    private String currency;

    /**
     * 平台储值金额
     */
    @Excel(name = "平台储值金额")
    private String money;

    /**
     * 政府增值税金额
     */
    @Excel(name = "政府增值税金额")
    private String tax;

    /**
     * 对账币种
     */
    @Excel(name = "对账币种")
    private String realCurrency;

    /**
     * 玩家支付币种
     */
    @Excel(name = "玩家支付币种")
    private String localCurrency;

    /**
     * 玩家支付原币金额
     */
    @Excel(name = "玩家支付原币金额")
    private String localMoney;

    /**
     * 玩家支付原币金额转对账币种金额
     */
    @Excel(name = "玩家支付原币金额转对账币种金额")
    private String realMoney;

    /**
     * 玩家支付原币金额转对账币种汇率
     */
    @Excel(name = "玩家支付原币金额转对账币种汇率")
    private String localToRealRate;

    /**
     * 对账币种优惠券金额
     */
    @Excel(name = "对账币种优惠券金额")
    private String couponMoney;

    /**
     * 游戏币
     */
    @Excel(name = "游戏币", readConverterExp = "钻=石")
    private String coin;

    /**
     * 真实发送的游戏币
     */
    @Excel(name = "真实发送的游戏币", readConverterExp = "钻=石/代金币")
    private String subCoin;

    /**
     * 额外赠送的游戏币
     */
    @Excel(name = "额外赠送的游戏币", readConverterExp = "钻=石/代金币")
    private String extraCoin;

    /**
     * 订单ID
     */
    @Excel(name = "订单ID")
    private String orderId;

    /**
     * 厂商订单ID
     */
    @Excel(name = "厂商订单ID")
    private String cpOrderId;

    /**
     * 拆单发放内容 0.游戏币-默认 1.代金币
     */
    @Excel(name = "拆单发放内容 0.游戏币-默认 1.代金币")
    private String subCoinType;

    /**
     * 加码发放内容 0.游戏币-默认 1.代金币
     */
    @Excel(name = "加码发放内容 0.游戏币-默认 1.代金币")
    private String extraCoinType;

    /**
     * 拆单兑换比例
     */
    @Excel(name = "拆单兑换比例")
    private String subCoinRatio;

    /**
     * 加码兑换比例
     */
    @Excel(name = "加码兑换比例")
    private String extraCoinRatio;

    /**
     * 角色ID
     */
    @Excel(name = "角色ID")
    private String roleId;

    /**
     * 商品ID
     */
    @Excel(name = "商品ID")
    private String productId;

    /**
     * 一个档位对应多个商品时的厂商唯一ID
     */
    @Excel(name = "一个档位对应多个商品时的厂商唯一ID")
    private String cpProductId;

    /**
     * 本次购买商品的游戏币数
     */
    @Excel(name = "本次购买商品的游戏币数", readConverterExp = "钻=石数")
    private String productCoin;

    /**
     * 商品类型
     */
    @Excel(name = "商品类型")
    private String productType;

    /**
     * 设备类型
     */
    @Excel(name = "设备类型1-ios、2-andriod、3-pc")
    private String device;

    /**
     * pay标识是储值发货接口
     */
    @Excel(name = "pay标识是储值发货接口")
    private String cmd;

    /**
     * 支付类型1-游戏内购 2-第三方支付
     */
    @Excel(name = "支付类型1-游戏内购 2-第三方支付")
    private String payType;

    /**
     * 支付渠道，如'google_play'
     */
    @Excel(name = "支付渠道，如'google_play'")
    private String payChannel;

    /**
     * 订单类型
     */
    @Excel(name = "gsPay:大额引导储值不发货，debt:欠费不发货，不传或者为其他类型时正常发货逻辑，当为gsPay或debt时，直接返回发货成功")
    private String orderType;

    /**
     * 是否沙盒测试订单
     */
    @Excel(name = "是否沙盒测试订单 0-非沙盒测试订单 1-沙盒测试订单，对账可排除测试订单")
    private String isTest;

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
     * 发货简述
     */
    @Excel(name = "发货简述")
    private String sendOutGoodsSketch;

    /**
     * 删除标记
     */
    private String delFlag;


    /**
     * Bean tools derive the property name id from this setId/getId pair, even though the backing
     * field is spelled Id with a capital letter.
     */
    public void setId(String Id) {
        this.Id = Id;
    }

    public String getId() {
        return Id;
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
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }
    /**
     * Stores the amount as text with no parsing, rounding or currency check. For example "9.99"
     * stays "9.99", and a malformed value such as "9,99" is accepted just the same.
     */
    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }
    /**
     * Tax is kept apart from money. This class never adds tax to the stored amount or subtracts
     * it.
     */
    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getTax() {
        return tax;
    }
    public void setRealCurrency(String realCurrency) {
        this.realCurrency = realCurrency;
    }

    public String getRealCurrency() {
        return realCurrency;
    }
    public void setLocalCurrency(String localCurrency) {
        this.localCurrency = localCurrency;
    }

    public String getLocalCurrency() {
        return localCurrency;
    }
    /**
     * localMoney, realMoney and localToRealRate each have their own setter, and nothing here
     * computes one from the others or checks that they agree. For example, setting localMoney
     * "100" with localToRealRate "0.5" leaves realMoney as whatever was last set, not "50".
     */
    public void setLocalMoney(String localMoney) {
        this.localMoney = localMoney;
    }

    public String getLocalMoney() {
        return localMoney;
    }
    public void setRealMoney(String realMoney) {
        this.realMoney = realMoney;
    }

    public String getRealMoney() {
        return realMoney;
    }
    public void setLocalToRealRate(String localToRealRate) {
        this.localToRealRate = localToRealRate;
    }

    public String getLocalToRealRate() {
        return localToRealRate;
    }
    /**
     * The coupon amount is stored beside money, not deducted from it.
     */
    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getCouponMoney() {
        return couponMoney;
    }
    /**
     * The coin count is text. Setting it does not change subCoin or extraCoin.
     */
    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getCoin() {
        return coin;
    }
    /**
     * subCoin is stored as given. It is not derived from coin or subCoinRatio, and no split is
     * worked out here.
     */
    public void setSubCoin(String subCoin) {
        this.subCoin = subCoin;
    }

    public String getSubCoin() {
        return subCoin;
    }
    /**
     * Like subCoin, extraCoin is independent of coin and of extraCoinRatio.
     */
    public void setExtraCoin(String extraCoin) {
        this.extraCoin = extraCoin;
    }

    public String getExtraCoin() {
        return extraCoin;
    }
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }
    /**
     * Accepts any string. The 0/1 choice in the column label is not enforced, and a null stays
     * null instead of becoming the default 0.
     */
    public void setSubCoinType(String subCoinType) {
        this.subCoinType = subCoinType;
    }

    public String getSubCoinType() {
        return subCoinType;
    }
    public void setExtraCoinType(String extraCoinType) {
        this.extraCoinType = extraCoinType;
    }

    public String getExtraCoinType() {
        return extraCoinType;
    }
    /**
     * The ratio is kept as text and no conversion is applied with it here, so "10" and "10.0" are
     * stored as different values.
     */
    public void setSubCoinRatio(String subCoinRatio) {
        this.subCoinRatio = subCoinRatio;
    }

    public String getSubCoinRatio() {
        return subCoinRatio;
    }
    public void setExtraCoinRatio(String extraCoinRatio) {
        this.extraCoinRatio = extraCoinRatio;
    }

    public String getExtraCoinRatio() {
        return extraCoinRatio;
    }
    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleId() {
        return roleId;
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
     * productCoin is separate from coin. Neither setter reads or updates the other.
     */
    public void setProductCoin(String productCoin) {
        this.productCoin = productCoin;
    }

    public String getProductCoin() {
        return productCoin;
    }
    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductType() {
        return productType;
    }
    /**
     * The device codes 1, 2 and 3 named in the column label are not checked, so any other value is
     * stored unchanged.
     */
    public void setDevice(String device) {
        this.device = device;
    }

    public String getDevice() {
        return device;
    }
    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getCmd() {
        return cmd;
    }
    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayType() {
        return payType;
    }
    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getPayChannel() {
        return payChannel;
    }
    /**
     * Stores the order type as given. The deliver-nothing-but-report-success handling described
     * for gsPay and debt is not carried out by this class.
     */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderType() {
        return orderType;
    }
    /**
     * isTest holds "0" or "1" only by convention; no conversion to a boolean happens here.
     */
    public void setIsTest(String isTest) {
        this.isTest = isTest;
    }

    public String getIsTest() {
        return isTest;
    }
    /**
     * Holds the request signature as received. This class neither computes it nor compares it with
     * the other fields.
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
    /**
     * State and its description have separate setters. Changing orderState leaves
     * orderStateDescribe as it was, so callers must update both together.
     */
    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderState() {
        return orderState;
    }
    public void setOrderStateDescribe(String orderStateDescribe) {
        this.orderStateDescribe = orderStateDescribe;
    }

    public String getOrderStateDescribe() {
        return orderStateDescribe;
    }
    public void setSendOutGoodsSketch(String sendOutGoodsSketch) {
        this.sendOutGoodsSketch = sendOutGoodsSketch;
    }

    public String getSendOutGoodsSketch() {
        return sendOutGoodsSketch;
    }
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    /**
     * Builds a multi-line dump with one field per line, in a fixed order. It inserts the inherited
     * remark between orderType and isTest and ends with the BaseEntity audit fields. A null field
     * prints as <null>, and sign and callerIp are included exactly as stored.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
            .append("Id", getId())
            .append("userId", getUserId())
            .append("serverId", getServerId())
            .append("currency", getCurrency())
            .append("money", getMoney())
            .append("tax", getTax())
            .append("realCurrency", getRealCurrency())
            .append("localCurrency", getLocalCurrency())
            .append("localMoney", getLocalMoney())
            .append("realMoney", getRealMoney())
            .append("localToRealRate", getLocalToRealRate())
            .append("couponMoney", getCouponMoney())
            .append("coin", getCoin())
            .append("subCoin", getSubCoin())
            .append("extraCoin", getExtraCoin())
            .append("orderId", getOrderId())
            .append("cpOrderId", getCpOrderId())
            .append("subCoinType", getSubCoinType())
            .append("extraCoinType", getExtraCoinType())
            .append("subCoinRatio", getSubCoinRatio())
            .append("extraCoinRatio", getExtraCoinRatio())
            .append("roleId", getRoleId())
            .append("productId", getProductId())
            .append("cpProductId", getCpProductId())
            .append("productCoin", getProductCoin())
            .append("productType", getProductType())
            .append("device", getDevice())
            .append("cmd", getCmd())
            .append("payType", getPayType())
            .append("payChannel", getPayChannel())
            .append("orderType", getOrderType())
            .append("remark", getRemark())
            .append("isTest", getIsTest())
            .append("sign", getSign())
            .append("callerIp", getCallerIp())
            .append("orderState", getOrderState())
            .append("orderStateDescribe", getOrderStateDescribe())
            .append("sendOutGoodsSketch", getSendOutGoodsSketch())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .toString();
    }
}
