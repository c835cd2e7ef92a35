/*
 * Holds one delivery log record as a flat set of String values covering the player, the amounts,
 * currencies and rates, the coin grants, the product, the payment route and the resulting order
 * state. Values go in only through the setters and come out through the getters, and equals,
 * hashCode and toString read every value through those getters, not the fields. Nothing is parsed
 * or checked, so amounts, rates and coin counts stay exactly the text the caller set, and two
 * records are equal only when every own field matches character for character. The @Excel
 * annotations supply the spreadsheet column titles; the identifier and the deletion flag have
 * none. Fields inherited from BaseEntity take no part in equality, hashing or the text form.
 */
package com.ruoyi.foreign.domain;

import com.ruoyi.common.core.annotation.Excel;
import com.ruoyi.common.core.web.domain.BaseEntity;

/**
 * 外服发货记录日志对象
 */
public class GameDeliveryOrderLog extends BaseEntity
{
    /**
     * Fixed at 1 so Java serialization uses this value instead of one computed from the class
     * shape; adding a field keeps earlier serialized forms readable, with the new field starting
     * at null, while changing a field's type can make them fail to restore.
     */
    private static final long serialVersionUID = 1L;

    private String Id;

    /** 用户在平台的唯一ID */
    @Excel(name = "用户在平台的唯一ID")
    private String userId;

    /** 服务器id */
    @Excel(name = "服务器id")
    private String serverId;

    /** 平台储值币种 */
    @Excel(name = "平台储值币种")
    private String currency;

    /** 平台储值金额 */
    @Excel(name = "平台储值金额")
    private String money;

    /** 政府增值税金额 */
    @Excel(name = "政府增值税金额")
    private String tax;

    /** 对账币种 */
    @Excel(name = "对账币种")
    private String realCurrency;

    /** 玩家支付币种 */
    @Excel(name = "玩家支付币种")
    private String localCurrency;

    /** 玩家支付原币金额 */
    @Excel(name = "玩家支付原币金额")
    private String localMoney;

    /** 玩家支付原币金额转对账币种金额 */
    @Excel(name = "玩家支付原币金额转对账币种金额")
    private String realMoney;

    /** 玩家支付原币金额转对账币种汇率 */
    @Excel(name = "玩家支付原币金额转对账币种汇率")
    private String localToRealRate;

    /** 对账币种优惠券金额 */
    @Excel(name = "对账币种优惠券金额")
    private String couponMoney;

    /** 游戏币 */
    @Excel(name = "游戏币", readConverterExp = "钻=石")
    private String coin;

    /** 真实发送的游戏币 */
    @Excel(name = "真实发送的游戏币", readConverterExp = "钻=石/代金币")
    private String subCoin;

    /** 额外赠送的游戏币 */
    @Excel(name = "额外赠送的游戏币", readConverterExp = "钻=石/代金币")
    private String extraCoin;

    /** 订单ID */
    @Excel(name = "订单ID")
    private String orderId;

    /** 厂商订单ID */
    @Excel(name = "厂商订单ID")
    private String cpOrderId;

    /** 拆单发放内容 0.游戏币-默认 1.代金币 */
    @Excel(name = "拆单发放内容 0.游戏币-默认 1.代金币")
    private String subCoinType;

    /** 加码发放内容 0.游戏币-默认 1.代金币 */
    @Excel(name = "加码发放内容 0.游戏币-默认 1.代金币")
    private String extraCoinType;

    /** 拆单兑换比例 */
    @Excel(name = "拆单兑换比例")
    private String subCoinRatio;

    /** 加码兑换比例 */
    @Excel(name = "加码兑换比例")
    private String extraCoinRatio;

    /** 角色ID */
    @Excel(name = "角色ID")
    private String roleId;

    /** 商品ID */
    @Excel(name = "商品ID")
    private String productId;

    /** 一个档位对应多个商品时的厂商唯一ID */
    @Excel(name = "一个档位对应多个商品时的厂商唯一ID")
    private String cpProductId;

    /** 本次购买商品的游戏币数 */
    @Excel(name = "本次购买商品的游戏币数", readConverterExp = "钻=石数")
    private String productCoin;

    /** 商品类型 */
    @Excel(name = "商品类型")
    private String productType;

    /** 设备类型1-ios、2-andriod、3-pc */
    @Excel(name = "设备类型1-ios、2-andriod、3-pc")
    private String device;

    /** pay标识是储值发货接口 */
    @Excel(name = "pay标识是储值发货接口")
    private String cmd;

    /** 支付类型1-游戏内购 2-第三方支付 */
    @Excel(name = "支付类型1-游戏内购 2-第三方支付")
    private String payType;

    /** 支付渠道，如'google_play' */
    @Excel(name = "支付渠道，如'google_play'")
    private String payChannel;

    /** gsPay:大额引导储值不发货，debt:欠费不发货，其他类型正常发货 */
    @Excel(name = "gsPay:大额引导储值不发货，debt:欠费不发货，不传或者为其他类型时正常发货逻辑，当为gsPay或debt时，直接返回发货成功")
    private String orderType;

    /** 是否沙盒测试订单 0-非沙盒测试订单 1-沙盒测试订单，对账可排除测试订单 */
    @Excel(name = "是否沙盒测试订单 0-非沙盒测试订单 1-沙盒测试订单，对账可排除测试订单")
    private String isTest;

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

    /** 发货类型(0自动发货 1手动发货) */
    @Excel(name = "发货类型(0自动发货 1手动发货)")
    private String callType;

    private String delFlag;

    /**
     * Returns the stored reference, or null if setId was never called. equals and hashCode go
     * through this getter rather than the field, so a subclass overriding it changes both
     * together.
     */
    public String getId()
    {
        return Id;
    }
    public String getUserId()
    {
        return userId;
    }
    public String getServerId()
    {
        return serverId;
    }
    public String getCurrency()
    {
        return currency;
    }
    /**
     * Returns the amount as stored text; a caller that needs arithmetic must parse it, and a null,
     * empty or non-numeric value only shows up as an error at that point.
     */
    public String getMoney()
    {
        return money;
    }
    public String getTax()
    {
        return tax;
    }
    public String getRealCurrency()
    {
        return realCurrency;
    }
    public String getLocalCurrency()
    {
        return localCurrency;
    }
    /**
     * Returns the player's amount as the text that was set; nothing in this class ties it to
     * localCurrency, realMoney or localToRealRate, so consistency among them is whatever the
     * setter calls produced.
     */
    public String getLocalMoney()
    {
        return localMoney;
    }
    public String getRealMoney()
    {
        return realMoney;
    }
    public String getLocalToRealRate()
    {
        return localToRealRate;
    }
    public String getCouponMoney()
    {
        return couponMoney;
    }
    /**
     * Coin counts are Strings like everything else, so no range or sign limit applies here and
     * values larger than any int or long pass through unchanged.
     */
    public String getCoin()
    {
        return coin;
    }
    public String getSubCoin()
    {
        return subCoin;
    }
    public String getExtraCoin()
    {
        return extraCoin;
    }
    public String getOrderId()
    {
        return orderId;
    }
    public String getCpOrderId()
    {
        return cpOrderId;
    }
    /**
     * Returns whatever code was set; the 0 and 1 named in the column title are not enforced, so
     * any string, empty or null comes back as is.
     */
    public String getSubCoinType()
    {
        return subCoinType;
    }
    public String getExtraCoinType()
    {
        return extraCoinType;
    }
    /**
     * Ratio kept as text; nothing here applies it to coin or subCoin, so any conversion happens
     * only where a caller parses it.
     */
    public String getSubCoinRatio()
    {
        return subCoinRatio;
    }
    public String getExtraCoinRatio()
    {
        return extraCoinRatio;
    }
    public String getRoleId()
    {
        return roleId;
    }
    public String getProductId()
    {
        return productId;
    }
    public String getCpProductId()
    {
        return cpProductId;
    }
    /**
     * Coin count for the product as text, independent of coin, subCoin and extraCoin; no sum
     * across them is kept or checked.
     */
    public String getProductCoin()
    {
        return productCoin;
    }
    public String getProductType()
    {
        return productType;
    }
    public String getDevice()
    {
        return device;
    }
    public String getCmd()
    {
        return cmd;
    }
    public String getPayType()
    {
        return payType;
    }
    public String getPayChannel()
    {
        return payChannel;
    }
    /**
     * Returned unchanged. The column title describes special handling for gsPay and debt, but this
     * class applies none of it; a comparison against those values with String.equals is
     * case-sensitive.
     */
    public String getOrderType()
    {
        return orderType;
    }
    /**
     * A text flag, not a boolean: '0', '1', 'true' and null are four distinct values as far as
     * equals and hashCode are concerned.
     */
    public String getIsTest()
    {
        return isTest;
    }
    /**
     * Returned as stored; no check of it against the other fields happens in this class. toString
     * includes it, so any log of that text carries this value too.
     */
    public String getSign()
    {
        return sign;
    }
    /**
     * Caller address as plain text with no format check; toString prints it with the rest.
     */
    public String getCallerIp()
    {
        return callerIp;
    }
    /**
     * State code as text; the matching description is a separate field, read through
     * getOrderStateDescribe.
     */
    public String getOrderState()
    {
        return orderState;
    }
    public String getOrderStateDescribe()
    {
        return orderStateDescribe;
    }
    /**
     * Delivery mode code as text; the column title names 0 and 1, but any string is returned as
     * set.
     */
    public String getCallType()
    {
        return callType;
    }
    public String getDelFlag()
    {
        return delFlag;
    }
    /**
     * Stores the reference with no copy and no validation; null is accepted and later matches only
     * another null id in equals. Changing this or any compared field while the object is a HashMap
     * key or HashSet member changes its hash code, and lookups then miss the entry.
     */
    public void setId(String Id)
    {
        this.Id = Id;
    }
    public void setUserId(String userId)
    {
        this.userId = userId;
    }
    public void setServerId(String serverId)
    {
        this.serverId = serverId;
    }
    public void setCurrency(String currency)
    {
        this.currency = currency;
    }
    /**
     * Keeps the text exactly, so '10', '10.0' and ' 10' are three different values to equals and
     * hashCode even though they parse to the same number.
     */
    public void setMoney(String money)
    {
        this.money = money;
    }
    public void setTax(String tax)
    {
        this.tax = tax;
    }
    public void setRealCurrency(String realCurrency)
    {
        this.realCurrency = realCurrency;
    }
    public void setLocalCurrency(String localCurrency)
    {
        this.localCurrency = localCurrency;
    }
    public void setLocalMoney(String localMoney)
    {
        this.localMoney = localMoney;
    }
    public void setRealMoney(String realMoney)
    {
        this.realMoney = realMoney;
    }
    /**
     * Stored as text with no parsing, so precision is whatever the caller's string holds; '0.1'
     * stays '0.1' with no binary floating-point rounding.
     */
    public void setLocalToRealRate(String localToRealRate)
    {
        this.localToRealRate = localToRealRate;
    }
    public void setCouponMoney(String couponMoney)
    {
        this.couponMoney = couponMoney;
    }
    public void setCoin(String coin)
    {
        this.coin = coin;
    }
    public void setSubCoin(String subCoin)
    {
        this.subCoin = subCoin;
    }
    public void setExtraCoin(String extraCoin)
    {
        this.extraCoin = extraCoin;
    }
    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }
    public void setCpOrderId(String cpOrderId)
    {
        this.cpOrderId = cpOrderId;
    }
    /**
     * No range check; a value other than the two codes in the column title is stored as given, and
     * the same holds for setExtraCoinType.
     */
    public void setSubCoinType(String subCoinType)
    {
        this.subCoinType = subCoinType;
    }
    public void setExtraCoinType(String extraCoinType)
    {
        this.extraCoinType = extraCoinType;
    }
    public void setSubCoinRatio(String subCoinRatio)
    {
        this.subCoinRatio = subCoinRatio;
    }
    public void setExtraCoinRatio(String extraCoinRatio)
    {
        this.extraCoinRatio = extraCoinRatio;
    }
    public void setRoleId(String roleId)
    {
        this.roleId = roleId;
    }
    public void setProductId(String productId)
    {
        this.productId = productId;
    }
    public void setCpProductId(String cpProductId)
    {
        this.cpProductId = cpProductId;
    }
    public void setProductCoin(String productCoin)
    {
        this.productCoin = productCoin;
    }
    public void setProductType(String productType)
    {
        this.productType = productType;
    }
    public void setDevice(String device)
    {
        this.device = device;
    }
    public void setCmd(String cmd)
    {
        this.cmd = cmd;
    }
    public void setPayType(String payType)
    {
        this.payType = payType;
    }
    public void setPayChannel(String payChannel)
    {
        this.payChannel = payChannel;
    }
    /**
     * Plain assignment; the value is not compared against gsPay or debt here.
     */
    public void setOrderType(String orderType)
    {
        this.orderType = orderType;
    }
    public void setIsTest(String isTest)
    {
        this.isTest = isTest;
    }
    public void setSign(String sign)
    {
        this.sign = sign;
    }
    public void setCallerIp(String callerIp)
    {
        this.callerIp = callerIp;
    }
    /**
     * Plain assignment that leaves orderStateDescribe untouched; callers that change the state set
     * the description in a separate call if the two must agree.
     */
    public void setOrderState(String orderState)
    {
        this.orderState = orderState;
    }
    public void setOrderStateDescribe(String orderStateDescribe)
    {
        this.orderStateDescribe = orderStateDescribe;
    }
    public void setCallType(String callType)
    {
        this.callType = callType;
    }
    /**
     * Like every other setter, accepts null and performs no check; the flag has no effect on
     * anything in this class beyond equality, hashing and toString.
     */
    public void setDelFlag(String delFlag)
    {
        this.delFlag = delFlag;
    }
    /**
     * Compares own fields in declaration order and returns false at the first mismatch, true only
     * once all have matched. Two nulls count as equal; null against a value does not. Fields
     * inherited from BaseEntity are never read, so two logs that differ only there are equal.
     */
    @Override
    public boolean equals(final Object o) {
        // Same reference short-circuits to true before any field is read.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here; it does admit
        // subclasses, which the canEqual call below can then turn away.
        if (!(o instanceof GameDeliveryOrderLog)) {
            return false;
        }
        // The cast cannot fail because the instanceof test above already passed.
        final GameDeliveryOrderLog other = (GameDeliveryOrderLog) o;
        // Lets the other object veto the comparison; if a subclass overrides canEqual to demand
        // its own type, a base instance and a subclass instance are unequal in both directions,
        // keeping equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        // Every block below repeats one pattern: read both values through the getters, let null
        // match only null, otherwise use String.equals, which is case-sensitive and does not trim.
        final Object this$Id = this.getId();
        final Object other$Id = other.getId();
        // This side null: equal only if the other side is null too; the split avoids calling
        // equals on a null reference.
        if (this$Id == null) {
            if (other$Id != null) {
                return false;
            }
        } else if (!this$Id.equals(other$Id)) {
            return false;
        }
        final Object this$userId = this.getUserId();
        final Object other$userId = other.getUserId();
        if (this$userId == null) {
            if (other$userId != null) {
                return false;
            }
        } else if (!this$userId.equals(other$userId)) {
            return false;
        }
        final Object this$serverId = this.getServerId();
        final Object other$serverId = other.getServerId();
        if (this$serverId == null) {
            if (other$serverId != null) {
                return false;
            }
        } else if (!this$serverId.equals(other$serverId)) {
            return false;
        }
        final Object this$currency = this.getCurrency();
        final Object other$currency = other.getCurrency();
        if (this$currency == null) {
            if (other$currency != null) {
                return false;
            }
        } else if (!this$currency.equals(other$currency)) {
            return false;
        }
        final Object this$money = this.getMoney();
        final Object other$money = other.getMoney();
        if (this$money == null) {
            if (other$money != null) {
                return false;
            }
        } else if (!this$money.equals(other$money)) {
            return false;
        }
        final Object this$tax = this.getTax();
        final Object other$tax = other.getTax();
        if (this$tax == null) {
            if (other$tax != null) {
                return false;
            }
        } else if (!this$tax.equals(other$tax)) {
            return false;
        }
        final Object this$realCurrency = this.getRealCurrency();
        final Object other$realCurrency = other.getRealCurrency();
        if (this$realCurrency == null) {
            if (other$realCurrency != null) {
                return false;
            }
        } else if (!this$realCurrency.equals(other$realCurrency)) {
            return false;
        }
        final Object this$localCurrency = this.getLocalCurrency();
        final Object other$localCurrency = other.getLocalCurrency();
        if (this$localCurrency == null) {
            if (other$localCurrency != null) {
                return false;
            }
        } else if (!this$localCurrency.equals(other$localCurrency)) {
            return false;
        }
        final Object this$localMoney = this.getLocalMoney();
        final Object other$localMoney = other.getLocalMoney();
        if (this$localMoney == null) {
            if (other$localMoney != null) {
                return false;
            }
        } else if (!this$localMoney.equals(other$localMoney)) {
            return false;
        }
        final Object this$realMoney = this.getRealMoney();
        final Object other$realMoney = other.getRealMoney();
        if (this$realMoney == null) {
            if (other$realMoney != null) {
                return false;
            }
        } else if (!this$realMoney.equals(other$realMoney)) {
            return false;
        }
        final Object this$localToRealRate = this.getLocalToRealRate();
        final Object other$localToRealRate = other.getLocalToRealRate();
        if (this$localToRealRate == null) {
            if (other$localToRealRate != null) {
                return false;
            }
        } else if (!this$localToRealRate.equals(other$localToRealRate)) {
            return false;
        }
        final Object this$couponMoney = this.getCouponMoney();
        final Object other$couponMoney = other.getCouponMoney();
        if (this$couponMoney == null) {
            if (other$couponMoney != null) {
                return false;
            }
        } else if (!this$couponMoney.equals(other$couponMoney)) {
            return false;
        }
        // Coin counts are compared as text, so '100' and '0100' differ here.
        final Object this$coin = this.getCoin();
        final Object other$coin = other.getCoin();
        if (this$coin == null) {
            if (other$coin != null) {
                return false;
            }
        } else if (!this$coin.equals(other$coin)) {
            return false;
        }
        final Object this$subCoin = this.getSubCoin();
        final Object other$subCoin = other.getSubCoin();
        if (this$subCoin == null) {
            if (other$subCoin != null) {
                return false;
            }
        } else if (!this$subCoin.equals(other$subCoin)) {
            return false;
        }
        final Object this$extraCoin = this.getExtraCoin();
        final Object other$extraCoin = other.getExtraCoin();
        if (this$extraCoin == null) {
            if (other$extraCoin != null) {
                return false;
            }
        } else if (!this$extraCoin.equals(other$extraCoin)) {
            return false;
        }
        // Order identifiers are one field among many: two log entries for the same orderId but
        // different states or amounts are not equal.
        final Object this$orderId = this.getOrderId();
        final Object other$orderId = other.getOrderId();
        if (this$orderId == null) {
            if (other$orderId != null) {
                return false;
            }
        } else if (!this$orderId.equals(other$orderId)) {
            return false;
        }
        final Object this$cpOrderId = this.getCpOrderId();
        final Object other$cpOrderId = other.getCpOrderId();
        if (this$cpOrderId == null) {
            if (other$cpOrderId != null) {
                return false;
            }
        } else if (!this$cpOrderId.equals(other$cpOrderId)) {
            return false;
        }
        final Object this$subCoinType = this.getSubCoinType();
        final Object other$subCoinType = other.getSubCoinType();
        if (this$subCoinType == null) {
            if (other$subCoinType != null) {
                return false;
            }
        } else if (!this$subCoinType.equals(other$subCoinType)) {
            return false;
        }
        final Object this$extraCoinType = this.getExtraCoinType();
        final Object other$extraCoinType = other.getExtraCoinType();
        if (this$extraCoinType == null) {
            if (other$extraCoinType != null) {
                return false;
            }
        } else if (!this$extraCoinType.equals(other$extraCoinType)) {
            return false;
        }
        final Object this$subCoinRatio = this.getSubCoinRatio();
        final Object other$subCoinRatio = other.getSubCoinRatio();
        if (this$subCoinRatio == null) {
            if (other$subCoinRatio != null) {
                return false;
            }
        } else if (!this$subCoinRatio.equals(other$subCoinRatio)) {
            return false;
        }
        final Object this$extraCoinRatio = this.getExtraCoinRatio();
        final Object other$extraCoinRatio = other.getExtraCoinRatio();
        if (this$extraCoinRatio == null) {
            if (other$extraCoinRatio != null) {
                return false;
            }
        } else if (!this$extraCoinRatio.equals(other$extraCoinRatio)) {
            return false;
        }
        final Object this$roleId = this.getRoleId();
        final Object other$roleId = other.getRoleId();
        if (this$roleId == null) {
            if (other$roleId != null) {
                return false;
            }
        } else if (!this$roleId.equals(other$roleId)) {
            return false;
        }
        final Object this$productId = this.getProductId();
        final Object other$productId = other.getProductId();
        if (this$productId == null) {
            if (other$productId != null) {
                return false;
            }
        } else if (!this$productId.equals(other$productId)) {
            return false;
        }
        final Object this$cpProductId = this.getCpProductId();
        final Object other$cpProductId = other.getCpProductId();
        if (this$cpProductId == null) {
            if (other$cpProductId != null) {
                return false;
            }
        } else if (!this$cpProductId.equals(other$cpProductId)) {
            return false;
        }
        final Object this$productCoin = this.getProductCoin();
        final Object other$productCoin = other.getProductCoin();
        if (this$productCoin == null) {
            if (other$productCoin != null) {
                return false;
            }
        } else if (!this$productCoin.equals(other$productCoin)) {
            return false;
        }
        final Object this$productType = this.getProductType();
        final Object other$productType = other.getProductType();
        if (this$productType == null) {
            if (other$productType != null) {
                return false;
            }
        } else if (!this$productType.equals(other$productType)) {
            return false;
        }
        final Object this$device = this.getDevice();
        final Object other$device = other.getDevice();
        if (this$device == null) {
            if (other$device != null) {
                return false;
            }
        } else if (!this$device.equals(other$device)) {
            return false;
        }
        final Object this$cmd = this.getCmd();
        final Object other$cmd = other.getCmd();
        if (this$cmd == null) {
            if (other$cmd != null) {
                return false;
            }
        } else if (!this$cmd.equals(other$cmd)) {
            return false;
        }
        final Object this$payType = this.getPayType();
        final Object other$payType = other.getPayType();
        if (this$payType == null) {
            if (other$payType != null) {
                return false;
            }
        } else if (!this$payType.equals(other$payType)) {
            return false;
        }
        final Object this$payChannel = this.getPayChannel();
        final Object other$payChannel = other.getPayChannel();
        if (this$payChannel == null) {
            if (other$payChannel != null) {
                return false;
            }
        } else if (!this$payChannel.equals(other$payChannel)) {
            return false;
        }
        final Object this$orderType = this.getOrderType();
        final Object other$orderType = other.getOrderType();
        if (this$orderType == null) {
            if (other$orderType != null) {
                return false;
            }
        } else if (!this$orderType.equals(other$orderType)) {
            return false;
        }
        final Object this$isTest = this.getIsTest();
        final Object other$isTest = other.getIsTest();
        if (this$isTest == null) {
            if (other$isTest != null) {
                return false;
            }
        } else if (!this$isTest.equals(other$isTest)) {
            return false;
        }
        // The signature string is compared verbatim like every other field.
        final Object this$sign = this.getSign();
        final Object other$sign = other.getSign();
        if (this$sign == null) {
            if (other$sign != null) {
                return false;
            }
        } else if (!this$sign.equals(other$sign)) {
            return false;
        }
        final Object this$callerIp = this.getCallerIp();
        final Object other$callerIp = other.getCallerIp();
        if (this$callerIp == null) {
            if (other$callerIp != null) {
                return false;
            }
        } else if (!this$callerIp.equals(other$callerIp)) {
            return false;
        }
        // State and, below, its description both take part, so snapshots of one order at two
        // stages of processing are unequal.
        final Object this$orderState = this.getOrderState();
        final Object other$orderState = other.getOrderState();
        if (this$orderState == null) {
            if (other$orderState != null) {
                return false;
            }
        } else if (!this$orderState.equals(other$orderState)) {
            return false;
        }
        final Object this$orderStateDescribe = this.getOrderStateDescribe();
        final Object other$orderStateDescribe = other.getOrderStateDescribe();
        if (this$orderStateDescribe == null) {
            if (other$orderStateDescribe != null) {
                return false;
            }
        } else if (!this$orderStateDescribe.equals(other$orderStateDescribe)) {
            return false;
        }
        final Object this$callType = this.getCallType();
        final Object other$callType = other.getCallType();
        if (this$callType == null) {
            if (other$callType != null) {
                return false;
            }
        } else if (!this$callType.equals(other$callType)) {
            return false;
        }
        final Object this$delFlag = this.getDelFlag();
        final Object other$delFlag = other.getDelFlag();
        if (this$delFlag == null) {
            if (other$delFlag != null) {
                return false;
            }
        } else if (!this$delFlag.equals(other$delFlag)) {
            return false;
        }
        // Reached only after every own field has matched.
        return true;
    }
    /**
     * Symmetry hook called from equals on the other object: returns true for any
     * GameDeliveryOrderLog, including subclasses. A subclass that adds compared state overrides
     * this to accept only its own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof GameDeliveryOrderLog;
    }
    /**
     * Folds the same fields as equals, in the same order, with null handled the same way, so equal
     * records always get equal hash codes, as HashMap and HashSet require. A field added to or
     * removed from equals must be added to or removed from here as well.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Seed 1. With every field null each step adds 43: 1*59+43 = 102, then 102*59+43 = 6061,
        // then 6061*59+43 = 357642, and so on through the remaining fields.
        int result = 1;
        final Object $Id = this.getId();
        // Null contributes 43 rather than 0 so it still shifts the result; a non-null value
        // contributes String.hashCode, e.g. an id of 'a' adds 97, giving 1*59+97 = 156 as the
        // running value.
        result = result * 59 + (($Id == null) ? 43 : $Id.hashCode());
        final Object $userId = this.getUserId();
        // int arithmetic wraps silently on overflow; after a few more steps the running value has
        // wrapped many times, which changes nothing about the equals contract.
        result = result * 59 + (($userId == null) ? 43 : $userId.hashCode());
        final Object $serverId = this.getServerId();
        result = result * 59 + (($serverId == null) ? 43 : $serverId.hashCode());
        final Object $currency = this.getCurrency();
        result = result * 59 + (($currency == null) ? 43 : $currency.hashCode());
        final Object $money = this.getMoney();
        result = result * 59 + (($money == null) ? 43 : $money.hashCode());
        final Object $tax = this.getTax();
        result = result * 59 + (($tax == null) ? 43 : $tax.hashCode());
        final Object $realCurrency = this.getRealCurrency();
        result = result * 59 + (($realCurrency == null) ? 43 : $realCurrency.hashCode());
        final Object $localCurrency = this.getLocalCurrency();
        result = result * 59 + (($localCurrency == null) ? 43 : $localCurrency.hashCode());
        final Object $localMoney = this.getLocalMoney();
        result = result * 59 + (($localMoney == null) ? 43 : $localMoney.hashCode());
        final Object $realMoney = this.getRealMoney();
        result = result * 59 + (($realMoney == null) ? 43 : $realMoney.hashCode());
        final Object $localToRealRate = this.getLocalToRealRate();
        result = result * 59 + (($localToRealRate == null) ? 43 : $localToRealRate.hashCode());
        final Object $couponMoney = this.getCouponMoney();
        result = result * 59 + (($couponMoney == null) ? 43 : $couponMoney.hashCode());
        final Object $coin = this.getCoin();
        result = result * 59 + (($coin == null) ? 43 : $coin.hashCode());
        final Object $subCoin = this.getSubCoin();
        result = result * 59 + (($subCoin == null) ? 43 : $subCoin.hashCode());
        final Object $extraCoin = this.getExtraCoin();
        result = result * 59 + (($extraCoin == null) ? 43 : $extraCoin.hashCode());
        final Object $orderId = this.getOrderId();
        // orderId feeds in at the same position it holds in equals; the order of steps decides the
        // final number, so reordering lines here alters every hash without breaking correctness.
        result = result * 59 + (($orderId == null) ? 43 : $orderId.hashCode());
        final Object $cpOrderId = this.getCpOrderId();
        result = result * 59 + (($cpOrderId == null) ? 43 : $cpOrderId.hashCode());
        final Object $subCoinType = this.getSubCoinType();
        result = result * 59 + (($subCoinType == null) ? 43 : $subCoinType.hashCode());
        final Object $extraCoinType = this.getExtraCoinType();
        result = result * 59 + (($extraCoinType == null) ? 43 : $extraCoinType.hashCode());
        final Object $subCoinRatio = this.getSubCoinRatio();
        result = result * 59 + (($subCoinRatio == null) ? 43 : $subCoinRatio.hashCode());
        final Object $extraCoinRatio = this.getExtraCoinRatio();
        result = result * 59 + (($extraCoinRatio == null) ? 43 : $extraCoinRatio.hashCode());
        final Object $roleId = this.getRoleId();
        result = result * 59 + (($roleId == null) ? 43 : $roleId.hashCode());
        final Object $productId = this.getProductId();
        result = result * 59 + (($productId == null) ? 43 : $productId.hashCode());
        final Object $cpProductId = this.getCpProductId();
        result = result * 59 + (($cpProductId == null) ? 43 : $cpProductId.hashCode());
        final Object $productCoin = this.getProductCoin();
        result = result * 59 + (($productCoin == null) ? 43 : $productCoin.hashCode());
        final Object $productType = this.getProductType();
        result = result * 59 + (($productType == null) ? 43 : $productType.hashCode());
        final Object $device = this.getDevice();
        result = result * 59 + (($device == null) ? 43 : $device.hashCode());
        final Object $cmd = this.getCmd();
        result = result * 59 + (($cmd == null) ? 43 : $cmd.hashCode());
        final Object $payType = this.getPayType();
        result = result * 59 + (($payType == null) ? 43 : $payType.hashCode());
        final Object $payChannel = this.getPayChannel();
        result = result * 59 + (($payChannel == null) ? 43 : $payChannel.hashCode());
        final Object $orderType = this.getOrderType();
        result = result * 59 + (($orderType == null) ? 43 : $orderType.hashCode());
        final Object $isTest = this.getIsTest();
        result = result * 59 + (($isTest == null) ? 43 : $isTest.hashCode());
        final Object $sign = this.getSign();
        result = result * 59 + (($sign == null) ? 43 : $sign.hashCode());
        final Object $callerIp = this.getCallerIp();
        result = result * 59 + (($callerIp == null) ? 43 : $callerIp.hashCode());
        final Object $orderState = this.getOrderState();
        result = result * 59 + (($orderState == null) ? 43 : $orderState.hashCode());
        final Object $orderStateDescribe = this.getOrderStateDescribe();
        result = result * 59 + (($orderStateDescribe == null) ? 43 : $orderStateDescribe.hashCode());
        final Object $callType = this.getCallType();
        result = result * 59 + (($callType == null) ? 43 : $callType.hashCode());
        final Object $delFlag = this.getDelFlag();
        result = result * 59 + (($delFlag == null) ? 43 : $delFlag.hashCode());
        // Can be negative after wrapping; that is a valid hash code.
        return result;
    }
    /**
     * Builds GameDeliveryOrderLog(Id=..., userId=..., ...) from every getter in declaration order;
     * string concatenation prints a null field as the word null. Inherited BaseEntity fields do
     * not appear.
     */
    @Override
    public String toString() {
        // For a record where only orderId is set to A1, the text begins
        // GameDeliveryOrderLog(Id=null, userId=null, and shows orderId=A1 between extraCoin=null
        // and cpOrderId=null. The sign and callerIp values appear in the output as well.
        return "GameDeliveryOrderLog(Id=" + this.getId() + ", userId=" + this.getUserId() + ", serverId=" + this.getServerId() + ", currency=" + this.getCurrency() + ", money=" + this.getMoney() + ", tax=" + this.getTax() + ", realCurrency=" + this.getRealCurrency() + ", localCurrency=" + this.getLocalCurrency() + ", localMoney=" + this.getLocalMoney() + ", realMoney=" + this.getRealMoney() + ", localToRealRate=" + this.getLocalToRealRate() + ", couponMoney=" + this.getCouponMoney() + ", coin=" + this.getCoin() + ", subCoin=" + this.getSubCoin() + ", extraCoin=" + this.getExtraCoin() + ", orderId=" + this.getOrderId() + ", cpOrderId=" + this.getCpOrderId() + ", subCoinType=" + this.getSubCoinType() + ", extraCoinType=" + this.getExtraCoinType() + ", subCoinRatio=" + this.getSubCoinRatio() + ", extraCoinRatio=" + this.getExtraCoinRatio() + ", roleId=" + this.getRoleId() + ", productId=" + this.getProductId() + ", cpProductId=" + this.getCpProductId() + ", productCoin=" + this.getProductCoin() + ", productType=" + this.getProductType() + ", device=" + this.getDevice() + ", cmd=" + this.getCmd() + ", payType=" + this.getPayType() + ", payChannel=" + this.getPayChannel() + ", orderType=" + this.getOrderType() + ", isTest=" + this.getIsTest() + ", sign=" + this.getSign() + ", callerIp=" + this.getCallerIp() + ", orderState=" + this.getOrderState() + ", orderStateDescribe=" + this.getOrderStateDescribe() + ", callType=" + this.getCallType() + ", delFlag=" + this.getDelFlag() + ")";
    }
}
