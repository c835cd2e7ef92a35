package com.ruoyi.foreign.mapper.giftpack;

import com.ruoyi.foreign.domain.RearAndroidGiftPackLog;

import org.apache.ibatis.annotations.Param;

/**
 * @description: 安卓渠道真UID领取礼包日志表
 */
public interface RearAndroidGiftPackLogMapper {

    /**
     * 新增领取日志
     * @param rearAndroidGiftPackLog 领取日志
     * @return 成功与失败
     */
    int insertRearAndroidGiftPackLog(RearAndroidGiftPackLog rearAndroidGiftPackLog);


    /**
     * 礼包编号查询详情
     * @param giftPackNumber 礼包编号
     * @return 详情
     */
    RearAndroidGiftPackLog queryGiftPackDetails(@Param("giftPackNumber") String giftPackNumber);
}
