/*
 * Exposes three gift-pack endpoints under /giftPack. Each passes the raw HttpServletRequest and a
 * parameter object to IGiftPackService and returns its VO unchanged. The endpoints differ in how
 * parameters arrive: bound by name onto a validated PO, collected into a map and converted with
 * Jackson, or read from a JSON body. All three are marked with @Log as INSERT.
 */
package com.ruoyi.foreign.controller;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ruoyi.common.log.annotation.Log;
import com.ruoyi.common.log.enums.BusinessType;
import com.ruoyi.foreign.domain.po.giftpack.AndroidGiftPackPO;
import com.ruoyi.foreign.domain.po.giftpack.GiftPackPO;
import com.ruoyi.foreign.domain.po.giftpack.GiftPackXuYangPO;
import com.ruoyi.foreign.domain.vo.giftpack.AndroidGiftPackVO;
import com.ruoyi.foreign.domain.vo.giftpack.GiftPackVO;
import com.ruoyi.foreign.domain.vo.giftpack.GiftPackXuYangVO;
import com.ruoyi.foreign.service.IGiftPackService;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/giftPack")
public class GiftPackController {
    @Autowired
    private IGiftPackService iGiftPackService;

    /**
     * @终端发送礼包
     **/
    @Log(title = "礼包发送", businessType = BusinessType.INSERT)
    @RequestMapping("/sending")
    public GiftPackVO sendingGiftPack(@Valid GiftPackPO giftPackPO,HttpServletRequest request){
        // @RequestMapping without a method accepts any HTTP verb. Spring binds request parameters
        // by name onto GiftPackPO and validates it first, and a constraint failure raises
        // BindException before the service is reached.
        GiftPackVO giftPackVO= iGiftPackService.sendingGiftPack(request,giftPackPO);
        return giftPackVO;
    }

    /**
     * @旭扬礼包发送
     */
    @Log(title = "旭扬礼包发送", businessType = BusinessType.INSERT)
    @RequestMapping("/giftPackXuYang")
    public GiftPackXuYangVO giftPackXuYang(@Valid@RequestParam Map<String, Object> tableMap,HttpServletRequest request){
        // A fresh ObjectMapper is built on every request. A @RequestParam Map keeps only the first
        // value of each parameter name, as a string.
        ObjectMapper objectMapper = new ObjectMapper();
        // convertValue coerces those strings into the PO's field types, so a parameter sent as 5
        // arrives as "5"; a value that cannot be coerced throws IllegalArgumentException.
        GiftPackXuYangPO giftPackXuYangPO = objectMapper.convertValue(tableMap, GiftPackXuYangPO.class);
        GiftPackXuYangVO giftPackXuYangVO= iGiftPackService.giftPackXuYang(request,giftPackXuYangPO);
        return giftPackXuYangVO;
    }

    /**
     * @游戏角色请求发货
     */
    @Log(title = "游戏角色请求发货", businessType = BusinessType.INSERT)
    @PostMapping("/roleSendOutGoods")
    public AndroidGiftPackVO roleSendOutGoods(@RequestBody AndroidGiftPackPO androidGiftPackPO, HttpServletRequest request){
        // Reads the PO from a JSON request body instead of parameters, with no @Valid on it.
        return  iGiftPackService.roleSendOutGoods(request,androidGiftPackPO);
    }

}
