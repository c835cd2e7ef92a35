/*
 * Declares the return-order (send back for recycling) call, which takes the order data and HTTP
 * request and returns an OverseasServer37VO.
 */
package com.ruoyi.foreign.service.sendoutgoods;

import com.ruoyi.foreign.domain.po.sendoutgoods.RefundGoods37PO;
import com.ruoyi.foreign.domain.vo.OverseasServer37VO;

import javax.servlet.http.HttpServletRequest;

//退货下单(寄回收)
public interface IReturnGoods37Service {
    OverseasServer37VO refundGoods37(RefundGoods37PO refundGoods37PO, HttpServletRequest request);//退货下单(寄回收)
}
