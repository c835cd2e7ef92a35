/*
 * Declares one shipment-order call that takes the HTTP request and a SendOutGoods37PO order and
 * returns a SendOutGoods37VO result.
 */
package com.ruoyi.foreign.service.sendoutgoods;

import com.ruoyi.foreign.domain.po.sendoutgoods.SendOutGoods37PO;
import com.ruoyi.foreign.domain.vo.sendoutgoods.SendOutGoods37VO;

import javax.servlet.http.HttpServletRequest;

//发货下单
public interface ISendOutGoods37Service {
    SendOutGoods37VO sendOutGoodsCall37(HttpServletRequest request, SendOutGoods37PO sendOutGoods37PO);//发货下单
}
