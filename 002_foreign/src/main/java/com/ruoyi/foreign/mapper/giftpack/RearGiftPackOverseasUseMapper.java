/*
 * Mapper interface that inserts gift pack overseas use records and lists them, using the same
 * entity type as the query criteria.
 */
package com.ruoyi.foreign.mapper.giftpack;

import com.ruoyi.foreign.domain.RearGiftPackOverseasUse;

import java.util.List;

public interface RearGiftPackOverseasUseMapper {

    /**
     * 添加记录
     * @param data
     * @return
     */
    int insertRearGiftPackOverseasUse(RearGiftPackOverseasUse data);

    /**
     * 查询礼包的服务器列表
     * @param data
     * @return
     */
    List<RearGiftPackOverseasUse> selectRearGiftPackOverseasUseList(RearGiftPackOverseasUse data);
}
