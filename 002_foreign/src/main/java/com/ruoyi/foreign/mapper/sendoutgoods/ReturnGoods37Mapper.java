/*
 * Persistence for refund delivery: look up an existing refund from an OrderDoesItExistPO, delete
 * refund rows by order id, and insert a refund record and its log entry.
 */
package com.ruoyi.foreign.mapper.sendoutgoods;

import com.ruoyi.foreign.domain.GameDeliveryOrderRefund;
import com.ruoyi.foreign.domain.GameDeliveryOrderRefundLog;
import com.ruoyi.foreign.domain.po.sendoutgoods.OrderDoesItExistPO;

import org.apache.ibatis.annotations.Param;

public interface ReturnGoods37Mapper {
    /**
     * 退款订单是否已存在
     *
     * @param orderDoesItExistPO
     * @return
     */
    public GameDeliveryOrderRefund orderRefundDoesItExist(@Param("orderDoesItExistPO") OrderDoesItExistPO orderDoesItExistPO);

    /**
     * 根据渠道订单号删除重复记录
     *
     * @param orderId
     * @return
     */
    public Integer deleteOrderRefund(@Param("orderId") String orderId);

    /**
     * 订单发货记录
     * @param gameDeliveryOrderRefund
     * @return
     */
    public Integer insertGameDeliveryOrderRefund(GameDeliveryOrderRefund gameDeliveryOrderRefund);

    /**
     * 订单发货日志记录
     * @param gameDeliveryOrderRefundLog
     * @return
     */
    public Integer insertGameDeliveryOrderRefundLog(GameDeliveryOrderRefundLog gameDeliveryOrderRefundLog);
}
