/*
 * Receives delivery, iOS refund and ad-revenue notifications under /sendOutGoods, and passes each
 * to ISendOutGoodsService with the raw request, returning its VO unchanged. A plain GET returns a
 * fixed string, which checks that the process answers. Inputs arrive three ways: parameters bound
 * onto a validated PO, a parameter map turned into a PO by Jackson, or a validated JSON body.
 * Every business endpoint carries @Log as INSERT.
 */
package com.ruoyi.foreign.controller;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ruoyi.common.log.annotation.Log;
import com.ruoyi.common.log.enums.BusinessType;
import com.ruoyi.foreign.domain.po.sendoutgoods.AdvertPO;
import com.ruoyi.foreign.domain.po.sendoutgoods.IosRefundPO;
import com.ruoyi.foreign.domain.po.sendoutgoods.SendOutGoodsPO;
import com.ruoyi.foreign.domain.po.sendoutgoods.SendOutGoodsXuYangPO;
import com.ruoyi.foreign.domain.vo.sendoutgoods.AdvertVO;
import com.ruoyi.foreign.domain.vo.sendoutgoods.IosRefundVO;
import com.ruoyi.foreign.domain.vo.sendoutgoods.SendOutGoodsVO;
import com.ruoyi.foreign.domain.vo.sendoutgoods.SendOutGoodsXuYangVO;
import com.ruoyi.foreign.service.ISendOutGoodsService;

import java.util.Date;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @描述 三七发货
 */
@RestController
@RequestMapping("/sendOutGoods")
public class SendOutGoodsController {
    @Autowired
    private ISendOutGoodsService iSendOutGoodsService;

    /**
     * Used only by the reachability endpoint below.
     */
    private static final Logger log = LoggerFactory.getLogger(SendOutGoodsController.class);
    @GetMapping("/testAndVerify")
    public String testAndVerify(){
        // No service or downstream call is made, so a reply shows only that this process and its
        // web layer are answering.
        log.info("三七对外服务正常,date={}", new Date());
        return "三七对外服务正常";
    }


    /**
     * @终端发货请求
     **/
    @Log(title = "三七发货", businessType = BusinessType.INSERT)
    @RequestMapping("/call")
    public SendOutGoodsVO call(@Valid SendOutGoodsPO sendOutGoodsPO, HttpServletRequest request){
        // /call has no method restriction, so GET and POST both bind parameters onto
        // SendOutGoodsPO. A constraint failure raises BindException before the service is called.
        SendOutGoodsVO sendOutGoodsVO= iSendOutGoodsService.sendOutGoodsCall(request,sendOutGoodsPO);
        return sendOutGoodsVO;
    }

    /**
     * @旭扬发货请求
     **/
    @Log(title = "旭扬发货", businessType = BusinessType.INSERT)
    @PostMapping("/xuYangCall")
    public SendOutGoodsXuYangVO xuYangCall(@Valid@RequestParam Map<String, Object> tableMap, HttpServletRequest request){
        // A fresh ObjectMapper is built on every request. The @RequestParam Map holds only the
        // first value of each parameter name, as a string.
        ObjectMapper objectMapper = new ObjectMapper();
        // convertValue coerces each string into the matching SendOutGoodsXuYangPO field, and a
        // value that cannot be coerced throws IllegalArgumentException.
        SendOutGoodsXuYangPO sendOutGoodsXuYangPO = objectMapper.convertValue(tableMap, SendOutGoodsXuYangPO.class);
        SendOutGoodsXuYangVO sendOutGoodsXuYangVO= iSendOutGoodsService.sendOutGoodsCallXuYang(request,sendOutGoodsXuYangPO);
        return sendOutGoodsXuYangVO;
    }

    /**
     * @描述 三七Ios退款
     **/
    @Log(title = "三七Ios退款", businessType = BusinessType.INSERT)
    @PostMapping(value ="/iosRefund")
    public IosRefundVO iosRefund(@Valid @RequestBody IosRefundPO iosRefundPO, HttpServletRequest request){
        // @Valid on a @RequestBody makes a constraint failure raise
        // MethodArgumentNotValidException, so the service receives only a body that passed
        // validation.
        IosRefundVO iosRefundVO = iSendOutGoodsService.iosRefund(request,iosRefundPO);
        return iosRefundVO;
    }

    /**
     * @广告变现事件通知
     **/
    @Log(title = "广告变现事件通知", businessType = BusinessType.INSERT)
    @PostMapping(value ="/advertRealization")
    public AdvertVO advertRealization(@Valid AdvertPO advertPO, HttpServletRequest request){
        // Although mapped to POST, AdvertPO is bound from form or query parameters, not from a
        // JSON body.
        AdvertVO advertVO = iSendOutGoodsService.advertRealization(request,advertPO);
        return advertVO;
    }

}
