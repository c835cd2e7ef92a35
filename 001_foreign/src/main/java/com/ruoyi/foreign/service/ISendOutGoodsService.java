package com.ruoyi.foreign.service;

import com.ruoyi.foreign.domain.po.sendoutgoods.AdvertPO;
import com.ruoyi.foreign.domain.po.sendoutgoods.IosRefundPO;
import com.ruoyi.foreign.domain.po.sendoutgoods.SendOutGoodsPO;
import com.ruoyi.foreign.domain.po.sendoutgoods.SendOutGoodsXuYangPO;
import com.ruoyi.foreign.domain.vo.sendoutgoods.AdvertVO;
import com.ruoyi.foreign.domain.vo.sendoutgoods.IosRefundVO;
import com.ruoyi.foreign.domain.vo.sendoutgoods.SendOutGoodsVO;
import com.ruoyi.foreign.domain.vo.sendoutgoods.SendOutGoodsXuYangVO;

import javax.servlet.http.HttpServletRequest;

/**
 * @description: 物品发放 service 接口
 */
public interface ISendOutGoodsService {

    /**
     * 第一版活动充值订单回调
     * @param request 获取IP
     * @param sendOutGoodsPO 数据
     * @return 物品发放结果
     */
    SendOutGoodsVO sendOutGoodsCall(HttpServletRequest request, SendOutGoodsPO sendOutGoodsPO);


    /**
     * 渠道物品发放
     * @param request              获取IP
     * @param sendOutGoodsXuYangPO 数据
     * @return 物品发放成功与失败
     */
    SendOutGoodsXuYangVO sendOutGoodsCallXuYang(HttpServletRequest request, SendOutGoodsXuYangPO sendOutGoodsXuYangPO);


    /**
     * iOS渠道退款接口
     * @param request          获取IP
     * @param iosRefundPO 数据
     * @return iOS渠道退款接口返回
     */
    IosRefundVO iosRefund(HttpServletRequest request, IosRefundPO iosRefundPO);


    /**
     * 渠道广告实现
     * @param request    获取IP
     * @param advertPO 数据
     * @return 请求成功
     */
    AdvertVO advertRealization(HttpServletRequest request, AdvertPO advertPO);
}
