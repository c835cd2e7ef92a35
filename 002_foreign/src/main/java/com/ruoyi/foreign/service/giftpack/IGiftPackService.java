/*
 * Contract for sending a gift pack from a GiftPackPO and the HTTP request, returning a GiftPackVO.
 * It mirrors IGiftPack37Service with different types.
 */
package com.ruoyi.foreign.service.giftpack;

import com.ruoyi.foreign.domain.po.giftpack.GiftPackPO;
import com.ruoyi.foreign.domain.vo.giftpack.GiftPackVO;

import javax.servlet.http.HttpServletRequest;

public interface IGiftPackService {
    /**
     * 礼包
     * @param request
     * @param giftPackPO
     * @return
     */
    public GiftPackVO sendingGiftPack(HttpServletRequest request, GiftPackPO giftPackPO);
}
