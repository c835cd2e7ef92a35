package com.ruoyi.foreign.mapper.giftpack;

import com.ruoyi.foreign.domain.po.giftpack.RearGiftPackUsePO;
import com.ruoyi.foreign.domain.vo.giftpack.GiftPackDetailsVO;
import com.ruoyi.foreign.domain.vo.giftpack.GiftPackUseVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @description: 礼包码 dao 接口
 */
public interface GiftPackMapper {

    /**
     * 查询礼包码详情
     * @param giftPackCode 礼包码
     * @return 礼包码详情
     */
    GiftPackDetailsVO queryGiftPack(@Param("giftPackCode") String giftPackCode);

    /**
     * 创建使用礼包码数据
     * @param rearGiftPackUsePO 使用礼包码数据
     * @return 成功与失败
     */
    int insertGiftPackUse(@Param("rearGiftPackUsePO") RearGiftPackUsePO rearGiftPackUsePO);


    /**
     * 统计指定礼包码的使用数量
     * @param giftPackCode 礼包码
     * @return 使用各种的数量
     */
    List<GiftPackUseVO> queryUserUseGiftPack(@Param("giftPackCode") String giftPackCode);
}
