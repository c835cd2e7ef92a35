/*
 * Answers a distribution partner's request for the full server list. serverAll first runs
 * serverAllCheck, which throws CustomServiceException with code "0" when a field is missing or the
 * MD5 does not match. Only after that check passes does it read rows from ServerAllMapper. Each
 * row becomes a ServerAllVO holding its id, its name, its formatted opening time and a partner
 * status derived from the internal run state. The signing key comes from configuration and is the
 * only state shared between calls.
 */
package com.ruoyi.foreign.service.impl;

import com.ruoyi.common.core.exception.CustomServiceException;
import com.ruoyi.common.core.utils.StringUtils;
import com.ruoyi.foreign.domain.po.serverall.ServerAllQueryPO;
import com.ruoyi.foreign.domain.vo.serverall.ServerAllQuerySqlVO;
import com.ruoyi.foreign.domain.vo.serverall.ServerAllQueryVO;
import com.ruoyi.foreign.domain.vo.serverall.ServerAllVO;
import com.ruoyi.foreign.enums.BaseSuccessFailEnums;
import com.ruoyi.foreign.enums.SendOutGoodsRequestEnums;
import com.ruoyi.foreign.enums.ServerStateEnums;
import com.ruoyi.foreign.enums.ServerStatueEnums;
import com.ruoyi.foreign.mapper.serverall.ServerAllMapper;
import com.ruoyi.foreign.service.IServerAllService;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.DigestUtils;

/**
 * 查询所有区服分区接口Service实现
 */
@Service
public class ServerAllServiceImpl implements IServerAllService {

    /**
     * Shared secret appended last when the expected sign is computed; it is read from
     * configuration once, when the bean is created.
     */
    @Value("${loginStatus.login37WY-pstKey}")
    private String pstKey;

    @Autowired
    private ServerAllMapper serverAllMapper;

    private static final Logger log = LoggerFactory.getLogger(ServerAllServiceImpl.class);

    /**
     * 联运平台查询所有区服分区接口
     */
    @Override
    public ServerAllQueryVO serverAll(ServerAllQueryPO serverAllQueryPO) {
        //入参非空及签名校验
        serverAllCheck(serverAllQueryPO);

        ServerAllQueryVO serverAllQueryVO = new ServerAllQueryVO();
        List<ServerAllVO> serverAllVOList = new ArrayList<>();
        // A new formatter is made on each call, because SimpleDateFormat is not thread-safe and
        // this singleton service can serve concurrent requests.
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (ServerAllQuerySqlVO serverAllQuerySqlVO : serverAllMapper.serverAllList(serverAllQueryPO)) {
            ServerAllVO serverAllVO = new ServerAllVO();
            serverAllVO.setDsid(serverAllQuerySqlVO.getDsid());
            serverAllVO.setDsname(serverAllQuerySqlVO.getDsname());
            serverAllVO.setStart_time(ft.format(serverAllQuerySqlVO.getOpenServerTime()));
            Integer runState = serverAllQuerySqlVO.getServerRunState();
            // Maintenance maps to close, expectation or preparation maps to expect, and every
            // other run state, null included, maps to open.
            if (ServerStateEnums.MAINTENANCE.getValue().equals(runState)) {
                serverAllVO.setStatue(ServerStatueEnums.CLOSE.getValue());
            } else if (ServerStateEnums.EXPECT.getValue().equals(runState) || ServerStateEnums.PREPARATION.getValue().equals(runState)) {
                serverAllVO.setStatue(ServerStatueEnums.EXPECT.getValue());
            } else {
                serverAllVO.setStatue(ServerStatueEnums.OPEN.getValue());
            }
            serverAllVOList.add(serverAllVO);
        }
        serverAllQueryVO.setData(serverAllVOList);
        // Success is reported even when the mapper returns no rows; the reply then carries an
        // empty data list.
        serverAllQueryVO.setState(BaseSuccessFailEnums.SUCCESS.getValue());
        serverAllQueryVO.setMsg(BaseSuccessFailEnums.SUCCESS.getDesc());
        log.info("用户请求联运商所有区服接口成功: appid={},gid={}", serverAllQueryPO.getAppid(), serverAllQueryPO.getGid());
        return serverAllQueryVO;
    }

    /**
     * 入参非空校验及md5校验: md5(time + appid + gid + pstKey)
     */
    public void serverAllCheck(ServerAllQueryPO serverAllQueryPO) {
        log.info("用户请求联运商所有区服接口: appid={},gid={}", serverAllQueryPO.getAppid(), serverAllQueryPO.getGid());
        String fail = BaseSuccessFailEnums.FAIL.getValue().toString();
        if (StringUtils.isEmpty(serverAllQueryPO.getAppid())) {
            throw new CustomServiceException("appid不能为空", fail);
        }
        // gid and time are primitive ints, so an absent field arrives as 0; that is why they are
        // checked against 0 rather than null.
        if (serverAllQueryPO.getGid() == 0) {
            throw new CustomServiceException("gid不能为0", fail);
        }
        if (serverAllQueryPO.getTime() == 0) {
            throw new CustomServiceException("时间戳不能为0", fail);
        }
        if (StringUtils.isEmpty(serverAllQueryPO.getSign())) {
            throw new CustomServiceException("sign不能为空", fail);
        }
        // time is an int followed by a String, so + concatenates instead of adding. For time=100,
        // appid="a1" and gid=7 this gives "100a17" plus the key. Reordering the terms so that the
        // two ints come first would sum them and change the signature.
        String fieldSort = serverAllQueryPO.getTime() + serverAllQueryPO.getAppid() + serverAllQueryPO.getGid() + pstKey;
        String md5Key = DigestUtils.md5DigestAsHex(fieldSort.getBytes(StandardCharsets.UTF_8));
        // The expected value is lowercase hex, so a sign sent in uppercase fails this exact
        // comparison.
        if (!serverAllQueryPO.getSign().equals(md5Key)) {
            log.error("联运商查询所有区服失败md5校验错误: appid={},gid={},time={},ext={}", serverAllQueryPO.getAppid(), serverAllQueryPO.getGid(), serverAllQueryPO.getTime(), serverAllQueryPO.getExt());
            throw new CustomServiceException(SendOutGoodsRequestEnums.MD5_CHECK_ERROR.getDesc(), fail);
        }
    }
}
