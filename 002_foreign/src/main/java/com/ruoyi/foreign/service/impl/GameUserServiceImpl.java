/*
 * Answers the overseas caller's role, statistics and sensitive-word requests by checking a
 * signature, then either forwarding the request to a game or word service or reading hourly
 * statistics from the database. Each public method builds its reply in an OverseasServer37VO, with
 * result and code set to the same value and msg saying which check failed. Role endpoints verify
 * through EncryptionUtils.validate on a map made from the request bean. Sensitive-word endpoints
 * recompute an MD5 over the configured key and fixed fields. Forwarded calls go through
 * InterfaceSendUtils with one map to send and one to log, and no per-request state is kept in
 * fields.
 */
package com.ruoyi.foreign.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ruoyi.common.core.utils.StringUtils;
import com.ruoyi.foreign.domain.GameUserPeriod;
import com.ruoyi.foreign.domain.po.InterfaceSendPO;
import com.ruoyi.foreign.domain.po.gameuser.RoleQueryPO;
import com.ruoyi.foreign.domain.po.gameuser.RoleTimeSlotShowPO;
import com.ruoyi.foreign.domain.po.gameuser.SensitiveChangePO;
import com.ruoyi.foreign.domain.po.gameuser.SensitivePeggingPO;
import com.ruoyi.foreign.domain.po.giftpack.RolePropPO;
import com.ruoyi.foreign.domain.vo.InterfaceSendVO;
import com.ruoyi.foreign.domain.vo.OverseasServer37VO;
import com.ruoyi.foreign.enums.BaseSuccessFailEnums;
import com.ruoyi.foreign.enums.IpSuperiorEnums;
import com.ruoyi.foreign.enums.SendOutGoodsRequestEnums;
import com.ruoyi.foreign.enums.UserDetectionTypeEnums;
import com.ruoyi.foreign.mapper.GameUserMapper;
import com.ruoyi.foreign.service.IGameUserService;
import com.ruoyi.foreign.utils.EncryptionUtils;
import com.ruoyi.foreign.utils.IPUtils;
import com.ruoyi.foreign.utils.InterfaceSendUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.DigestUtils;

/**
 * 37海外用户服务接口实现
 */
@Service
public class GameUserServiceImpl implements IGameUserService {

    /**
     * 敏感词接口签名key
     */
    @Value("${loginStatus.sensitive-pstKey}")
    private String sensitivePstKey;

    @Value("${meta.data.auxiliary-url}")
    private String auxiliaryUrl;

    /**
     * Base address of the sensitive-word service; the change and reverse-lookup methods append
     * their own path to it rather than picking a per-server URL.
     */
    @Value("${meta.data.sensitive-url}")
    private String sensitiveUrl;

    /**
     * Builds per-server URLs through serverUrlAddress and performs outbound calls, returning an
     * InterfaceSendVO whose getState tells success and whose getData carries the remote payload.
     */
    @Autowired
    private InterfaceSendUtils interfaceSendUtils;

    /**
     * Database access used for the sensitive-word IP whitelist count and for the hourly online and
     * new-role statistics.
     */
    @Autowired
    private GameUserMapper gameUserMapper;

    private static final Logger log = LoggerFactory.getLogger(GameUserServiceImpl.class);

    /**
     * 角色查询
     * @param roleQueryPO
     * @param request
     * @return
     */
    @Override
    public OverseasServer37VO roleQuery(RoleQueryPO roleQueryPO, HttpServletRequest request){
        //获取调用方IP
        String ipAddress = IPUtils.getIpAddr(request);
        // The IP is logged before any check, so rejected and failed calls still leave the caller's
        // address in the log.
        log.info("37海外请求角色查询: 调用方ip={}",ipAddress);

        //返回数据对象
        OverseasServer37VO overseasServer37VO = new OverseasServer37VO();
        //接口调用对象
        InterfaceSendPO interfaceSendPO = new InterfaceSendPO();

        // Jackson turns the request bean into a map of its serialized properties, and every one of
        // them goes to EncryptionUtils.validate, so adding a property to the bean changes what is
        // checked.
        ObjectMapper objectMapper = new ObjectMapper();
        Map<String,String> checkMap = objectMapper.convertValue(roleQueryPO,Map.class);
        // An exception from validate is answered exactly like a false result, with the sign-error
        // message, so the caller cannot tell the two apart; only the log line is written in each
        // case.
        Boolean signState = false;
        try{
            signState = EncryptionUtils.validate(checkMap);
        }catch (Exception e){
            //验签错误
            log.error("37海外角色查询sign错误, 入参={}",roleQueryPO);
            // Sign failures share the error value with downstream failures in result and code;
            // only msg, taken from OVERSEAS_SIGN_ERROR, distinguishes them.
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setMsg(SendOutGoodsRequestEnums.OVERSEAS_SIGN_ERROR.getDesc());
            return overseasServer37VO;
        }
        if(!signState){
            //验签失败
            log.error("37海外角色查询sign错误, 入参={}",roleQueryPO);
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setMsg(SendOutGoodsRequestEnums.OVERSEAS_SIGN_ERROR.getDesc());
            return overseasServer37VO;
        }

        //设置调用链接
        String visitUrl = interfaceSendUtils.serverUrlAddress(roleQueryPO.getServerID(),"queryPlayer");
        // The URL depends on the requested server, with "queryPlayer" naming the remote method, so
        // each server ID must be one serverUrlAddress can resolve.
        interfaceSendPO.setVisitUrl(visitUrl);
        //设置接口描述
        interfaceSendPO.setInterfaceDescribe("37海外角色查询");
        // 设置供内部使用的Map
        Map<String, Object> suppliedMap = new HashMap<>();
        // This map is what gets sent: the ACCOUNT detection type marks target as the caller's user
        // ID, to be looked up on that server.
        suppliedMap.put("serviceId", roleQueryPO.getServerID());
        suppliedMap.put("type", UserDetectionTypeEnums.ACCOUNT.getValue());
        suppliedMap.put("target", roleQueryPO.getUserID());
        interfaceSendPO.setSuppliedMap(suppliedMap);

        // 设置将要打印的Map
        Map<String, Object> printMap = new HashMap<>();
        // The logged map is kept separate from the sent map so logged content can be labelled or
        // trimmed independently; here the two hold the same entries.
        printMap.put("serviceId", roleQueryPO.getServerID());
        printMap.put("type", UserDetectionTypeEnums.ACCOUNT.getValue());
        printMap.put("target", roleQueryPO.getUserID());
        interfaceSendPO.setPrintMap(printMap);

        //调用
        InterfaceSendVO interfaceSendVO = interfaceSendUtils.interfaceSend(interfaceSendPO);

        //返回结果
        if(interfaceSendVO.getState()){

            log.info("37海外角色查询发送成功,服务器id={},账号id={},调用方ip={}",roleQueryPO.getServerID(),roleQueryPO.getUserID(),ipAddress);
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_SUCCESS.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_SUCCESS.getValue()));
            overseasServer37VO.setMsg(SendOutGoodsRequestEnums.OVERSEAS_SUCCESS.getDesc());
            // The remote data must be a map holding playerLevel, playerName, playerId and a nested
            // currencyData map, because toString and get are called on them without checks.
            Map<String,Object> dataMap = (Map<String,Object>) interfaceSendVO.getData();
            Map<String,Object> dataNewMap = new HashMap<>();
            Map<String,Object> overseasMap = new HashMap<>();
            // Reshapes the reply; for example playerLevel 30, playerName "A", playerId 1001 and
            // currencyData {钻石: 500} become roleList [{roleLevel "30", roleName "A", roleId
            // "1001", roleCoin 500}].
            overseasMap.put("roleLevel",dataMap.get("playerLevel").toString());
            overseasMap.put("roleName",dataMap.get("playerName").toString());
            overseasMap.put("roleId",dataMap.get("playerId").toString());
            Map<String,Object> currencyMap = (Map<String, Object>) dataMap.get("currencyData");
            // The coin value keeps its original type instead of being turned into a string, and is
            // null when currencyData has no 钻石 entry.
            overseasMap.put("roleCoin",currencyMap.get("钻石"));
            // The caller expects a list, but one query only ever yields a single role, so it holds
            // one element.
            List<Map<String,Object>> list = new ArrayList<>();
            list.add(overseasMap);
            dataNewMap.put("roleList",list);
            overseasServer37VO.setData(dataNewMap);

        }else {

            // The whole request bean is logged on failure so the failing server and user IDs can
            // be traced.
            log.info("37海外角色查询发送失败,入参={},调用方ip={}",roleQueryPO,ipAddress);
            //返回错误信息
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setMsg(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getDesc());
        }

        return overseasServer37VO;
    }

    /**
     * Returns per-server peak online and new-role counts for one hour, read from the database
     * rather than from a game server; the reply nests them under serverInfo keyed by numeric
     * server ID.
     */
    @Override
    public OverseasServer37VO roleTimeSlotShow(RoleTimeSlotShowPO roleTimeSlotShowPO, HttpServletRequest request){
        //获取调用方IP
        String ipAddress = IPUtils.getIpAddr(request);
        log.info("37海外请求角色时段表现: 调用方ip={}",ipAddress);

        //返回数据对象
        OverseasServer37VO overseasServer37VO = new OverseasServer37VO();

        ObjectMapper objectMapper = new ObjectMapper();
        // The request bean is flattened into a map for validation, just as in the role query.
        Map<String,String> checkMap = objectMapper.convertValue(roleTimeSlotShowPO,Map.class);
        // startTime is dropped before validation, so that property never takes part in the
        // signature check.
        checkMap.remove("startTime");
        Boolean signState = false;
        try{
            signState = EncryptionUtils.validate(checkMap);
        }catch (Exception e){
            //验签错误
            log.error("37海外角色时段表现sign错误, 入参={}",roleTimeSlotShowPO);
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setMsg(SendOutGoodsRequestEnums.OVERSEAS_SIGN_ERROR.getDesc());
            return overseasServer37VO;
        }
        if(!signState){
            //验签失败
            log.error("37海外角色时段表现sign错误, 入参={}",roleTimeSlotShowPO);
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setMsg(SendOutGoodsRequestEnums.OVERSEAS_SIGN_ERROR.getDesc());
            return overseasServer37VO;
        }

        // getDate is expected to stop at the hour, so appending ":00:00" and ":59:59" covers that
        // whole hour; for example a value ending " 10" gives a window from 10:00:00 to 10:59:59.
        String startTime = roleTimeSlotShowPO.getDate() + ":00:00";
        String endTime = roleTimeSlotShowPO.getDate() + ":59:59";

        // Server IDs come back as strings and drive the all-servers branch below.
        List<String> serverIdList = gameUserMapper.userPeriodServerId(startTime,endTime);

        // Each row pairs a serverId with its peak online count for the window.
        List<GameUserPeriod> userPeriodMaxOnlineList = gameUserMapper.userPeriodMaxOnline(startTime,endTime);

        // Each row pairs a serverId with its count of roles created in the window.
        List<GameUserPeriod> userPeriodNewCreateList = gameUserMapper.userPeriodNewCreate(startTime,endTime);

        Map<String,Object> dataMap = new HashMap<>();
        Map<Integer,Object> serverIdMap = new HashMap<>();

        // Without a server ID every server returned for the window is reported; with one, only
        // that server is, even when no row matches it.
        if(StringUtils.isEmpty(roleTimeSlotShowPO.getServerID())){
            // For each server both row lists are scanned in full; if several rows share a server
            // ID the last one wins, and a server with no matching row simply lacks that key.
            for(int i = 0; i < serverIdList.size(); i++){
                //每个服务器ID的返回数据
                Map<String,Integer> map = new HashMap<>();
                for(GameUserPeriod gameUserPeriodMaxOnline : userPeriodMaxOnlineList){
                    if(gameUserPeriodMaxOnline.getServerId().equals(serverIdList.get(i))){
                        map.put("maxOnline",gameUserPeriodMaxOnline.getMaxOnline());
                    }
                }
                for(GameUserPeriod gameUserPeriodNewCreate : userPeriodNewCreateList){
                    if(gameUserPeriodNewCreate.getServerId().equals(serverIdList.get(i))){
                        map.put("newCreate",gameUserPeriodNewCreate.getNewCreate());
                    }
                }
                // Server IDs must be numeric, as Integer.valueOf throws NumberFormatException
                // otherwise; for example "3" becomes key 3 with value {maxOnline, newCreate}.
                serverIdMap.put(Integer.valueOf(serverIdList.get(i)),map);
            }
        }else{
            // A single requested server always appears in the reply, with an empty map when
            // neither list has a row for it.
            Map<String,Integer> map = new HashMap<>();
            for(GameUserPeriod gameUserPeriodMaxOnline : userPeriodMaxOnlineList){
                if(gameUserPeriodMaxOnline.getServerId().equals(roleTimeSlotShowPO.getServerID())){
                    map.put("maxOnline",gameUserPeriodMaxOnline.getMaxOnline());
                }
            }
            for(GameUserPeriod gameUserPeriodNewCreate : userPeriodNewCreateList){
                if(gameUserPeriodNewCreate.getServerId().equals(roleTimeSlotShowPO.getServerID())){
                    map.put("newCreate",gameUserPeriodNewCreate.getNewCreate());
                }
            }
            // The requested server ID goes through the same numeric conversion, so a non-numeric
            // ID fails here rather than earlier.
            serverIdMap.put(Integer.valueOf(roleTimeSlotShowPO.getServerID()),map);
        }

        // The date is echoed back unchanged so the caller can match the reply to its request.
        dataMap.put("requestDate",roleTimeSlotShowPO.getDate());
        dataMap.put("serverInfo",serverIdMap);
        overseasServer37VO.setData(dataMap);
        // Success here uses BaseSuccessFailEnums and the literal "success", unlike the forwarding
        // methods, which take their values from SendOutGoodsRequestEnums.
        overseasServer37VO.setResult(BaseSuccessFailEnums.SUCCESS.getValue());
        overseasServer37VO.setCode(BaseSuccessFailEnums.SUCCESS.getValue());
        overseasServer37VO.setMsg("success");
        return overseasServer37VO;
    }

    /**
     * 37海外敏感词变更接口
     *
     * @param sensitiveChangePO
     * @param request
     * @return
     */
    @Override
    public OverseasServer37VO sensitiveChange(SensitiveChangePO sensitiveChangePO, HttpServletRequest request){

        //获取调用方IP
        String ipAddress = IPUtils.getIpAddr(request);
        // The address logged here is the same one checked against the whitelist below.
        log.info("37海外敏感词变更: 调用方ip={}",ipAddress);

        //返回数据对象
        OverseasServer37VO overseasServer37VO = new OverseasServer37VO();
        //接口调用对象
        InterfaceSendPO interfaceSendPO = new InterfaceSendPO();

        //查询敏感词IP白名单
        Integer ipNumber = gameUserMapper.sensitiveIpWhiteList(IpSuperiorEnums.SENSITIVE.getValue(), ipAddress);
        // The whitelist lookup runs before the signature check; a null or zero count means the
        // caller's IP is not listed under the SENSITIVE category, and the reply carries
        // IP_LIMITATION.
        if(ipNumber == null || ipNumber == 0){
            log.error("37海外敏感词IP限制, 入参={}",sensitiveChangePO);
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setMsg(SendOutGoodsRequestEnums.IP_LIMITATION.getDesc());
            return overseasServer37VO;
        }
        //验证sign
        String wordListString = String.join(",", sensitiveChangePO.getWord_list());
        // Fields are joined with no separator and words with commas; for example key "K",
        // operation "1", gid "g", lang "en", time "100" and words [a, b] give "K1gen100a,b".
        String encryption = sensitivePstKey + sensitiveChangePO.getOperation() + sensitiveChangePO.getGid() + sensitiveChangePO.getLang() + sensitiveChangePO.getTime() + wordListString;

        // Spring's md5DigestAsHex yields lowercase hex, and the comparison below is
        // case-sensitive, so the caller must send lowercase.
        String sign = DigestUtils.md5DigestAsHex(encryption.getBytes(StandardCharsets.UTF_8));
        // equals is called on the submitted sign, so a request without a sign throws instead of
        // getting the sign-error reply.
        if(!sensitiveChangePO.getSign().equals(sign)){
            log.error("37海外敏感词变更sign错误, 入参={}",sensitiveChangePO);
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setMsg(SendOutGoodsRequestEnums.OVERSEAS_SIGN_ERROR.getDesc());
            return overseasServer37VO;
        }

        //设置调用链接
        String visitUrl = this.sensitiveUrl + "/updateDirtyWord";
        // Word changes go to the fixed sensitive-word address, not to a game server chosen by ID.
        interfaceSendPO.setVisitUrl(visitUrl);
        //设置接口描述
        interfaceSendPO.setInterfaceDescribe("37海外敏感词变更");
        // 设置供内部使用的Map
        Map<String, Object> suppliedMap = new HashMap<>();
        // The service ID is fixed rather than taken from the request's gid, while lang, operation
        // and the word list are passed through unchanged.
        suppliedMap.put("serviceId", "10001");
        suppliedMap.put("lang", sensitiveChangePO.getLang());
        suppliedMap.put("operation", sensitiveChangePO.getOperation());
        suppliedMap.put("wordList", sensitiveChangePO.getWord_list());
        interfaceSendPO.setSuppliedMap(suppliedMap);

        // 设置将要打印的Map
        Map<String, Object> printMap = new HashMap<>();
        // The logged map uses Chinese labels for operation and word list, so log keys differ from
        // the keys actually sent.
        printMap.put("serviceId", "10001");
        printMap.put("lang", sensitiveChangePO.getLang());
        printMap.put("操作类型", sensitiveChangePO.getOperation());
        printMap.put("敏感词集合", sensitiveChangePO.getWord_list());
        interfaceSendPO.setPrintMap(printMap);

        //调用
        InterfaceSendVO interfaceSendVO = interfaceSendUtils.interfaceSend(interfaceSendPO);

        // Whatever the word service returns is passed back as data without reshaping.
        if(interfaceSendVO.getState()){

            log.info("37海外敏感词变更发送成功,调用方ip={}",ipAddress);
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_SUCCESS.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_SUCCESS.getValue()));
            overseasServer37VO.setMsg(SendOutGoodsRequestEnums.OVERSEAS_SUCCESS.getDesc());
            overseasServer37VO.setData(interfaceSendVO.getData());

        }else {

            // The full request, word list included, is logged on failure.
            log.info("37海外敏感词变更发送失败,入参={},调用方ip={}",sensitiveChangePO,ipAddress);
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setMsg(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getDesc());
        }

        return overseasServer37VO;
    }

    /**
     * 37海外敏感词反查
     *
     * @param sensitivePeggingPO
     * @param request
     * @return
     */
    @Override
    public OverseasServer37VO sensitivePegging(SensitivePeggingPO sensitivePeggingPO, HttpServletRequest request){

        //获取调用方IP
        String ipAddress = IPUtils.getIpAddr(request);
        // This endpoint performs no whitelist lookup; the signature is its only check.
        log.info("37海外敏感词反查: 调用方ip={}",ipAddress);

        //返回数据对象
        OverseasServer37VO overseasServer37VO = new OverseasServer37VO();
        //接口调用对象
        InterfaceSendPO interfaceSendPO = new InterfaceSendPO();

        //验证sign
        String encryption = sensitivePstKey + sensitivePeggingPO.getGid() + sensitivePeggingPO.getTime();

        // The signed text is only the key, gid and time; for example key "K", gid "g" and time
        // "100" hash "Kg100", and the same lowercase and non-null sign rules apply.
        String sign = DigestUtils.md5DigestAsHex(encryption.getBytes(StandardCharsets.UTF_8));
        if(!sensitivePeggingPO.getSign().equals(sign)){
            log.error("37海外敏感词反查sign错误, 入参={}",sensitivePeggingPO);
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setMsg(SendOutGoodsRequestEnums.OVERSEAS_SIGN_ERROR.getDesc());
            return overseasServer37VO;
        }

        //设置调用链接
        String visitUrl = this.sensitiveUrl + "/queryDirtyWord";
        // Reverse lookup uses the same base address as word changes, with its own path.
        interfaceSendPO.setVisitUrl(visitUrl);
        //设置接口描述
        interfaceSendPO.setInterfaceDescribe("37海外敏感词反查");
        // 设置供内部使用的Map
        Map<String, Object> suppliedMap = new HashMap<>();
        // Only the fixed service ID is sent; no request field is forwarded, so the reply does not
        // depend on gid or lang.
        suppliedMap.put("serviceId", "10001");
        interfaceSendPO.setSuppliedMap(suppliedMap);

        // 设置将要打印的Map
        Map<String, Object> printMap = new HashMap<>();
        printMap.put("serviceId", "10001");
        interfaceSendPO.setPrintMap(printMap);

        //调用
        InterfaceSendVO interfaceSendVO = interfaceSendUtils.interfaceSend(interfaceSendPO);

        if(interfaceSendVO.getState()){

            log.info("37海外敏感词反查发送成功,调用方ip={}",ipAddress);
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_SUCCESS.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_SUCCESS.getValue()));
            overseasServer37VO.setMsg(SendOutGoodsRequestEnums.OVERSEAS_SUCCESS.getDesc());
            // The lookup result is returned as received.
            overseasServer37VO.setData(interfaceSendVO.getData());

        }else {

            log.info("37海外敏感词反查发送失败,入参={},调用方ip={}",sensitivePeggingPO,ipAddress);
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setMsg(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getDesc());
        }

        return overseasServer37VO;
    }

    /**
     * Forwards a role's item query to the game server named in the request, after the same
     * map-based signature check as the role query, and returns the remote data as is.
     */
    @Override
    public OverseasServer37VO rolePropList(RolePropPO rolePropPO, HttpServletRequest request){
        //获取调用方IP
        String ipAddress = IPUtils.getIpAddr(request);
        log.info("37海外请求角色道具列表: 调用方ip={}",ipAddress);

        //返回数据对象
        OverseasServer37VO overseasServer37VO = new OverseasServer37VO();
        //接口调用对象
        InterfaceSendPO interfaceSendPO = new InterfaceSendPO();

        ObjectMapper objectMapper = new ObjectMapper();
        // Unlike the time-slot query, no property is removed, so every serialized field of the
        // request takes part in validation.
        Map<String,String> checkMap = objectMapper.convertValue(rolePropPO,Map.class);
        Boolean signState = false;
        try{
            signState = EncryptionUtils.validate(checkMap);
        }catch (Exception e){
            //验签错误
            log.error("37海外请求角色道具列表sign错误, 入参={}",rolePropPO);
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setMsg(SendOutGoodsRequestEnums.OVERSEAS_SIGN_ERROR.getDesc());
            return overseasServer37VO;
        }
        if(!signState){
            //验签失败
            log.error("37海外请求角色道具列表sign错误, 入参={}",rolePropPO);
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setMsg(SendOutGoodsRequestEnums.OVERSEAS_SIGN_ERROR.getDesc());
            return overseasServer37VO;
        }

        //设置调用链接
        String visitUrl = interfaceSendUtils.serverUrlAddress(rolePropPO.getServerID(),"getRoleProps");
        // "getRoleProps" names the remote method on the resolved server URL.
        interfaceSendPO.setVisitUrl(visitUrl);
        //设置接口描述
        interfaceSendPO.setInterfaceDescribe("37海外请求角色道具列表");
        // 设置供内部使用的Map
        Map<String, Object> suppliedMap = new HashMap<>();
        suppliedMap.put("serviceId", rolePropPO.getServerID());
        // The remote side takes the role ID under the key playerId.
        suppliedMap.put("playerId", rolePropPO.getRoleID());
        interfaceSendPO.setSuppliedMap(suppliedMap);

        // 设置将要打印的Map
        Map<String, Object> printMap = new HashMap<>();
        printMap.put("serviceId", rolePropPO.getServerID());
        printMap.put("playerId", rolePropPO.getRoleID());
        interfaceSendPO.setPrintMap(printMap);

        //调用
        InterfaceSendVO interfaceSendVO = interfaceSendUtils.interfaceSend(interfaceSendPO);

        //返回结果
        if(interfaceSendVO.getState()){

            log.info("37海外请求角色道具列表发送成功,服务器id={},角色id={},调用方ip={}",rolePropPO.getServerID(),rolePropPO.getRoleID(),ipAddress);
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_SUCCESS.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_SUCCESS.getValue()));
            overseasServer37VO.setMsg(SendOutGoodsRequestEnums.OVERSEAS_SUCCESS.getDesc());
            // The item data is returned without reshaping, unlike the role query, which rebuilds a
            // roleList.
            overseasServer37VO.setData(interfaceSendVO.getData());

        }else {

            // On failure the whole request is logged together with the caller's IP for tracing.
            log.info("37海外请求角色道具列表发送失败,入参={},调用方ip={}",rolePropPO,ipAddress);
            //返回错误信息
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setMsg(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getDesc());
        }

        return overseasServer37VO;
    }
}
