/*
 * Declares the user ban and role-lookup operations. userBan and userBanXuYang both return
 * UserProhibitVO, and userQuery returns UserQueryVO for a role ID. Each method receives the HTTP
 * request so it can read the caller IP.
 */
package com.ruoyi.foreign.service;

import com.ruoyi.foreign.domain.po.UserQueryPO;
import com.ruoyi.foreign.domain.po.userprohibit.UserProhibitPO;
import com.ruoyi.foreign.domain.po.userprohibit.UserProhibitXuYangPO;
import com.ruoyi.foreign.domain.vo.UserProhibitVO;
import com.ruoyi.foreign.domain.vo.UserQueryVO;

import javax.servlet.http.HttpServletRequest;

public interface IUserProhibitService {


    // 发起用户封禁
    UserProhibitVO userBan(HttpServletRequest request,UserProhibitPO userProhibitPO);

    /**
     * 渠道修改封禁状态
     * @param request                 获取IP
     * @param xuYangUserProhibitPO 参数
     * @return 数据
     */
    UserProhibitVO userBanXuYang(HttpServletRequest request, UserProhibitXuYangPO xuYangUserProhibitPO);

    //根据角色ID查询角色信息
    UserQueryVO userQuery(HttpServletRequest request, UserQueryPO userQueryPO);
}
