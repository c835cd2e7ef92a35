/*
 * Service contract for player operations: role lookup, role lookup by phone number, account ban,
 * role ban and listing a role's item bag. Each method takes its own PO plus the HttpServletRequest
 * and returns an OverseasServer37VO, so all five share one result type.
 */
package com.ruoyi.foreign.service;

import com.ruoyi.foreign.domain.po.gameuser.RoleQueryPO;
import com.ruoyi.foreign.domain.po.gameuser.RoleTimeSlotShowPO;
import com.ruoyi.foreign.domain.po.gameuser.SensitiveChangePO;
import com.ruoyi.foreign.domain.po.gameuser.SensitivePeggingPO;
import com.ruoyi.foreign.domain.po.giftpack.RolePropPO;
import com.ruoyi.foreign.domain.vo.OverseasServer37VO;

import javax.servlet.http.HttpServletRequest;

/**
 * Implementations receive the servlet request alongside the PO, so request data such as headers or
 * the client address is available to them. Changing the shared result type affects all five
 * operations.
 */
public interface IGameUserService {
    /**
     * 获取担当角色信息
     * @param roleQueryPO
     * @return
     */
    public OverseasServer37VO roleQuery(RoleQueryPO roleQueryPO, HttpServletRequest request);
    /**
     * 手机号查询角色
     * @param roleTimeSlotShowPO
     * @return
     */
    public OverseasServer37VO roleTimeSlotShow(RoleTimeSlotShowPO roleTimeSlotShowPO, HttpServletRequest request);

    /**
     * 账号封禁
     * @param sensitiveChangePO
     * @param request
     * @return
     */
    public OverseasServer37VO sensitiveChange(SensitiveChangePO sensitiveChangePO, HttpServletRequest request);

    /**
     * 角色封禁
     * @param sensitivePeggingPO
     * @param request
     * @return
     */
    public OverseasServer37VO sensitivePegging(SensitivePeggingPO sensitivePeggingPO, HttpServletRequest request);

    /**
     * 角色道具背包
     *
     * @param rolePropPO
     * @param request
     * @return
     */
    public OverseasServer37VO rolePropList(RolePropPO rolePropPO, HttpServletRequest request);
}
