/*
 * Contract for sending a gift pack: it takes the HTTP request and a GiftPack37PO and returns a
 * GiftPack37VO result.
 */
package com.ruoyi.foreign.service.giftpack;

import com.ruoyi.foreign.domain.po.giftpack.GiftPack37PO;
import com.ruoyi.foreign.domain.vo.sendoutgoods.GiftPack37VO;

import javax.servlet.http.HttpServletRequest;

public interface IGiftPack37Service {
    /**
     * 礼包
     * @param request
     * @param giftPack37PO
     * @return
     */
    public GiftPack37VO sendingGiftPack37(HttpServletRequest request, GiftPack37PO giftPack37PO);
}
