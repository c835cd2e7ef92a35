/*
 * Handles player ban and role lookup requests under /user, each passing the raw request and a PO
 * to IUserProhibitService. The GET ban endpoint binds query parameters onto a validated
 * UserProhibitPO. The two POST endpoints take form parameters as a map and convert it with
 * Jackson, one into a ban PO and one into UserQueryPO. Both ban paths return UserProhibitVO.
 */
package com.ruoyi.foreign.controller;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ruoyi.common.log.annotation.Log;
import com.ruoyi.common.log.enums.BusinessType;
import com.ruoyi.foreign.domain.po.UserQueryPO;
import com.ruoyi.foreign.domain.po.userprohibit.UserProhibitPO;
import com.ruoyi.foreign.domain.po.userprohibit.UserProhibitXuYangPO;
import com.ruoyi.foreign.domain.vo.UserProhibitVO;
import com.ruoyi.foreign.domain.vo.UserQueryVO;
import com.ruoyi.foreign.service.IUserProhibitService;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/user")
public class UserProhibitController {
    @Autowired
    private IUserProhibitService iUserProhibitService;


    /**
     * @用户封禁相关
     **/
    @Log(title = "用户封禁相关", businessType = BusinessType.INSERT)
    @GetMapping("/prohibit")
    public UserProhibitVO prohibit(@Valid UserProhibitPO userProhibitPO, HttpServletRequest request){
        // A constraint failure on the bound PO raises BindException, so userBan only sees input
        // that passed its constraints.
        UserProhibitVO userProhibitVO= iUserProhibitService.userBan(request,userProhibitPO);
        return userProhibitVO;
    }

    /**
     * @旭扬用户封禁相关
     **/
    @Log(title = "(旭扬)用户封禁相关", businessType = BusinessType.INSERT)
    @PostMapping("/forbiddenSpeech")
    public UserProhibitVO forbiddenSpeech(@Valid @RequestParam Map<String, Object> tableMap, HttpServletRequest request){
        // A fresh ObjectMapper is built per request. The map holds the first value of each
        // parameter name as a string, so a parameter sent as 30 arrives as "30".
        ObjectMapper objectMapper = new ObjectMapper();
        // convertValue turns that string into a number only if the target field is numeric, and
        // throws IllegalArgumentException when a value cannot be coerced.
        UserProhibitXuYangPO userProhibitXuYangPO = objectMapper.convertValue(tableMap, UserProhibitXuYangPO.class);
        UserProhibitVO userProhibitVO= iUserProhibitService.userBanXuYang(request,userProhibitXuYangPO);
        return userProhibitVO;
    }

    /**
     * @旭扬角色查询
     **/
    @Log(title = "(旭扬)角色查询", businessType = BusinessType.OTHER)
    @PostMapping("/userDetails")
    public UserQueryVO userDetails(@Valid @RequestParam Map<String, Object> tableMap, HttpServletRequest request){
        ObjectMapper objectMapper = new ObjectMapper();
        // Same map-to-PO conversion as the ban endpoint above, this time into UserQueryPO.
        UserQueryPO userQueryPO = objectMapper.convertValue(tableMap, UserQueryPO.class);
        // Logged as OTHER, unlike the two ban endpoints, which use INSERT.
        UserQueryVO userQueryVO= iUserProhibitService.userQuery(request,userQueryPO);
        return userQueryVO;
    }
}
