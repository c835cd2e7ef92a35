package com.ruoyi.foreign.mapper;

import com.ruoyi.foreign.domain.GameUserContent;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @description: 游戏用户数据相关
 */
public interface UserRelatedMapper {

    /**
     *  查询该账号所用的服务器
     * @param userAccount 用户账号
     * @return 信息
     */
    List<GameUserContent> accountQueryUserContent(@Param("userAccount") String userAccount);

    /**
     * 角色ID查询服务器ID以及角色昵称
     * @param userRoleId 角色ID
     * @return 服务器ID, 角色昵称, 角色职业
     */
    List<GameUserContent> roleIdQueryUserContent(@Param("userAccount") String userRoleId);


    /**
     * 通过服务器ID跟账号查询数据
     * @param userAccount 用户账号
     * @param serverId 服务器ID
     * @return 用户数据
     */
    GameUserContent ServerIdQueryUserContent(@Param("userAccount") String userAccount, @Param("serverId") String serverId);
}
