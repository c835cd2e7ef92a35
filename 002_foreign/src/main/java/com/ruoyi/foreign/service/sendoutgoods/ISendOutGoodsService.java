/*
 * Declares one shipment-order call that takes the HTTP request and a SendOutGoodsPO order and
 * returns a SendOutGoodsLeopardVO result.
 */
package com.ruoyi.foreign.service.sendoutgoods;

import com.ruoyi.foreign.domain.po.sendoutgoods.SendOutGoodsPO;
import com.ruoyi.foreign.domain.vo.sendoutgoods.SendOutGoodsLeopardVO;

import javax.servlet.http.HttpServletRequest;

//发货下单
public interface ISendOutGoodsService {
    SendOutGoodsLeopardVO sendOutGoodsCall(HttpServletRequest request, SendOutGoodsPO sendOutGoodsPO);//发货下单
}
