package com.ruoyi.foreign.service;

import com.ruoyi.foreign.domain.po.guild.GuildProhibitUpdatePO;
import com.ruoyi.foreign.domain.po.guild.GuildQueryPO;
import com.ruoyi.foreign.domain.po.guild.GuildReductionPO;
import com.ruoyi.foreign.domain.vo.guild.GuildVO;

import javax.servlet.http.HttpServletRequest;

/**
 * @description: 公会相关接口
 */
public interface IGuildService {

    /**
     * 三七联运查询公会请求
     * @param request 用户请求request
     * @param guildQueryPO 请求参数
     * @return 公会数据
     */
    GuildVO guildQuery(HttpServletRequest request, GuildQueryPO guildQueryPO);

    /**
     * 三七发起还原公会请求
     * @param request 用户请求request
     * @param guildReductionPO 请求参数
     * @return 还原数据
     */
    GuildVO guildReduction(HttpServletRequest request, GuildReductionPO guildReductionPO);

    /**
     * 发起禁止修改公会接口
     * @param request 用户请求request
     * @param guildProhibitUpdatePO 参数
     * @return 数据
     */
    GuildVO guildProhibit(HttpServletRequest request, GuildProhibitUpdatePO guildProhibitUpdatePO);
}
