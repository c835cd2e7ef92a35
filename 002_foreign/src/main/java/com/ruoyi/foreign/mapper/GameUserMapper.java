package com.ruoyi.foreign.mapper;

import com.ruoyi.foreign.domain.GameUserPeriod;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface GameUserMapper {

    /**
     * 根据日期查询所有的服务器id
     * @param timeBegin
     * @param timeEnd
     * @return
     */
    List<String> userPeriodServerId(@Param("startTime") String timeBegin, @Param("endTime") String timeEnd);

    /**
     * 查询最大同时在线人数
     * @param timeBegin
     * @param timeEnd
     * @return
     */
    List<GameUserPeriod> userPeriodMaxOnline(@Param("startTime") String timeBegin, @Param("endTime") String timeEnd);

    /**
     * 查询新增创角数，根据创建时间筛选
     * @param timeBegin
     * @param timeEnd
     * @return
     */
    List<GameUserPeriod> userPeriodNewCreate(@Param("startTime") String timeBegin, @Param("endTime") String timeEnd);

    /**
     * 验证ip白名单
     *
     * @param ipSuperior
     * @param ipAddress
     * @return
     */
    public Integer sensitiveIpWhiteList(@Param("ipSuperior") String ipSuperior, @Param("ipAddress") String ipAddress);
}
