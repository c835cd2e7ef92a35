/*
 * Answers server-list queries from two partner endpoints by reading server rows through
 * ServerAllMapper and reshaping them into each partner's response format. serverAll first runs
 * serverAllCheck, which throws CustomServiceException on a missing field or on an MD5 signature
 * mismatch against pstKey. It then formats open times and collapses run states into three statue
 * codes. serverAll37 checks its request through EncryptionUtils.validate and reports failures
 * inside the returned object instead of throwing. It then turns each row into test, maintenance
 * and visibility flags wrapped under a list key.
 */
package com.ruoyi.foreign.service.impl.serverall;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ruoyi.common.core.exception.CustomServiceException;
import com.ruoyi.common.core.utils.StringUtils;
import com.ruoyi.foreign.domain.po.serverall.ServerAllQuery37PO;
import com.ruoyi.foreign.domain.po.serverall.ServerAllQueryPO;
import com.ruoyi.foreign.domain.vo.serverall.ServerAll37VO;
import com.ruoyi.foreign.domain.vo.serverall.ServerAllQuery37VO;
import com.ruoyi.foreign.domain.vo.serverall.ServerAllQuerySql37VO;
import com.ruoyi.foreign.domain.vo.serverall.ServerAllQuerySqlVO;
import com.ruoyi.foreign.domain.vo.serverall.ServerAllQueryVO;
import com.ruoyi.foreign.domain.vo.serverall.ServerAllVO;
import com.ruoyi.foreign.enums.BaseSuccessFailEnums;
import com.ruoyi.foreign.enums.RegionServerTestEnums;
import com.ruoyi.foreign.enums.SendOutGoodsRequestEnums;
import com.ruoyi.foreign.enums.ServerStateEnums;
import com.ruoyi.foreign.enums.ServerStatueEnums;
import com.ruoyi.foreign.enums.ServerStatusEnums;
import com.ruoyi.foreign.mapper.serverall.ServerAllMapper;
import com.ruoyi.foreign.service.serverall.IServerAllService;
import com.ruoyi.foreign.utils.EncryptionUtils;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.DigestUtils;

/**
 * 查询所有区服分区接口Service实现
 * @Description 查询所有区服分区接口Service实现
 */
@Service
public class ServerAllServiceImpl implements IServerAllService {

    /**
     * Secret appended last to the MD5 input in serverAllCheck; serverAll37 does not read it in
     * this class.
     */
    @Value("${loginStatus.login37WY-pstKey}")
    private String pstKey;

    @Autowired
    private ServerAllMapper serverAllMapper;

    private static final Logger log = LoggerFactory.getLogger(ServerAllServiceImpl.class);

    /**
     * 联运平台查询所有区服分区接口
     * @Description 联运平台查询所有区服分区接口
     * @param serverAllQueryPO
     * @return
     */
    @Override
    public ServerAllQueryVO serverAll(ServerAllQueryPO serverAllQueryPO) {

        //查询所有区服分区接口入参非空校验
        serverAllCheck(serverAllQueryPO);

        ServerAllQueryVO serverAllQueryVO = new ServerAllQueryVO();
        List<ServerAllVO> serverAllVOList = new ArrayList<>();
        // Local to the call because SimpleDateFormat is not thread-safe and this bean is a shared
        // singleton.
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Rows are selected using the validated query object; an empty list still yields a success
        // response with an empty data list.
        List<ServerAllQuerySqlVO> serverAllQuerySqlVOList = serverAllMapper.serverAllList(serverAllQueryPO);

        for (ServerAllQuerySqlVO serverAllQuerySqlVO : serverAllQuerySqlVOList) {
            ServerAllVO serverAllVO = new ServerAllVO();
            serverAllVO.setDsid(serverAllQuerySqlVO.getDsid());
            serverAllVO.setDsname(serverAllQuerySqlVO.getDsname());
            serverAllVO.setStart_time(ft.format(serverAllQuerySqlVO.getOpenServerTime()));
            // Run states collapse into three statue codes: maintenance becomes CLOSE, expect or
            // preparation become EXPECT, and every other value, including ones not listed in
            // ServerStateEnums, becomes OPEN.
            if (serverAllQuerySqlVO.getServerRunState()== ServerStateEnums.MAINTENANCE.getValue()){ //维护
                serverAllVO.setStatue(ServerStatueEnums.CLOSE.getValue());
            }else if(serverAllQuerySqlVO.getServerRunState()==ServerStateEnums.EXPECT.getValue() || serverAllQuerySqlVO.getServerRunState()==ServerStateEnums.PREPARATION.getValue()){ //预计
                serverAllVO.setStatue(ServerStatueEnums.EXPECT.getValue());
            }else{
                serverAllVO.setStatue(ServerStatueEnums.OPEN.getValue());
            }
            serverAllVOList.add(serverAllVO);
        }
        serverAllQueryVO.setData(serverAllVOList);
        serverAllQueryVO.setState(BaseSuccessFailEnums.SUCCESS.getValue());
        serverAllQueryVO.setMsg(BaseSuccessFailEnums.SUCCESS.getDesc());

        log.info("用户请求联运商所有区服接口成功: appid={},gid={}",
                serverAllQueryPO.getAppid(), serverAllQueryPO.getGid());

        return serverAllQueryVO;
    }

    /**
     * 查询所有区服分区接口入参非空校验
     * @Description 查询所有区服分区接口入参非空校验
     * @param serverAllQueryPO
     */
    public void serverAllCheck(ServerAllQueryPO serverAllQueryPO){

        log.info("用户请求联运商所有区服接口: appid={},gid={}", serverAllQueryPO.getAppid(), serverAllQueryPO.getGid());

        // Each check throws with the FAIL value as a string code, so the first missing field stops
        // validation and the signature is never computed for an incomplete request.
        if (StringUtils.isEmpty(serverAllQueryPO.getAppid())){
            throw new CustomServiceException(
                    "appid不能为空",
                    BaseSuccessFailEnums.FAIL.getValue().toString());
        }
        // gid and time are compared with zero, so zero stands for an absent value; any non-zero
        // number, negative included, passes.
        if (serverAllQueryPO.getGid() == 0){
            throw new CustomServiceException(
                    "gid不能为0",
                    BaseSuccessFailEnums.FAIL.getValue().toString());
        }
        if (serverAllQueryPO.getTime() == 0){
            throw new CustomServiceException(
                    "时间戳不能为0",
                    BaseSuccessFailEnums.FAIL.getValue().toString());
        }
        if (serverAllQueryPO.getTime() == 0){
            throw new CustomServiceException(
                    "时间戳不能为0",
                    BaseSuccessFailEnums.FAIL.getValue().toString());
        }
        if (StringUtils.isEmpty(serverAllQueryPO.getSign())){
            throw new CustomServiceException(
                    "sign不能为空",
                    BaseSuccessFailEnums.FAIL.getValue().toString());
        }

        String signAfferent = serverAllQueryPO.getSign();

        //md5校验
        String fieldSort = serverAllQueryPO.getTime() + serverAllQueryPO.getAppid() + serverAllQueryPO.getGid() + pstKey;
        // md5DigestAsHex yields 32 lowercase hex characters and the comparison below is
        // case-sensitive, so a sign sent in uppercase is rejected.
        String md5Key= DigestUtils.md5DigestAsHex(fieldSort.getBytes(StandardCharsets.UTF_8));
        if (!signAfferent.equals(md5Key)){
            log.error("联运商查询所有区服失败md5校验错误: appid={},gid={},time={},ext={}", serverAllQueryPO.getAppid(), serverAllQueryPO.getGid(), serverAllQueryPO.getTime(), serverAllQueryPO.getExt());
            throw new CustomServiceException(SendOutGoodsRequestEnums.MD5_CHECK_ERROR.getDesc(), BaseSuccessFailEnums.FAIL.getValue().toString());
        }
    }

    /**
     * 37查询所有区服
     *
     * @param serverAllQuery37PO
     * @return
     */
    @Override
    public ServerAllQuery37VO serverAll37(ServerAllQuery37PO serverAllQuery37PO) {
        ServerAllQuery37VO serverAllQuery37VO = new ServerAllQuery37VO();
        // The result starts as success and is overwritten only on a signature failure, which
        // returns early.
        serverAllQuery37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.THREESEVEN_SUCCESS.getValue()));
        serverAllQuery37VO.setMsg(BaseSuccessFailEnums.SUCCESS.getDesc());

        //验证sign和时间戳
        ObjectMapper objectMapper = new ObjectMapper();
        // Jackson turns the request object into a map keyed by its property names, which is what
        // EncryptionUtils.validate receives.
        Map<String, String> checkMap = objectMapper.convertValue(serverAllQuery37PO, Map.class); //实体类转map
        Boolean SignState = false;
        try {
            // If validate throws, its message is returned to the caller as msg with the error
            // result, instead of being rethrown.
            SignState = EncryptionUtils.validate(checkMap);
        } catch (Exception e) {
            log.error("37查询所有区服sign校验错误, 入参={}", serverAllQuery37PO);
            serverAllQuery37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.THREESEVEN_ERROR.getValue()));
            serverAllQuery37VO.setMsg(e.getMessage());
            return serverAllQuery37VO;
        }
        // A false result gets the fixed message sign错误 with the same error result.
        if (!SignState) {
            log.error("37查询所有区服sign校验错误, 入参={}", serverAllQuery37PO);
            serverAllQuery37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.THREESEVEN_ERROR.getValue()));
            serverAllQuery37VO.setMsg("sign错误");
            return serverAllQuery37VO;
        }

        //返回数据
        List<ServerAll37VO> data = new ArrayList<>();

        //查询区服列表
        List<ServerAllQuerySql37VO> serverAllQuerySql37VOList = serverAllMapper.serverAll37List();
        ServerAll37VO serverAll37VO;
        for (ServerAllQuerySql37VO serverAllQuerySql37VO : serverAllQuerySql37VOList) {
            serverAll37VO = new ServerAll37VO();
            serverAll37VO.setSid(serverAllQuerySql37VO.getSid());
            serverAll37VO.setServerName(serverAllQuerySql37VO.getServerName());
            serverAll37VO.setStartTime(serverAllQuerySql37VO.getStartTime());
            // Each flag is only ever set to true; when a condition fails, the setter is not called
            // and the field keeps whatever value a new ServerAll37VO starts with.
            if(RegionServerTestEnums.TEST_REGION.getValue().equals(serverAllQuerySql37VO.getRegionId())){
                serverAll37VO.setIsTest(true);
            }
            if(ServerStateEnums.MAINTENANCE.getValue() == serverAllQuerySql37VO.getServerRunState()){
                serverAll37VO.setIsMaintain(true);
            }
            if(ServerStatusEnums.NORMAL.getValue() == serverAllQuerySql37VO.getServerStatus()){
                serverAll37VO.setIsShow(true);
            }
            data.add(serverAll37VO);
        }
        // data is a map with the single key list holding the rows, not the bare list itself.
        Map<String,Object> map=new HashMap<String, Object>();
        map.put("list",data);
        serverAllQuery37VO.setData(map);
        return serverAllQuery37VO;
    }

}
