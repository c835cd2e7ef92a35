/*
 * Receives gift-pack send requests under /giftPack and routes each to one of two services.
 * /sending goes to IGiftPackService and returns GiftPackVO, while /overseasSending goes to
 * IGiftPack37Service and returns GiftPack37VO. Both validate the body first and pass the servlet
 * request before the body.
 */
package com.ruoyi.foreign.controller.giftpack;

import com.ruoyi.common.log.annotation.Log;
import com.ruoyi.common.log.enums.BusinessType;
import com.ruoyi.foreign.domain.po.giftpack.GiftPack37PO;
import com.ruoyi.foreign.domain.po.giftpack.GiftPackPO;
import com.ruoyi.foreign.domain.vo.giftpack.GiftPackVO;
import com.ruoyi.foreign.domain.vo.sendoutgoods.GiftPack37VO;
import com.ruoyi.foreign.service.giftpack.IGiftPack37Service;
import com.ruoyi.foreign.service.giftpack.IGiftPackService;

import javax.servlet.http.HttpServletRequest;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 礼包服务
 */
@RestController
@RequestMapping("/giftPack")
public class GiftPackController {
    @Autowired
    private IGiftPackService iGiftPackService;
    @Autowired
    private IGiftPack37Service iGiftPack37Service;

    /**
     * Tagged as an INSERT in the operation log; the service's GiftPackVO goes back as-is.
     */
    @Log(title = "礼包发送", businessType = BusinessType.INSERT)
    @PostMapping("/sending")
    public GiftPackVO sendingGiftPack(@Valid @RequestBody GiftPackPO giftPackPO, HttpServletRequest request) {
        GiftPackVO giftPackVO = iGiftPackService.sendingGiftPack(request,giftPackPO);
        return giftPackVO;
    }

    /**
     * The response type GiftPack37VO comes from the sendoutgoods VO package, not the giftpack one,
     * so keep that import in step if types move.
     */
    @Log(title = "37礼包发送", businessType = BusinessType.INSERT)
    @PostMapping("/overseasSending")
    public GiftPack37VO overseasSending(@Valid @RequestBody GiftPack37PO giftPack37PO, HttpServletRequest request) {
        GiftPack37VO giftPack37VO = iGiftPack37Service.sendingGiftPack37(request,giftPack37PO);
        return giftPack37VO;
    }

}
