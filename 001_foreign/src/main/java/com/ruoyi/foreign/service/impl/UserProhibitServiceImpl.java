/*
 * Handles partner requests to ban, unban, kick or rename a game role, and also a role lookup. Each
 * entry point first checks an MD5 sign against a configured key. On a mismatch it returns an error
 * result instead of throwing; otherwise it resolves the role's server. prohibitSending then loads
 * that server's address and port, picks the game server call by operation type, and turns the
 * boolean reply into a state of 1 or 0. userQuery merges the roles found by role id and by account
 * into one deduplicated list.
 */
package com.ruoyi.foreign.service.impl;

import com.ruoyi.common.core.utils.StringUtils;
import com.ruoyi.foreign.domain.GameUserContent;
import com.ruoyi.foreign.domain.po.UserQueryPO;
import com.ruoyi.foreign.domain.po.userprohibit.UserProhibitApiPO;
import com.ruoyi.foreign.domain.po.userprohibit.UserProhibitPO;
import com.ruoyi.foreign.domain.po.userprohibit.UserProhibitXuYangPO;
import com.ruoyi.foreign.domain.vo.ServerConfigVO;
import com.ruoyi.foreign.domain.vo.UserDetailsVO;
import com.ruoyi.foreign.domain.vo.UserProhibitVO;
import com.ruoyi.foreign.domain.vo.UserQueryVO;
import com.ruoyi.foreign.enums.BaseSuccessFailEnums;
import com.ruoyi.foreign.enums.SendOutGoodsRequestEnums;
import com.ruoyi.foreign.enums.SendOutGoodsXuYangEnums;
import com.ruoyi.foreign.enums.UserBanTypeEnums;
import com.ruoyi.foreign.enums.UserProhibitTypeEnums;
import com.ruoyi.foreign.mapper.UserRelatedMapper;
import com.ruoyi.foreign.mapper.sendoutgoods.SendOutGoodsMapper;
import com.ruoyi.foreign.service.IUserProhibitService;
import com.ruoyi.foreign.utils.IPUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.DigestUtils;

/**
 * 用户封禁 service 实现类
 */
@Service
public class UserProhibitServiceImpl implements IUserProhibitService {

    /**
     * Key used for the sign of userBan requests.
     */
    @Value("${loginStatus.ordinary-pstKey}")
    private String ordinaryPstKey;

    /**
     * Key shared by the signatures of userBanXuYang and userQuery.
     */
    @Value("${loginStatus.xuYang-pstKey}")
    private String xuYangPstKey;

    @Autowired
    private UserRelatedMapper userRelatedMapper;

    @Autowired
    private SendOutGoodsMapper sendOutGoodsMapper;

    /**
     * Performs the actual game server calls; the Boolean each one returns is treated as the
     * success flag.
     */
    @Autowired
    private ServerInterfaceServiceImpl serverInterfaceServiceImpl;

    private static final Logger log = LoggerFactory.getLogger(UserProhibitServiceImpl.class);

    /**
     * 三七发起用户封禁: sign为除sign外的字段按名排序key=value拼接后加ordinary-pstKey的md5
     */
    @Override
    public UserProhibitVO userBan(HttpServletRequest request, UserProhibitPO userProhibitPO) {
        String ipAddress = IPUtils.getIpAddr(request);
        log.info("三七发起用户封禁: ipAddress={},入参={}", ipAddress, userProhibitPO);
        // The fields are first collected in a map so that nulls can be dropped below; only these
        // seven fields take part in the signature.
        Map<String, Object> fieldMap = new HashMap<>();
        fieldMap.put("atime", userProhibitPO.getAtime());
        fieldMap.put("uid", userProhibitPO.getUid());
        fieldMap.put("gid", userProhibitPO.getGid());
        fieldMap.put("dsid", userProhibitPO.getDsid());
        fieldMap.put("treat_type", userProhibitPO.getTreat_type());
        fieldMap.put("actor_id", userProhibitPO.getActor_id());
        fieldMap.put("actor_name", userProhibitPO.getActor_name());
        Map<String, String> signMap = new HashMap<>();
        fieldMap.forEach((key, value) -> {
            // A null field is left out rather than signed as the text "null", so the signature
            // matches only when absent fields are likewise omitted on the signing side.
            if (value != null) {
                signMap.put(key, String.valueOf(value));
            }
        });
        if (!signMatches(SendOutGoodsServiceImpl.calSign(signMap, ordinaryPstKey), userProhibitPO.getSign())) {
            log.error("用户封禁md5校验错误, 入参={}", userProhibitPO);
            return prohibitResult(SendOutGoodsRequestEnums.MD5_CHECK_ERROR);
        }
        //uid为玩家账号,actor_id为操作人
        GameUserContent gameUserContent = userRelatedMapper.ServerIdQueryUserContent(userProhibitPO.getUid(), userProhibitPO.getDsid());
        // The role id passed on comes from this stored record, so an account that has no role on
        // that server stops the request with ROLE_ABSENT.
        if (gameUserContent == null) {
            log.error("用户封禁角色不存在, 入参={}", userProhibitPO);
            return prohibitResult(SendOutGoodsRequestEnums.ROLE_ABSENT);
        }
        // dsid doubles as the server id and must be numeric, because prohibitSending parses it
        // with Integer.valueOf.
        return prohibitSending(userProhibitPO.getTreat_type(), userProhibitPO.getDsid(), gameUserContent.getUserRoleId());
    }

    /**
     * 旭扬修改封禁状态: sign=md5(gameid + sid + roleid + type + time + xuYang-pstKey)
     */
    @Override
    public UserProhibitVO userBanXuYang(HttpServletRequest request, UserProhibitXuYangPO xuYangUserProhibitPO) {
        String ipAddress = IPUtils.getIpAddr(request);
        log.info("(旭扬)发起用户封禁: ipAddress={},入参={}", ipAddress, xuYangUserProhibitPO);
        // The fields are concatenated in a fixed order with no separators; null values become
        // "null" and type is printed as a number. For example, gameid g, sid 3, roleid r9, type 1
        // and time t give "g3r91t", followed by the key.
        String montage = xuYangUserProhibitPO.getGameid() + xuYangUserProhibitPO.getSid() + xuYangUserProhibitPO.getRoleid()
                + xuYangUserProhibitPO.getType() + xuYangUserProhibitPO.getTime() + xuYangPstKey;
        if (!signMatches(DigestUtils.md5DigestAsHex(montage.getBytes(StandardCharsets.UTF_8)), xuYangUserProhibitPO.getSign())) {
            log.error("(旭扬)用户封禁md5校验错误, 入参={}", xuYangUserProhibitPO);
            return prohibitResult(SendOutGoodsRequestEnums.MD5_CHECK_ERROR);
        }
        // The server is taken from the role record, not from sid; sid only takes part in the
        // signature.
        String serverId = sendOutGoodsMapper.userRoleIdQueryServerId(xuYangUserProhibitPO.getRoleid());
        if (serverId == null) {
            log.error("(旭扬)用户封禁角色不存在, 入参={}", xuYangUserProhibitPO);
            return prohibitResult(SendOutGoodsRequestEnums.ROLE_ABSENT);
        }
        return prohibitSending(xuYangUserProhibitPO.getType(), serverId, xuYangUserProhibitPO.getRoleid());
    }

    /**
     * 旭扬根据角色ID查询角色信息: sign=md5(gameid + account + roleid + time + xuYang-pstKey)
     */
    @Override
    public UserQueryVO userQuery(HttpServletRequest request, UserQueryPO userQueryPO) {
        String ipAddress = IPUtils.getIpAddr(request);
        log.info("(旭扬)角色查询: ipAddress={},入参={}", ipAddress, userQueryPO);
        UserQueryVO userQueryVO = new UserQueryVO();
        // This follows the same pattern as the ban signature, here over gameid, account, roleid
        // and time, so an absent account is signed as "null".
        String montage = userQueryPO.getGameid() + userQueryPO.getAccount() + userQueryPO.getRoleid() + userQueryPO.getTime() + xuYangPstKey;
        // A failed check returns SIGN_ERROR with data left null.
        if (!signMatches(DigestUtils.md5DigestAsHex(montage.getBytes(StandardCharsets.UTF_8)), userQueryPO.getSign())) {
            log.error("(旭扬)角色查询md5校验错误, 入参={}", userQueryPO);
            userQueryVO.setCode(SendOutGoodsXuYangEnums.SIGN_ERROR.getValue());
            userQueryVO.setMsg(SendOutGoodsXuYangEnums.SIGN_ERROR.getDesc());
            return userQueryVO;
        }
        // LinkedHashSet keeps the role id matches first. Because Lombok's @Data compares all
        // fields, it also drops any account match that is an identical record.
        Set<GameUserContent> gameUserContentList = new LinkedHashSet<>(userRelatedMapper.roleIdQueryUserContent(userQueryPO.getRoleid()));
        // With a blank or absent account, only the role id lookup is used.
        if (!StringUtils.isEmpty(userQueryPO.getAccount())) {
            gameUserContentList.addAll(userRelatedMapper.accountQueryUserContent(userQueryPO.getAccount()));
        }
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<UserDetailsVO> userDetailsVOList = new ArrayList<>();
        for (GameUserContent gameUserContent : gameUserContentList) {
            UserDetailsVO userDetailsVO = new UserDetailsVO();
            userDetailsVO.setRole_id(gameUserContent.getUserRoleId());
            userDetailsVO.setRole_name(gameUserContent.getUserRoleName());
            // Server ids are parsed as integers here, so a non-numeric stored id throws
            // NumberFormatException and fails the whole query.
            userDetailsVO.setSid(Integer.valueOf(gameUserContent.getServerId()));
            userDetailsVO.setServer_name(gameUserContent.getServerName());
            // A role with no creation time is returned with a null create_time, so the format call
            // is skipped for it.
            userDetailsVO.setCreate_time(gameUserContent.getCreateTime() == null ? null : ft.format(gameUserContent.getCreateTime()));
            userDetailsVOList.add(userDetailsVO);
        }
        // A lookup that finds no roles still yields success, with an empty list.
        userQueryVO.setCode(BaseSuccessFailEnums.SUCCESS.getValue());
        userQueryVO.setMsg(BaseSuccessFailEnums.SUCCESS.getDesc());
        userQueryVO.setData(userDetailsVOList);
        return userQueryVO;
    }

    /**
     * 按操作类型调用游戏服封禁接口
     */
    public UserProhibitVO prohibitSending(Integer treatType, String serverId, String roleId) {
        // serverId must be a numeric string; the parsed value selects the IP and port stored for
        // that server.
        ServerConfigVO serverConfigVO = sendOutGoodsMapper.queryServerConfig(Integer.valueOf(serverId));
        if (serverConfigVO == null) {
            log.error("用户封禁服务器ID不存在: serverId={}", serverId);
            return prohibitResult(SendOutGoodsRequestEnums.SERVER_ABSENT);
        }
        UserProhibitApiPO userProhibitApiPO = new UserProhibitApiPO();
        userProhibitApiPO.setServerId(serverId);
        userProhibitApiPO.setServerIp(serverConfigVO.getServerIp());
        userProhibitApiPO.setServerPort(serverConfigVO.getServerPort());
        userProhibitApiPO.setBanName(roleId);
        // Ban and unban each use one call and are told apart by the ban type: chat for PROHIBITION
        // and LIFT_A_BAN, and login for DISABLE_LOGIN and UNLOGGING.
        String chat = UserBanTypeEnums.BAN_PROHIBITION.getType();
        String login = UserBanTypeEnums.BAN_LOGIN.getType();
        Boolean state;
        if (UserProhibitTypeEnums.PROHIBITION.getValue().equals(treatType)) {
            userProhibitApiPO.setBanType(chat);
            state = serverInterfaceServiceImpl.userBan(userProhibitApiPO);
        } else if (UserProhibitTypeEnums.LIFT_A_BAN.getValue().equals(treatType)) {
            userProhibitApiPO.setBanType(chat);
            state = serverInterfaceServiceImpl.userLiftABan(userProhibitApiPO);
        } else if (UserProhibitTypeEnums.KICK_OFF_THE_LINE.getValue().equals(treatType)) {
            // Kicking needs no ban type, so banType stays unset.
            state = serverInterfaceServiceImpl.userKick(userProhibitApiPO);
        } else if (UserProhibitTypeEnums.DISABLE_LOGIN.getValue().equals(treatType)) {
            userProhibitApiPO.setBanType(login);
            state = serverInterfaceServiceImpl.userBan(userProhibitApiPO);
        } else if (UserProhibitTypeEnums.UNLOGGING.getValue().equals(treatType)) {
            userProhibitApiPO.setBanType(login);
            state = serverInterfaceServiceImpl.userLiftABan(userProhibitApiPO);
        } else if (UserProhibitTypeEnums.UPDATE_NAME.getValue().equals(treatType)) {
            // Renaming likewise sends only the server address and the role id, which travels as
            // banName.
            state = serverInterfaceServiceImpl.userUpdateName(userProhibitApiPO);
        } else {
            // An unknown or null operation type ends here, before any game server call, and
            // answers PARAMETER_ERROR.
            log.error("用户封禁操作类型不存在: treatType={}", treatType);
            return prohibitResult(SendOutGoodsRequestEnums.PARAMETER_ERROR);
        }
        UserProhibitVO userProhibitVO = new UserProhibitVO();
        // A rejected call yields state 0 from BaseSuccessFailEnums, which is distinct from the
        // request-level errors built by prohibitResult.
        if (!state) {
            log.error("用户封禁游戏服处理失败: treatType={},serverId={},roleId={}", treatType, serverId, roleId);
            userProhibitVO.setState(BaseSuccessFailEnums.FAIL.getValue());
            userProhibitVO.setMsg(BaseSuccessFailEnums.FAIL.getDesc());
            return userProhibitVO;
        }
        userProhibitVO.setState(BaseSuccessFailEnums.SUCCESS.getValue());
        userProhibitVO.setMsg(BaseSuccessFailEnums.SUCCESS.getDesc());
        return userProhibitVO;
    }

    /**
     * Builds an error reply from a request enum whose value is a numeric string; that value is
     * parsed to an Integer, so a non-numeric value would throw NumberFormatException.
     */
    private static UserProhibitVO prohibitResult(SendOutGoodsRequestEnums requestEnums) {
        UserProhibitVO userProhibitVO = new UserProhibitVO();
        userProhibitVO.setState(Integer.valueOf(requestEnums.getValue()));
        userProhibitVO.setMsg(requestEnums.getDesc());
        return userProhibitVO;
    }

    /**
     * MessageDigest.isEqual examines the whole array instead of stopping at the first differing
     * byte. A null sign never matches, and because expected is lowercase hex, an uppercase sign
     * fails.
     */
    private static boolean signMatches(String expected, String actual) {
        if (actual == null) {
            return false;
        }
        return MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8), actual.getBytes(StandardCharsets.UTF_8));
    }
}
