package com.ruoyi.foreign.service.giftpack;

import com.ruoyi.foreign.domain.po.giftpack.FullServiceGiftPackPO;
import com.ruoyi.foreign.domain.po.giftpack.Mail37PO;
import com.ruoyi.foreign.domain.po.giftpack.OptionalGiftPackJudgePO;
import com.ruoyi.foreign.domain.po.giftpack.OptionalGiftPackPO;
import com.ruoyi.foreign.domain.vo.OverseasServer37VO;

import javax.servlet.http.HttpServletRequest;

/**
 * All four operations return OverseasServer37VO and take the payload before the HTTP request, the
 * reverse of the gift pack services. optionalGiftPack and optionalGiftPackJudge use separate
 * request types.
 */
public interface IProp37Service {
    /**
     * 邮件道具
     *
     * @param mail37PO
     * @param request
     * @return
     */
    public OverseasServer37VO sendingMail(Mail37PO mail37PO, HttpServletRequest request);



    /**
     * 可选择礼包
     *
     * @param optionalGiftPackPO
     * @param request
     * @return
     */
    public OverseasServer37VO optionalGiftPack(OptionalGiftPackPO optionalGiftPackPO, HttpServletRequest request);

    /**
     * 可选择礼包判断
     *
     * @param optionalGiftPackJudgePO
     * @param request
     * @return
     */
    public OverseasServer37VO optionalGiftPackJudge(OptionalGiftPackJudgePO optionalGiftPackJudgePO, HttpServletRequest request);

    /**
     * 全服礼包
     *
     * @param fullServiceGiftPackPO
     * @param request
     * @return
     */
    public OverseasServer37VO fullServiceGiftPack(FullServiceGiftPackPO fullServiceGiftPackPO, HttpServletRequest request);
}
