/*
 * Exposes five POST endpoints under /gameUser. Each one validates its JSON body with @Valid,
 * passes the body and the raw servlet request to IGameUserService, and returns that service's
 * OverseasServer37VO unchanged. Every handler is tagged with @Log using BusinessType.INSERT,
 * including the query-style ones. The service methods take the body first and the request second.
 */
package com.ruoyi.foreign.controller;

import com.ruoyi.common.log.annotation.Log;
import com.ruoyi.common.log.enums.BusinessType;
import com.ruoyi.foreign.domain.po.gameuser.RoleQueryPO;
import com.ruoyi.foreign.domain.po.gameuser.RoleTimeSlotShowPO;
import com.ruoyi.foreign.domain.po.gameuser.SensitiveChangePO;
import com.ruoyi.foreign.domain.po.gameuser.SensitivePeggingPO;
import com.ruoyi.foreign.domain.po.giftpack.RolePropPO;
import com.ruoyi.foreign.domain.vo.OverseasServer37VO;
import com.ruoyi.foreign.service.IGameUserService;

import javax.servlet.http.HttpServletRequest;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 角色查询
 */
@RestController
@RequestMapping("/gameUser")
public class GameUserController {


    /**
     * Field-injected; every handler delegates to this single service, and the controller holds no
     * state of its own.
     */
    @Autowired
    private IGameUserService iGameUserService;

    /**
     * If RoleQueryPO fails validation, Spring rejects the request before this method runs, so the
     * service never receives an invalid body.
     */
    @Log(title = "37海外角色查询", businessType = BusinessType.INSERT)
    @PostMapping("/RoleQuery")
    public OverseasServer37VO roleQuery(@Valid @RequestBody RoleQueryPO roleQueryPO, HttpServletRequest request) {
        OverseasServer37VO overseasServer37VO = iGameUserService.roleQuery(roleQueryPO,request);
        return overseasServer37VO;
    }

    /**
     * Same flow as roleQuery but with a RoleTimeSlotShowPO. Nothing here checks or wraps the
     * result, so the service decides the whole response.
     */
    @Log(title = "37海外角色时段表现", businessType = BusinessType.INSERT)
    @PostMapping("/roleTimeSlotShow")
    public OverseasServer37VO roleTimeSlotShow(@Valid @RequestBody RoleTimeSlotShowPO roleTimeSlotShowPO, HttpServletRequest request) {
        OverseasServer37VO overseasServer37VO = iGameUserService.roleTimeSlotShow(roleTimeSlotShowPO,request);
        return overseasServer37VO;
    }

    /**
     * The SensitiveChangePO and the request are forwarded in that order, matching the other
     * handlers in this class.
     */
    @Log(title = "37海外敏感词变更通知", businessType = BusinessType.INSERT)
    @PostMapping("/sensitiveChange")
    public OverseasServer37VO sensitiveChange(@Valid @RequestBody SensitiveChangePO sensitiveChangePO, HttpServletRequest request) {
        OverseasServer37VO overseasServer37VO = iGameUserService.sensitiveChange(sensitiveChangePO,request);
        return overseasServer37VO;
    }

    @Log(title = "敏感词反查", businessType = BusinessType.INSERT)
    @PostMapping("/sensitivePegging")
    public OverseasServer37VO sensitivePegging(@Valid @RequestBody SensitivePeggingPO sensitivePeggingPO, HttpServletRequest request) {
        OverseasServer37VO overseasServer37VO = iGameUserService.sensitivePegging(sensitivePeggingPO,request);
        return overseasServer37VO;
    }

    /**
     * RolePropPO comes from the giftpack package but is served by IGameUserService, like the role
     * queries above.
     */
    @Log(title = "查询角色道具列表", businessType = BusinessType.INSERT)
    @PostMapping("/rolePropList")
    public OverseasServer37VO rolePropList(@Valid @RequestBody RolePropPO rolePropPO, HttpServletRequest request) {
        OverseasServer37VO overseasServer37VO = iGameUserService.rolePropList(rolePropPO,request);
        return overseasServer37VO;
    }

}
