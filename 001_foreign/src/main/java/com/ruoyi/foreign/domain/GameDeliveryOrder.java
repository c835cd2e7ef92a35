/*
 * Holds one game delivery order as a mutable bean: the partner platform's order identity, the
 * game-side order with its server and role data, the amount, the product type, the test flag, the
 * caller IP, the processing state and a delivery note, plus a delete flag and an extra expand
 * field. Every field is private and is reached only through a plain getter and setter, with no
 * checks in between. Most fields carry an @Excel column label; Id, delFlag and orderExpand do not.
 * equals, hashCode and toString each walk all 26 of the class's own fields in a fixed order. None
 * of them reads the fields inherited from BaseEntity, so two orders that differ only in those
 * fields compare equal and hash alike.
 */
package com.ruoyi.foreign.domain;

import com.ruoyi.common.core.annotation.Excel;
import com.ruoyi.common.core.web.domain.BaseEntity;

import java.math.BigDecimal;

public class GameDeliveryOrder extends BaseEntity {
    /**
     * Fixed at 1 so the serialized form keeps the same version id across recompiles; changing it
     * makes older serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private Long Id;
    @Excel(name = "联运商")
    private String orderPid;
    @Excel(name = "游戏ID")
    private String orderGid;
    @Excel(name = "Unix时间戳")
    private String orderTime;
    @Excel(name = "校验令牌")
    private String orderSign;
    @Excel(name = "联运平台订单ID")
    private String orderOid;
    @Excel(name = "CP订单ID")
    private String orderDoid;
    @Excel(name = "CP游戏服ID")
    private String orderDsid;
    @Excel(name = "CP扩展回调参数")
    private String orderDext;
    @Excel(name = "CP角色ID")
    private String orderDrid;
    @Excel(name = "CP角色名")
    private String orderDrname;
    @Excel(name = "CP角色等级")
    private String orderDrlevel = "";
    @Excel(name = "用户UID")
    private String orderUid;
    @Excel(name = "金额")
    private BigDecimal orderMoney;
    @Excel(name = "游戏")
    private Integer orderCoin;
    @Excel(name = "简单的备注")
    private String orderRemark;
    @Excel(name = "平台应用标识")
    private String orderPaid;
    @Excel(name = "商品类型(1:订阅商品 2:H5直购礼包)")
    private String orderDtype;
    @Excel(name = "订阅截至时间戳(秒)")
    private String orderDendtime;
    @Excel(name = "订单类型(0正常订单 1测试订单)")
    private String orderIstest;
    @Excel(name = "调用方ip地址")
    private String callerIp;
    @Excel(name = "状态")
    private String orderState;
    @Excel(name = "状态描述")
    private String orderStateDescribe;
    @Excel(name = "发货简述")
    private String sendOutGoodsSketch;
    private String delFlag;
    /**
     * Unlabelled extra field. It is the last field equals checks, and its result decides the
     * return value once all the earlier fields have matched.
     */
    private String orderExpand;

    public Long getId() {
        return this.Id;
    }

    public String getOrderPid() {
        return this.orderPid;
    }

    public String getOrderGid() {
        return this.orderGid;
    }

    public String getOrderTime() {
        return this.orderTime;
    }

    public String getOrderSign() {
        return this.orderSign;
    }

    public String getOrderOid() {
        return this.orderOid;
    }

    public String getOrderDoid() {
        return this.orderDoid;
    }

    public String getOrderDsid() {
        return this.orderDsid;
    }

    public String getOrderDext() {
        return this.orderDext;
    }

    public String getOrderDrid() {
        return this.orderDrid;
    }

    public String getOrderDrname() {
        return this.orderDrname;
    }

    public String getOrderDrlevel() {
        return this.orderDrlevel;
    }

    public String getOrderUid() {
        return this.orderUid;
    }

    public BigDecimal getOrderMoney() {
        return this.orderMoney;
    }

    public Integer getOrderCoin() {
        return this.orderCoin;
    }

    public String getOrderRemark() {
        return this.orderRemark;
    }

    public String getOrderPaid() {
        return this.orderPaid;
    }

    public String getOrderDtype() {
        return this.orderDtype;
    }

    public String getOrderDendtime() {
        return this.orderDendtime;
    }

    public String getOrderIstest() {
        return this.orderIstest;
    }

    public String getCallerIp() {
        return this.callerIp;
    }

    public String getOrderState() {
        return this.orderState;
    }

    public String getOrderStateDescribe() {
        return this.orderStateDescribe;
    }

    public String getSendOutGoodsSketch() {
        return this.sendOutGoodsSketch;
    }

    public String getDelFlag() {
        return this.delFlag;
    }

    public String getOrderExpand() {
        return this.orderExpand;
    }

    /**
     * This and every other setter stores the argument directly, with no null check or validation.
     * Any field, including orderDrlevel, can therefore be set to null after construction.
     */
    public void setId(final Long Id) {
        this.Id = Id;
    }

    public void setOrderPid(final String orderPid) {
        this.orderPid = orderPid;
    }

    public void setOrderGid(final String orderGid) {
        this.orderGid = orderGid;
    }

    public void setOrderTime(final String orderTime) {
        this.orderTime = orderTime;
    }

    public void setOrderSign(final String orderSign) {
        this.orderSign = orderSign;
    }

    public void setOrderOid(final String orderOid) {
        this.orderOid = orderOid;
    }

    public void setOrderDoid(final String orderDoid) {
        this.orderDoid = orderDoid;
    }

    public void setOrderDsid(final String orderDsid) {
        this.orderDsid = orderDsid;
    }

    public void setOrderDext(final String orderDext) {
        this.orderDext = orderDext;
    }

    public void setOrderDrid(final String orderDrid) {
        this.orderDrid = orderDrid;
    }

    public void setOrderDrname(final String orderDrname) {
        this.orderDrname = orderDrname;
    }

    /**
     * Passing null here replaces the "" default, which changes both the equals outcome and the
     * hashCode contribution for this field (43 instead of 0).
     */
    public void setOrderDrlevel(final String orderDrlevel) {
        this.orderDrlevel = orderDrlevel;
    }

    public void setOrderUid(final String orderUid) {
        this.orderUid = orderUid;
    }

    public void setOrderMoney(final BigDecimal orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setOrderCoin(final Integer orderCoin) {
        this.orderCoin = orderCoin;
    }

    public void setOrderRemark(final String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public void setOrderPaid(final String orderPaid) {
        this.orderPaid = orderPaid;
    }

    public void setOrderDtype(final String orderDtype) {
        this.orderDtype = orderDtype;
    }

    public void setOrderDendtime(final String orderDendtime) {
        this.orderDendtime = orderDendtime;
    }

    public void setOrderIstest(final String orderIstest) {
        this.orderIstest = orderIstest;
    }

    public void setCallerIp(final String callerIp) {
        this.callerIp = callerIp;
    }

    public void setOrderState(final String orderState) {
        this.orderState = orderState;
    }

    public void setOrderStateDescribe(final String orderStateDescribe) {
        this.orderStateDescribe = orderStateDescribe;
    }

    public void setSendOutGoodsSketch(final String sendOutGoodsSketch) {
        this.sendOutGoodsSketch = sendOutGoodsSketch;
    }

    public void setDelFlag(final String delFlag) {
        this.delFlag = delFlag;
    }

    public void setOrderExpand(final String orderExpand) {
        this.orderExpand = orderExpand;
    }

    /**
     * Returns true only when the other object is a GameDeliveryOrder that accepts the comparison
     * through canEqual and every one of the 26 fields matches. Two nulls count as a match, and
     * null against a value does not. The checks run Id, orderCoin, then the rest in declaration
     * order, and the first mismatch returns false right away.
     */
    @Override
    public boolean equals(final Object o) {
        // Same reference: true without reading any field.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without throwing.
        if (!(o instanceof GameDeliveryOrder)) {
            return false;
        }
        final GameDeliveryOrder other = (GameDeliveryOrder) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // require its own type then refuses a plain GameDeliveryOrder in both directions, which
        // keeps equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$Id = this.getId();
        final Object other$Id = other.getId();
        // Each labelled block follows one pattern: break out of it, moving on to the next field,
        // when both values are null or when this value equals the other's; otherwise fall through
        // to return false. For example, an Id of 5 against null reaches the else-if,
        // Long.equals(null) is false, and equals returns false.
        checkId: {
            if (this$Id == null) {
                if (other$Id == null) {
                    break checkId;
                }
            }
            else if (this$Id.equals(other$Id)) {
                break checkId;
            }
            return false;
        }
        final Object this$orderCoin = this.getOrderCoin();
        final Object other$orderCoin = other.getOrderCoin();
        checkOrderCoin: {
            if (this$orderCoin == null) {
                if (other$orderCoin == null) {
                    break checkOrderCoin;
                }
            }
            else if (this$orderCoin.equals(other$orderCoin)) {
                break checkOrderCoin;
            }
            return false;
        }
        final Object this$orderPid = this.getOrderPid();
        final Object other$orderPid = other.getOrderPid();
        checkOrderPid: {
            if (this$orderPid == null) {
                if (other$orderPid == null) {
                    break checkOrderPid;
                }
            }
            else if (this$orderPid.equals(other$orderPid)) {
                break checkOrderPid;
            }
            return false;
        }
        final Object this$orderGid = this.getOrderGid();
        final Object other$orderGid = other.getOrderGid();
        checkOrderGid: {
            if (this$orderGid == null) {
                if (other$orderGid == null) {
                    break checkOrderGid;
                }
            }
            else if (this$orderGid.equals(other$orderGid)) {
                break checkOrderGid;
            }
            return false;
        }
        final Object this$orderTime = this.getOrderTime();
        final Object other$orderTime = other.getOrderTime();
        checkOrderTime: {
            if (this$orderTime == null) {
                if (other$orderTime == null) {
                    break checkOrderTime;
                }
            }
            else if (this$orderTime.equals(other$orderTime)) {
                break checkOrderTime;
            }
            return false;
        }
        final Object this$orderSign = this.getOrderSign();
        final Object other$orderSign = other.getOrderSign();
        checkOrderSign: {
            if (this$orderSign == null) {
                if (other$orderSign == null) {
                    break checkOrderSign;
                }
            }
            else if (this$orderSign.equals(other$orderSign)) {
                break checkOrderSign;
            }
            return false;
        }
        final Object this$orderOid = this.getOrderOid();
        final Object other$orderOid = other.getOrderOid();
        checkOrderOid: {
            if (this$orderOid == null) {
                if (other$orderOid == null) {
                    break checkOrderOid;
                }
            }
            else if (this$orderOid.equals(other$orderOid)) {
                break checkOrderOid;
            }
            return false;
        }
        final Object this$orderDoid = this.getOrderDoid();
        final Object other$orderDoid = other.getOrderDoid();
        checkOrderDoid: {
            if (this$orderDoid == null) {
                if (other$orderDoid == null) {
                    break checkOrderDoid;
                }
            }
            else if (this$orderDoid.equals(other$orderDoid)) {
                break checkOrderDoid;
            }
            return false;
        }
        final Object this$orderDsid = this.getOrderDsid();
        final Object other$orderDsid = other.getOrderDsid();
        checkOrderDsid: {
            if (this$orderDsid == null) {
                if (other$orderDsid == null) {
                    break checkOrderDsid;
                }
            }
            else if (this$orderDsid.equals(other$orderDsid)) {
                break checkOrderDsid;
            }
            return false;
        }
        final Object this$orderDext = this.getOrderDext();
        final Object other$orderDext = other.getOrderDext();
        checkOrderDext: {
            if (this$orderDext == null) {
                if (other$orderDext == null) {
                    break checkOrderDext;
                }
            }
            else if (this$orderDext.equals(other$orderDext)) {
                break checkOrderDext;
            }
            return false;
        }
        final Object this$orderDrid = this.getOrderDrid();
        final Object other$orderDrid = other.getOrderDrid();
        checkOrderDrid: {
            if (this$orderDrid == null) {
                if (other$orderDrid == null) {
                    break checkOrderDrid;
                }
            }
            else if (this$orderDrid.equals(other$orderDrid)) {
                break checkOrderDrid;
            }
            return false;
        }
        final Object this$orderDrname = this.getOrderDrname();
        final Object other$orderDrname = other.getOrderDrname();
        checkOrderDrname: {
            if (this$orderDrname == null) {
                if (other$orderDrname == null) {
                    break checkOrderDrname;
                }
            }
            else if (this$orderDrname.equals(other$orderDrname)) {
                break checkOrderDrname;
            }
            return false;
        }
        final Object this$orderDrlevel = this.getOrderDrlevel();
        final Object other$orderDrlevel = other.getOrderDrlevel();
        checkOrderDrlevel: {
            if (this$orderDrlevel == null) {
                if (other$orderDrlevel == null) {
                    break checkOrderDrlevel;
                }
            }
            else if (this$orderDrlevel.equals(other$orderDrlevel)) {
                break checkOrderDrlevel;
            }
            return false;
        }
        final Object this$orderUid = this.getOrderUid();
        final Object other$orderUid = other.getOrderUid();
        checkOrderUid: {
            if (this$orderUid == null) {
                if (other$orderUid == null) {
                    break checkOrderUid;
                }
            }
            else if (this$orderUid.equals(other$orderUid)) {
                break checkOrderUid;
            }
            return false;
        }
        // Relies on BigDecimal.equals, so 1.0 and 1.00 fail this check and end the comparison with
        // false.
        final Object this$orderMoney = this.getOrderMoney();
        final Object other$orderMoney = other.getOrderMoney();
        checkOrderMoney: {
            if (this$orderMoney == null) {
                if (other$orderMoney == null) {
                    break checkOrderMoney;
                }
            }
            else if (this$orderMoney.equals(other$orderMoney)) {
                break checkOrderMoney;
            }
            return false;
        }
        final Object this$orderRemark = this.getOrderRemark();
        final Object other$orderRemark = other.getOrderRemark();
        checkOrderRemark: {
            if (this$orderRemark == null) {
                if (other$orderRemark == null) {
                    break checkOrderRemark;
                }
            }
            else if (this$orderRemark.equals(other$orderRemark)) {
                break checkOrderRemark;
            }
            return false;
        }
        final Object this$orderPaid = this.getOrderPaid();
        final Object other$orderPaid = other.getOrderPaid();
        checkOrderPaid: {
            if (this$orderPaid == null) {
                if (other$orderPaid == null) {
                    break checkOrderPaid;
                }
            }
            else if (this$orderPaid.equals(other$orderPaid)) {
                break checkOrderPaid;
            }
            return false;
        }
        final Object this$orderDtype = this.getOrderDtype();
        final Object other$orderDtype = other.getOrderDtype();
        checkOrderDtype: {
            if (this$orderDtype == null) {
                if (other$orderDtype == null) {
                    break checkOrderDtype;
                }
            }
            else if (this$orderDtype.equals(other$orderDtype)) {
                break checkOrderDtype;
            }
            return false;
        }
        final Object this$orderDendtime = this.getOrderDendtime();
        final Object other$orderDendtime = other.getOrderDendtime();
        checkOrderDendtime: {
            if (this$orderDendtime == null) {
                if (other$orderDendtime == null) {
                    break checkOrderDendtime;
                }
            }
            else if (this$orderDendtime.equals(other$orderDendtime)) {
                break checkOrderDendtime;
            }
            return false;
        }
        final Object this$orderIstest = this.getOrderIstest();
        final Object other$orderIstest = other.getOrderIstest();
        checkOrderIstest: {
            if (this$orderIstest == null) {
                if (other$orderIstest == null) {
                    break checkOrderIstest;
                }
            }
            else if (this$orderIstest.equals(other$orderIstest)) {
                break checkOrderIstest;
            }
            return false;
        }
        final Object this$callerIp = this.getCallerIp();
        final Object other$callerIp = other.getCallerIp();
        checkCallerIp: {
            if (this$callerIp == null) {
                if (other$callerIp == null) {
                    break checkCallerIp;
                }
            }
            else if (this$callerIp.equals(other$callerIp)) {
                break checkCallerIp;
            }
            return false;
        }
        final Object this$orderState = this.getOrderState();
        final Object other$orderState = other.getOrderState();
        checkOrderState: {
            if (this$orderState == null) {
                if (other$orderState == null) {
                    break checkOrderState;
                }
            }
            else if (this$orderState.equals(other$orderState)) {
                break checkOrderState;
            }
            return false;
        }
        final Object this$orderStateDescribe = this.getOrderStateDescribe();
        final Object other$orderStateDescribe = other.getOrderStateDescribe();
        checkOrderStateDescribe: {
            if (this$orderStateDescribe == null) {
                if (other$orderStateDescribe == null) {
                    break checkOrderStateDescribe;
                }
            }
            else if (this$orderStateDescribe.equals(other$orderStateDescribe)) {
                break checkOrderStateDescribe;
            }
            return false;
        }
        final Object this$sendOutGoodsSketch = this.getSendOutGoodsSketch();
        final Object other$sendOutGoodsSketch = other.getSendOutGoodsSketch();
        checkSendOutGoodsSketch: {
            if (this$sendOutGoodsSketch == null) {
                if (other$sendOutGoodsSketch == null) {
                    break checkSendOutGoodsSketch;
                }
            }
            else if (this$sendOutGoodsSketch.equals(other$sendOutGoodsSketch)) {
                break checkSendOutGoodsSketch;
            }
            return false;
        }
        final Object this$delFlag = this.getDelFlag();
        final Object other$delFlag = other.getDelFlag();
        checkDelFlag: {
            if (this$delFlag == null) {
                if (other$delFlag == null) {
                    break checkDelFlag;
                }
            }
            else if (this$delFlag.equals(other$delFlag)) {
                break checkDelFlag;
            }
            return false;
        }
        // The final field drops the labelled block and returns the result of its own comparison,
        // because no later check remains.
        final Object this$orderExpand = this.getOrderExpand();
        final Object other$orderExpand = other.getOrderExpand();
        if (this$orderExpand == null) {
            if (other$orderExpand == null) {
                return true;
            }
        }
        else if (this$orderExpand.equals(other$orderExpand)) {
            return true;
        }
        return false;
    }

    /**
     * Hook used by equals. A subclass that adds fields is expected to override it to test for its
     * own type, so that a plain instance cannot be equal to it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof GameDeliveryOrder;
    }

    /**
     * Folds the same 26 fields that equals compares, in the same order, so equal orders always
     * give equal hashes. Each step multiplies the running value by 59 and adds the field's hash,
     * or 43 for null; int overflow wraps around silently.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Worked start: with Id and orderCoin both null, the result goes from 1 to 1*59+43 = 102,
        // then to 102*59+43 = 6061 before orderPid is added.
        int result = 1;
        final Object $Id = this.getId();
        result = result * 59 + (($Id == null) ? 43 : $Id.hashCode());
        final Object $orderCoin = this.getOrderCoin();
        result = result * 59 + (($orderCoin == null) ? 43 : $orderCoin.hashCode());
        final Object $orderPid = this.getOrderPid();
        result = result * 59 + (($orderPid == null) ? 43 : $orderPid.hashCode());
        final Object $orderGid = this.getOrderGid();
        result = result * 59 + (($orderGid == null) ? 43 : $orderGid.hashCode());
        final Object $orderTime = this.getOrderTime();
        result = result * 59 + (($orderTime == null) ? 43 : $orderTime.hashCode());
        final Object $orderSign = this.getOrderSign();
        result = result * 59 + (($orderSign == null) ? 43 : $orderSign.hashCode());
        final Object $orderOid = this.getOrderOid();
        result = result * 59 + (($orderOid == null) ? 43 : $orderOid.hashCode());
        final Object $orderDoid = this.getOrderDoid();
        result = result * 59 + (($orderDoid == null) ? 43 : $orderDoid.hashCode());
        final Object $orderDsid = this.getOrderDsid();
        result = result * 59 + (($orderDsid == null) ? 43 : $orderDsid.hashCode());
        final Object $orderDext = this.getOrderDext();
        result = result * 59 + (($orderDext == null) ? 43 : $orderDext.hashCode());
        final Object $orderDrid = this.getOrderDrid();
        result = result * 59 + (($orderDrid == null) ? 43 : $orderDrid.hashCode());
        final Object $orderDrname = this.getOrderDrname();
        result = result * 59 + (($orderDrname == null) ? 43 : $orderDrname.hashCode());
        // The default "" hashes to 0, so an untouched level adds nothing at this step beyond the
        // multiply by 59.
        final Object $orderDrlevel = this.getOrderDrlevel();
        result = result * 59 + (($orderDrlevel == null) ? 43 : $orderDrlevel.hashCode());
        final Object $orderUid = this.getOrderUid();
        result = result * 59 + (($orderUid == null) ? 43 : $orderUid.hashCode());
        // BigDecimal.hashCode depends on scale, matching how equals treats the amount, so 2.5 and
        // 2.50 usually hash differently.
        final Object $orderMoney = this.getOrderMoney();
        result = result * 59 + (($orderMoney == null) ? 43 : $orderMoney.hashCode());
        final Object $orderRemark = this.getOrderRemark();
        result = result * 59 + (($orderRemark == null) ? 43 : $orderRemark.hashCode());
        final Object $orderPaid = this.getOrderPaid();
        result = result * 59 + (($orderPaid == null) ? 43 : $orderPaid.hashCode());
        final Object $orderDtype = this.getOrderDtype();
        result = result * 59 + (($orderDtype == null) ? 43 : $orderDtype.hashCode());
        final Object $orderDendtime = this.getOrderDendtime();
        result = result * 59 + (($orderDendtime == null) ? 43 : $orderDendtime.hashCode());
        final Object $orderIstest = this.getOrderIstest();
        result = result * 59 + (($orderIstest == null) ? 43 : $orderIstest.hashCode());
        final Object $callerIp = this.getCallerIp();
        result = result * 59 + (($callerIp == null) ? 43 : $callerIp.hashCode());
        final Object $orderState = this.getOrderState();
        result = result * 59 + (($orderState == null) ? 43 : $orderState.hashCode());
        final Object $orderStateDescribe = this.getOrderStateDescribe();
        result = result * 59 + (($orderStateDescribe == null) ? 43 : $orderStateDescribe.hashCode());
        final Object $sendOutGoodsSketch = this.getSendOutGoodsSketch();
        result = result * 59 + (($sendOutGoodsSketch == null) ? 43 : $sendOutGoodsSketch.hashCode());
        final Object $delFlag = this.getDelFlag();
        result = result * 59 + (($delFlag == null) ? 43 : $delFlag.hashCode());
        final Object $orderExpand = this.getOrderExpand();
        result = result * 59 + (($orderExpand == null) ? 43 : $orderExpand.hashCode());
        return result;
    }

    /**
     * Builds one line listing all 26 fields by name, in declaration order. String concatenation
     * prints null fields as the text "null", and fields inherited from BaseEntity are not
     * included.
     */
    @Override
    public String toString() {
        return "GameDeliveryOrder(Id=" + this.getId() + ", orderPid=" + this.getOrderPid() + ", orderGid=" + this.getOrderGid() + ", orderTime=" + this.getOrderTime() + ", orderSign=" + this.getOrderSign() + ", orderOid=" + this.getOrderOid() + ", orderDoid=" + this.getOrderDoid() + ", orderDsid=" + this.getOrderDsid() + ", orderDext=" + this.getOrderDext() + ", orderDrid=" + this.getOrderDrid() + ", orderDrname=" + this.getOrderDrname() + ", orderDrlevel=" + this.getOrderDrlevel() + ", orderUid=" + this.getOrderUid() + ", orderMoney=" + this.getOrderMoney() + ", orderCoin=" + this.getOrderCoin() + ", orderRemark=" + this.getOrderRemark() + ", orderPaid=" + this.getOrderPaid() + ", orderDtype=" + this.getOrderDtype() + ", orderDendtime=" + this.getOrderDendtime() + ", orderIstest=" + this.getOrderIstest() + ", callerIp=" + this.getCallerIp() + ", orderState=" + this.getOrderState() + ", orderStateDescribe=" + this.getOrderStateDescribe() + ", sendOutGoodsSketch=" + this.getSendOutGoodsSketch() + ", delFlag=" + this.getDelFlag() + ", orderExpand=" + this.getOrderExpand() + ")";
    }
}
