/*
 * Takes external guild requests to query a guild, restore it, or lock editing, and forwards each
 * one to a game server. Every method runs the same steps in order. It reads the caller IP for
 * logging and verifies an MD5 sign built from server ID, guild ID, time and the configured
 * ordinaryPstKey. It then loads the server's IP and port through
 * SendOutGoodsMapper.queryServerConfig and calls ServerInterfaceServiceImpl with a filled
 * parameter object. Sign, lookup and remote failures come back as a GuildVO with FAIL state and a
 * message rather than an exception.
 */
package com.ruoyi.foreign.service.impl;

import com.ruoyi.foreign.domain.po.guild.GuildProhibitUpdatePO;
import com.ruoyi.foreign.domain.po.guild.GuildQueryApiPO;
import com.ruoyi.foreign.domain.po.guild.GuildQueryPO;
import com.ruoyi.foreign.domain.po.guild.GuildReductionApiPO;
import com.ruoyi.foreign.domain.po.guild.GuildReductionPO;
import com.ruoyi.foreign.domain.po.guild.GuildUpdateApiPO;
import com.ruoyi.foreign.domain.vo.ServerConfigVO;
import com.ruoyi.foreign.domain.vo.guild.GuildQueryVO;
import com.ruoyi.foreign.domain.vo.guild.GuildVO;
import com.ruoyi.foreign.enums.GuildSuccessEnums;
import com.ruoyi.foreign.enums.GuildTypeEnums;
import com.ruoyi.foreign.enums.SendOutGoodsRequestEnums;
import com.ruoyi.foreign.mapper.sendoutgoods.SendOutGoodsMapper;
import com.ruoyi.foreign.service.IGuildService;
import com.ruoyi.foreign.utils.IPUtils;

import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.DigestUtils;

/**
 * @description: 公会 service 实现类
 */
@Service
public class GuildServiceImpl implements IGuildService {

    // 普通渠道加密串
    @Value("${loginStatus.ordinary-pstKey}")
    private String ordinaryPstKey;

    // 第一版本物品发放接口 dao 层
    @Autowired
    private SendOutGoodsMapper sendOutGoodsMapper;

    // 调用服务端接口
    @Autowired
    private ServerInterfaceServiceImpl serverInterfaceServiceImpl;

    /**
     * 日志
     */
    private static final Logger log = LoggerFactory.getLogger(GuildServiceImpl.class);

    /**
     * Succeeds only when the game server returns a non-null guild, which is then copied into the
     * response data.
     */
    @Override
    public GuildVO guildQuery(HttpServletRequest request, GuildQueryPO guildQueryPO) {
        GuildVO guildVO = new GuildVO();
        // The IP appears only in log lines and plays no part in the check.
        String ipAddress = IPUtils.getIpAddr(request);
        log.info("用户发起查询公会请求: ipAddress={},战盟ID={}", ipAddress, guildQueryPO.getAsuramId());
        //校验md5
        String signAfferent = guildQueryPO.getSign();
        // The sign source is server ID, guild ID and time followed by the key, in exactly this
        // order. The caller must hash the same expression, or every request fails at the
        // comparison below.
        String montage = guildQueryPO.getServerId() + guildQueryPO.getAsuramId() + guildQueryPO.getTime() + ordinaryPstKey;
        // md5DigestAsHex yields lowercase hex, so the comparison below is case-sensitive and a
        // sign sent in uppercase hex does not match.
        String sign = DigestUtils.md5DigestAsHex(montage.getBytes(StandardCharsets.UTF_8));
        if (!signAfferent.equals(sign)) {
            log.error("查询公会接口md5校验错误, 入参={}", guildQueryPO);
            guildVO.setState(GuildSuccessEnums.FAIL.getValue());
            guildVO.setMsg("查询公会接口md5校验错误");
            return guildVO;
        }
        //查询服务器配置
        ServerConfigVO serverConfigVO = sendOutGoodsMapper.queryServerConfig(guildQueryPO.getServerId().intValue());
        // An unknown server ID stops here, before any call reaches a game server.
        if (serverConfigVO == null) {
            log.error("查询公会接口服务器ID不存在, 入参={}", guildQueryPO);
            guildVO.setState(GuildSuccessEnums.FAIL.getValue());
            guildVO.setMsg(SendOutGoodsRequestEnums.SERVER_ABSENT.getDesc());
            return guildVO;
        }

        GuildQueryApiPO guildQueryApiPO = new GuildQueryApiPO();
        // These conversions run before the try block, so an exception thrown here leaves the
        // method instead of becoming a FAIL response.
        guildQueryApiPO.setLeagueId(Long.valueOf(guildQueryPO.getAsuramId()));
        guildQueryApiPO.setServerId(guildQueryPO.getServerId().intValue());
        guildQueryApiPO.setServerIp(serverConfigVO.getServerIp());
        guildQueryApiPO.setServerPort(serverConfigVO.getServerPort());
        // From the remote call on, any exception is caught below and turned into a FAIL state with
        // the generic failure message.
        try {
            log.info("三七查询公会请求服务端: 入参={}", guildQueryApiPO);
            GuildQueryVO guildQueryVO = serverInterfaceServiceImpl.guildQuery(guildQueryApiPO);
            log.info("三七查询公会请求服务端: 出参={}", guildQueryVO);
            // A null reply is reported as FAIL with the enum's generic message, unlike the sign
            // and server checks, which set their own messages.
            if (guildQueryVO != null) {
                guildVO.setState(GuildSuccessEnums.SUCCESS.getValue());
                guildVO.setMsg(GuildSuccessEnums.SUCCESS.getDesc());
                guildVO.setData(guildQueryVO);
                log.info("三七查询公会成功: ipAddress={},战盟ID={}", ipAddress, guildQueryPO.getAsuramId());
            } else {
                guildVO.setState(GuildSuccessEnums.FAIL.getValue());
                guildVO.setMsg(GuildSuccessEnums.FAIL.getDesc());
                log.error("三七查询公会失败: ,入参={}", guildQueryPO);
            }
        } catch (Exception e) {
            // 请求失败
            log.error("三七查询公会请求服务端异常: 入参={}", guildQueryPO, e);
            guildVO.setState(GuildSuccessEnums.FAIL.getValue());
            guildVO.setMsg(GuildSuccessEnums.FAIL.getDesc());
        }

        // Data is set only on the success path, so every failure returns state and message alone.
        return guildVO;
    }

    /**
     * Uses the same sign and server checks as guildQuery, but the game server answers with a
     * Boolean and only true counts as success.
     */
    @Override
    public GuildVO guildReduction(HttpServletRequest request, GuildReductionPO guildReductionPO) {

        GuildVO guildVO = new GuildVO();
        String ipAddress = IPUtils.getIpAddr(request);
        log.info("三七发起还原公会: ipAddress={},战盟ID={}", ipAddress, guildReductionPO.getAsuramId());
        //校验md5
        String signAfferent = guildReductionPO.getSign();
        String montage = guildReductionPO.getServerId() + guildReductionPO.getAsuramId() + guildReductionPO.getTime() + ordinaryPstKey;
        String sign = DigestUtils.md5DigestAsHex(montage.getBytes(StandardCharsets.UTF_8));
        if (!signAfferent.equals(sign)) {
            log.error("还原公会接口md5校验错误, 入参={}", guildReductionPO);
            guildVO.setState(GuildSuccessEnums.FAIL.getValue());
            guildVO.setMsg("还原公会接口md5校验错误");
            return guildVO;
        }
        //查询服务器配置
        ServerConfigVO serverConfigVO = sendOutGoodsMapper.queryServerConfig(guildReductionPO.getServerId().intValue());
        if (serverConfigVO == null) {
            log.error("还原公会接口服务器ID不存在, 入参={}", guildReductionPO);
            guildVO.setState(GuildSuccessEnums.FAIL.getValue());
            guildVO.setMsg(SendOutGoodsRequestEnums.SERVER_ABSENT.getDesc());
            return guildVO;
        }

        // 请求服务端的参数
        GuildReductionApiPO guildReductionApiPO = new GuildReductionApiPO();
        guildReductionApiPO.setLeagueId(Long.valueOf(guildReductionPO.getAsuramId()));
        // The restore request always carries the NOTICE type value, the same value the prohibit
        // call sends.
        guildReductionApiPO.setType(GuildTypeEnums.NOTICE.getValue());
        guildReductionApiPO.setServerId(guildReductionPO.getServerId().intValue());
        guildReductionApiPO.setServerIp(serverConfigVO.getServerIp());
        guildReductionApiPO.setServerPort(serverConfigVO.getServerPort());

        try {
            log.info("三七还原公会请求服务端: 入参={}", guildReductionApiPO);
            Boolean state = serverInterfaceServiceImpl.guildReduction(guildReductionApiPO);
            log.info("三七还原接口请求服务端: 出参={}", state);
            // The if statement unboxes the Boolean. A null reply therefore throws inside the try
            // and ends in the catch as FAIL.
            if (state) {
                guildVO.setState(GuildSuccessEnums.SUCCESS.getValue());
                guildVO.setMsg(GuildSuccessEnums.SUCCESS.getDesc());
                log.info("三七还原公会成功: ipAddress={},战盟ID={}", ipAddress, guildReductionPO.getAsuramId());
            } else {
                guildVO.setState(GuildSuccessEnums.FAIL.getValue());
                guildVO.setMsg(GuildSuccessEnums.FAIL.getDesc());
                log.error("三七还原公会失败: ,入参={}", guildReductionPO);
            }
        } catch (Exception e) {
            // Remote exceptions are logged with the incoming parameters and the stack trace, then
            // mapped to FAIL just like a false reply.
            log.error("三七还原公会请求服务端异常: 入参={}", guildReductionPO, e);
            guildVO.setState(GuildSuccessEnums.FAIL.getValue());
            guildVO.setMsg(GuildSuccessEnums.FAIL.getDesc());
        }
        return guildVO;
    }

    /**
     * Runs the same sign and server checks, then asks the game server to mark the guild's NOTICE
     * type as not editable. A true reply means success.
     */
    @Override
    public GuildVO guildProhibit(HttpServletRequest request, GuildProhibitUpdatePO guildProhibitUpdatePO) {
        GuildVO guildVO = new GuildVO();
        String ipAddress = IPUtils.getIpAddr(request);
        log.info("三七发起禁止修改公告: ipAddress={},战盟ID={}", ipAddress, guildProhibitUpdatePO.getAsuramId());
        // 校验md5
        String signAfferent = guildProhibitUpdatePO.getSign();
        // The sign covers the same three fields in the same order as the other two endpoints, so
        // one signing routine on the caller side serves all three.
        String montage = guildProhibitUpdatePO.getServerId() + guildProhibitUpdatePO.getAsuramId()
                + guildProhibitUpdatePO.getTime() + ordinaryPstKey;
        String sign = DigestUtils.md5DigestAsHex(montage.getBytes(StandardCharsets.UTF_8));
        if (!signAfferent.equals(sign)) {
            log.error("禁止修改公会接口md5校验错误, 入参={}", guildProhibitUpdatePO);
            guildVO.setState(GuildSuccessEnums.FAIL.getValue());
            guildVO.setMsg("禁止修改公会接口md5校验错误");
            return guildVO;
        }
        // 查询服务器配置
        ServerConfigVO serverConfigVO = sendOutGoodsMapper.queryServerConfig(guildProhibitUpdatePO.getServerId().intValue());
        // As in the other methods, a missing configuration row returns the SERVER_ABSENT
        // description as the message.
        if (serverConfigVO == null) {
            log.error("三七发起禁止修改接口服务器ID不存在, 入参={}", guildProhibitUpdatePO);
            guildVO.setState(GuildSuccessEnums.FAIL.getValue());
            guildVO.setMsg(SendOutGoodsRequestEnums.SERVER_ABSENT.getDesc());
            return guildVO;
        }
        GuildUpdateApiPO guildUpdateApiPO = new GuildUpdateApiPO();
        guildUpdateApiPO.setLeagueId(Long.valueOf(guildProhibitUpdatePO.getAsuramId()));
        guildUpdateApiPO.setType(GuildTypeEnums.NOTICE.getValue());
        // Always false, so this endpoint can only lock editing and never unlock it.
        guildUpdateApiPO.setEditable(false);
        guildUpdateApiPO.setServerId(guildProhibitUpdatePO.getServerId().intValue());
        guildUpdateApiPO.setServerIp(serverConfigVO.getServerIp());
        guildUpdateApiPO.setServerPort(serverConfigVO.getServerPort());

        try {
            log.info("三七禁止修改公会请求服务端: 入参={}", guildUpdateApiPO);
            Boolean state = serverInterfaceServiceImpl.guildUpdate(guildUpdateApiPO);
            log.info("三七禁止修改接口请求服务端: 出参={}", state);
            // This check unboxes the Boolean as guildReduction does, so a null result is caught
            // below and reported as FAIL.
            if (state) {
                guildVO.setState(GuildSuccessEnums.SUCCESS.getValue());
                guildVO.setMsg(GuildSuccessEnums.SUCCESS.getDesc());
                log.info("三七禁止修改公会成功: ipAddress={},战盟ID={}", ipAddress, guildProhibitUpdatePO.getAsuramId());
            } else {
                guildVO.setState(GuildSuccessEnums.FAIL.getValue());
                guildVO.setMsg(GuildSuccessEnums.FAIL.getDesc());
                log.error("三七禁止修改公会失败: ,入参={}", guildProhibitUpdatePO);
            }
        } catch (Exception e) {
            log.error("三七禁止修改公会请求服务端异常: 入参={}", guildProhibitUpdatePO, e);
            guildVO.setState(GuildSuccessEnums.FAIL.getValue());
            guildVO.setMsg(GuildSuccessEnums.FAIL.getDesc());
        }
        // The caller gets state and message only, because this method never sets data.
        return guildVO;
    }
}
