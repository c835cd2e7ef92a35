package com.ruoyi.foreign.service;

import com.ruoyi.foreign.domain.po.giftpack.AndroidGiftPackPO;
import com.ruoyi.foreign.domain.po.giftpack.GiftPackPO;
import com.ruoyi.foreign.domain.po.giftpack.GiftPackXuYangPO;
import com.ruoyi.foreign.domain.vo.giftpack.AndroidGiftPackVO;
import com.ruoyi.foreign.domain.vo.giftpack.GiftPackVO;
import com.ruoyi.foreign.domain.vo.giftpack.GiftPackXuYangVO;

import javax.servlet.http.HttpServletRequest;

/**
 * @description: 礼包码跟盾牌数据接口
 */
public interface IGiftPackService {

    /**
     * 访问礼包码接口
     * @param request 获取ip地址辅助
     *@param giftPackPO 请求参数
     * @return 礼包码数据
     */
    GiftPackVO sendingGiftPack(HttpServletRequest request, GiftPackPO giftPackPO);

    /**
     * 渠道独有礼包码
     * @param request 获取ip
     * @param giftPackXuYangPO 请求参数
     * @return 返回结果
     */
    GiftPackXuYangVO giftPackXuYang(HttpServletRequest request, GiftPackXuYangPO giftPackXuYangPO);

    /**
     * 安卓主机客户端内部调用
     * @param request 获取ip
     * @param androidGiftPackPO 请求参数
     * @return 返回结果
     */
    AndroidGiftPackVO roleSendOutGoods(HttpServletRequest request , AndroidGiftPackPO androidGiftPackPO);
}
