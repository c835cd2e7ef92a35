/*
 * Serves four POST endpoints under /overseasProp: one for mail and three for gift packs, all
 * backed by IProp37Service. Each handler validates its JSON body, passes it with the servlet
 * request to the matching service method, and returns that method's OverseasServer37VO unchanged.
 * The controller keeps no state itself.
 */
package com.ruoyi.foreign.controller.giftpack;

import com.ruoyi.common.log.annotation.Log;
import com.ruoyi.common.log.enums.BusinessType;
import com.ruoyi.foreign.domain.po.giftpack.FullServiceGiftPackPO;
import com.ruoyi.foreign.domain.po.giftpack.Mail37PO;
import com.ruoyi.foreign.domain.po.giftpack.OptionalGiftPackJudgePO;
import com.ruoyi.foreign.domain.po.giftpack.OptionalGiftPackPO;
import com.ruoyi.foreign.domain.vo.OverseasServer37VO;
import com.ruoyi.foreign.service.giftpack.IProp37Service;

import javax.servlet.http.HttpServletRequest;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 礼包服务(37)
 */

@RestController
@RequestMapping("/overseasProp")
public class Prop37Controller {

    @Autowired
    private IProp37Service iProp37Service;


    /**
     * Mail37PO goes to sendingMail. The result and any error shape come from the service, not from
     * this handler.
     */
    @Log(title = "37海外发送邮件", businessType = BusinessType.INSERT)
    @PostMapping("/sendingMail")
    public OverseasServer37VO sendingMail(@Valid @RequestBody Mail37PO mail37PO, HttpServletRequest request) {
        OverseasServer37VO overseasServer37VO = iProp37Service.sendingMail(mail37PO,request);
        return overseasServer37VO;
    }

    /**
     * Takes an OptionalGiftPackPO. It pairs with optionalGiftPackJudge below, which uses its own
     * PO type rather than reusing this one.
     */
    @Log(title = "37海外可购礼包列表", businessType = BusinessType.INSERT)
    @PostMapping("/optionalGiftPack")
    public OverseasServer37VO optionalGiftPack(@Valid @RequestBody OptionalGiftPackPO optionalGiftPackPO, HttpServletRequest request) {
        OverseasServer37VO overseasServer37VO = iProp37Service.optionalGiftPack(optionalGiftPackPO,request);
        return overseasServer37VO;
    }

    /**
     * This endpoint has its own PO, separate from optionalGiftPack's, so the two can be validated
     * and changed independently.
     */
    @Log(title = "37海外可购礼包判断", businessType = BusinessType.INSERT)
    @PostMapping("/optionalGiftPackJudge")
    public OverseasServer37VO optionalGiftPackJudge(@Valid @RequestBody OptionalGiftPackJudgePO optionalGiftPackJudgePO, HttpServletRequest request) {
        OverseasServer37VO overseasServer37VO = iProp37Service.optionalGiftPackJudge(optionalGiftPackJudgePO,request);
        return overseasServer37VO;
    }

    /**
     * FullServiceGiftPackPO is validated and forwarded as-is, with the request as the second
     * argument, like the other three handlers.
     */
    @Log(title = "37海外全服礼包列表", businessType = BusinessType.INSERT)
    @PostMapping("/fullServiceGiftPack")
    public OverseasServer37VO fullServiceGiftPack(@Valid @RequestBody FullServiceGiftPackPO fullServiceGiftPackPO, HttpServletRequest request) {
        OverseasServer37VO overseasServer37VO = iProp37Service.fullServiceGiftPack(fullServiceGiftPackPO,request);
        return overseasServer37VO;
    }

}
