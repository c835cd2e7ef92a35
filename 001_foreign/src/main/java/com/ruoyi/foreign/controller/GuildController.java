/*
 * Maps three GET endpoints under /guild: query a guild, restore its notice, and block edits to the
 * notice. Each binds query parameters onto a PO, passes it with the raw request to IGuildService,
 * and returns the GuildVO as is. There is no @Valid on any of them, and all are logged as
 * BusinessType.OTHER.
 */
package com.ruoyi.foreign.controller;

import com.ruoyi.common.log.annotation.Log;
import com.ruoyi.common.log.enums.BusinessType;
import com.ruoyi.foreign.domain.po.guild.GuildProhibitUpdatePO;
import com.ruoyi.foreign.domain.po.guild.GuildQueryPO;
import com.ruoyi.foreign.domain.po.guild.GuildReductionPO;
import com.ruoyi.foreign.domain.vo.guild.GuildVO;
import com.ruoyi.foreign.service.IGuildService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/guild")
public class GuildController {
    @Autowired
    private IGuildService iGuildService;
    /**
     * @描述 查询战盟
     **/
    @Log(title ="查询战盟", businessType = BusinessType.OTHER)
    @GetMapping("/guildQuery")
    public GuildVO guildQuery(HttpServletRequest request, GuildQueryPO guildQueryPO){
        // Without @RequestBody, the PO is filled from query parameters whose names match its
        // properties. Unmatched parameters are ignored and missing ones leave fields null.
        GuildVO guildVO = iGuildService.guildQuery(request, guildQueryPO);
        return guildVO;
    }

    /**
     * @描述 公告还原
     **/
    @Log(title ="公告还原", businessType = BusinessType.OTHER)
    @GetMapping("/guildReduction")
    public GuildVO guildReduction(HttpServletRequest request,GuildReductionPO guildReductionPO){
        // Bound the same way as the query endpoint, from the GET query string onto
        // GuildReductionPO.
        GuildVO guildVO = iGuildService.guildReduction(request,guildReductionPO);
        return guildVO;
    }

    /**
     * @描述 禁止修改公告
     **/
    @Log(title ="禁止修改公告", businessType = BusinessType.OTHER)
    @GetMapping("/guildProhibit")
    public GuildVO guildProhibit(HttpServletRequest request, GuildProhibitUpdatePO guildProhibitUpdatePO){
        // Changes state through a GET yet is logged as OTHER, the same as the two endpoints above.
        GuildVO guildVO = iGuildService.guildProhibit(request,guildProhibitUpdatePO);
        return guildVO;
    }

}
