/*
 * Hosts the goods-delivery endpoints under /sendOutGoods plus a GET probe. /call goes to
 * ISendOutGoodsService, /overseasCall to ISendOutGoods37Service, and /overseasRefundGoods to
 * IReturnGoods37Service. Each validates its body and returns the service result unchanged. The
 * first two pass the servlet request before the body, while the refund passes it after.
 */
package com.ruoyi.foreign.controller.sendoutgoods;

import com.ruoyi.common.log.annotation.Log;
import com.ruoyi.common.log.enums.BusinessType;
import com.ruoyi.foreign.domain.po.sendoutgoods.RefundGoods37PO;
import com.ruoyi.foreign.domain.po.sendoutgoods.SendOutGoods37PO;
import com.ruoyi.foreign.domain.po.sendoutgoods.SendOutGoodsPO;
import com.ruoyi.foreign.domain.vo.OverseasServer37VO;
import com.ruoyi.foreign.domain.vo.sendoutgoods.SendOutGoods37VO;
import com.ruoyi.foreign.domain.vo.sendoutgoods.SendOutGoodsLeopardVO;
import com.ruoyi.foreign.service.sendoutgoods.IReturnGoods37Service;
import com.ruoyi.foreign.service.sendoutgoods.ISendOutGoods37Service;
import com.ruoyi.foreign.service.sendoutgoods.ISendOutGoodsService;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/sendOutGoods")
public class SendOutGoodsController {
    /**
     * Three separate services back the three POST endpoints, one each, and none is shared between
     * handlers.
     */
    @Autowired
    private ISendOutGoodsService iSendOutGoodsService;
    @Autowired
    private ISendOutGoods37Service iSendOutGoods37Service;
    @Autowired
    private IReturnGoods37Service iReturnGoods37Service;

    private static final Logger log = LoggerFactory.getLogger(SendOutGoodsController.class);

    /**
     * 用于检测服务是否启动成功
     */
    @GetMapping(value = "/testAndVerify")
    public String testAndVerify(){
        // Logs the current server time so each probe leaves a trace. Unlike the POST handlers,
        // this probe has no @Log annotation and makes no service call, so a success here only
        // shows that this module answers.
        log.info("对外服务正常,date={}",new Date());
        return "对外服务正常";
    }


    /**
     * 豹亮发货
     */
    @Log(title = "豹亮发货", businessType = BusinessType.INSERT)
    @PostMapping(value = "/call")
    public SendOutGoodsLeopardVO call(@Valid @RequestBody SendOutGoodsPO sendOutGoodsPO, HttpServletRequest request){
        // The SendOutGoodsPO is checked by @Valid before this call, and the returned
        // SendOutGoodsLeopardVO is passed back as-is.
        SendOutGoodsLeopardVO sendOutGoodsLeopardVO = iSendOutGoodsService.sendOutGoodsCall(request,sendOutGoodsPO);
        return sendOutGoodsLeopardVO;
    }

    /**
     * 三七海外发货
     */
    @Log(title = "三七海外发货", businessType = BusinessType.INSERT)
    @PostMapping(value = "/overseasCall")
    public SendOutGoods37VO overseasCall(@Valid @RequestBody SendOutGoods37PO sendOutGoods37PO, HttpServletRequest request){
        // Arguments go in the order request, then body, matching sendOutGoodsCall above.
        SendOutGoods37VO sendOutGoods37VO = iSendOutGoods37Service.sendOutGoodsCall37(request,sendOutGoods37PO);
        return sendOutGoods37VO;
    }

    /**
     * 三七海外退款退代币
     */
    @Log(title = "三七海外退款退代币", businessType = BusinessType.INSERT)
    @PostMapping(value = "/overseasRefundGoods")
    public OverseasServer37VO refundGoods37(@Valid @RequestBody RefundGoods37PO refundGoods37PO, HttpServletRequest request){
        // Here the body comes first and the request second. The reply type is the shared
        // OverseasServer37VO rather than a delivery-specific VO.
        OverseasServer37VO overseasServer37VO = iReturnGoods37Service.refundGoods37(refundGoods37PO,request);
        return overseasServer37VO;
    }

}
