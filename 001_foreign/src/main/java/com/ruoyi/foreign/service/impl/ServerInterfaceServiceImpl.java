/*
 * Sends admin commands to a game server over HTTP and turns the replies into return values: league
 * lookup, league notice reset and edit-flag changes, player ban and unban, kick, rename, and
 * recharge delivery. Every method except rechargeAdd builds a URL from the request's server IP and
 * port plus a fixed path. It packs a request map and a separate print map into an InterfaceSendPO
 * and hands that to the injected InterfaceSendUtils. A false state from that send becomes a
 * ServiceException, and the Boolean methods return true only when the reply code equals
 * ServerSuccessEnums.SUCCESS. rechargeAdd posts JSON itself through a new RestTemplate and turns
 * any failure into a CustomServiceException.
 */
package com.ruoyi.foreign.service.impl;

import com.alibaba.fastjson.JSON;
import com.ruoyi.common.core.exception.CustomServiceException;
import com.ruoyi.common.core.exception.ServiceException;
import com.ruoyi.foreign.domain.po.InterfaceSendPO;
import com.ruoyi.foreign.domain.po.guild.GuildQueryApiPO;
import com.ruoyi.foreign.domain.po.guild.GuildReductionApiPO;
import com.ruoyi.foreign.domain.po.guild.GuildUpdateApiPO;
import com.ruoyi.foreign.domain.po.sendoutgoods.RechargePO;
import com.ruoyi.foreign.domain.po.userprohibit.UserProhibitApiPO;
import com.ruoyi.foreign.domain.vo.InterfaceSendVO;
import com.ruoyi.foreign.domain.vo.guild.GuildQueryVO;
import com.ruoyi.foreign.domain.vo.sendoutgoods.SendOutGoodsVO;
import com.ruoyi.foreign.enums.BanMarkEnums;
import com.ruoyi.foreign.enums.SendOutGoodsRequestEnums;
import com.ruoyi.foreign.enums.ServerSuccessEnums;
import com.ruoyi.foreign.enums.UserBanRangeTypeEnums;
import com.ruoyi.foreign.utils.InterfaceSendUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

/**
 * Registered as a Spring bean so that InterfaceSendUtils can be injected; it implements no
 * interface, so callers depend on this class directly.
 */
@Service
public class ServerInterfaceServiceImpl {

    /**
     * Only rechargeAdd writes to this logger directly.
     */
    private static final Logger log = LoggerFactory.getLogger(ServerInterfaceServiceImpl.class);

    /**
     * The only collaborator of every method except rechargeAdd; the service keeps no other field
     * state, so calls do not depend on each other's order.
     */
    @Autowired
    private InterfaceSendUtils interfaceSendUtils;

    /**
     * 联盟信息查询
     */
    public GuildQueryVO guildQuery(GuildQueryApiPO guildQueryApiPO) {
        // 拼装接口地址
        String visitUrl = "http://" + guildQueryApiPO.getServerIp() + ":" + guildQueryApiPO.getServerPort() + "/leagueInfo";
        InterfaceSendPO interfaceSendPO = new InterfaceSendPO();
        interfaceSendPO.setVisitUrl(visitUrl);
        interfaceSendPO.setInterfaceDescribe("联盟信息查询");
        // suppliedMap holds the parameters sent to the server: serviceId carries the server ID and
        // leagueId selects the league.
        Map<String, Object> suppliedMap = new HashMap<>();
        suppliedMap.put("serviceId", guildQueryApiPO.getServerId());
        suppliedMap.put("leagueId", guildQueryApiPO.getLeagueId());
        interfaceSendPO.setSuppliedMap(suppliedMap);
        // printMap is a separate map with the same two entries, so changing one map does not
        // change the other.
        Map<String, Object> printMap = new HashMap<>();
        printMap.put("leagueId", guildQueryApiPO.getLeagueId());
        printMap.put("serviceId", guildQueryApiPO.getServerId());
        interfaceSendPO.setPrintMap(printMap);
        // In this method only getState decides whether it throws; the reply code is not read at
        // all.
        InterfaceSendVO interfaceSendVO = interfaceSendUtils.interfaceSend(interfaceSendPO);
        // As in the other calls, a failed send or any code other than SUCCESS throws.
        if (!interfaceSendVO.getState()) {
            // The send result's message is appended to the fixed prefix so the caller sees the
            // reason.
            throw new ServiceException("联盟信息查询失败: " + interfaceSendVO.getMsg());
        }
        // Round-trips the untyped data through JSON to bind it to GuildQueryVO.
        GuildQueryVO guildQueryVO = JSON.parseObject(JSON.toJSONString(interfaceSendVO.getData()), GuildQueryVO.class);
        // A null data value serializes to the text null, which parses back to null, so a call that
        // passes the state check can still return null.
        return guildQueryVO;
    }


    /**
     * 联盟公告还原
     */
    public Boolean guildReduction(GuildReductionApiPO guildReductionApiPO) {
        // Starts false and becomes true only on a SUCCESS code, so a send that passes the state
        // check but carries any other code returns false instead of throwing.
        Boolean state = false;
        // 拼装接口地址
        String visitUrl = "http://" + guildReductionApiPO.getServerIp() + ":" + guildReductionApiPO.getServerPort() + "/leagueContentReset";
        // Posts to /leagueContentReset, passing type unchanged from the request into both maps.
        InterfaceSendPO interfaceSendPO = new InterfaceSendPO();
        interfaceSendPO.setVisitUrl(visitUrl);
        interfaceSendPO.setInterfaceDescribe("联盟公告还原");
        Map<String, Object> suppliedMap = new HashMap<>();
        suppliedMap.put("serviceId", guildReductionApiPO.getServerId());
        suppliedMap.put("leagueId", guildReductionApiPO.getLeagueId());
        suppliedMap.put("type", guildReductionApiPO.getType());
        interfaceSendPO.setSuppliedMap(suppliedMap);
        // The print map mirrors all three request entries here.
        Map<String, Object> printMap = new HashMap<>();
        printMap.put("leagueId", guildReductionApiPO.getLeagueId());
        printMap.put("type", guildReductionApiPO.getType());
        printMap.put("serviceId", guildReductionApiPO.getServerId());
        interfaceSendPO.setPrintMap(printMap);
        InterfaceSendVO interfaceSendVO = interfaceSendUtils.interfaceSend(interfaceSendPO);
        // A false state aborts with the utility's message; passing this check leads on to the code
        // comparison, the only way to reach true.
        if (!interfaceSendVO.getState()) {
            throw new ServiceException("联盟公告还原失败: " + interfaceSendVO.getMsg());
        }
        if (interfaceSendVO.getCode() == ServerSuccessEnums.SUCCESS.getValue()) {
            state = true;
        }
        return state;
    }

    /**
     * 联盟公告/宣言修改
     */
    public Boolean guildUpdate(GuildUpdateApiPO guildUpdateApiPO) {
        Boolean state = false;
        // 拼装接口地址
        String visitUrl = "http://" + guildUpdateApiPO.getServerIp() + ":" + guildUpdateApiPO.getServerPort() + "/leagueSetEditable";
        InterfaceSendPO interfaceSendPO = new InterfaceSendPO();
        interfaceSendPO.setVisitUrl(visitUrl);
        interfaceSendPO.setInterfaceDescribe("联盟公告/宣言修改");
        Map<String, Object> suppliedMap = new HashMap<>();
        suppliedMap.put("serviceId", guildUpdateApiPO.getServerId());
        suppliedMap.put("leagueId", guildUpdateApiPO.getLeagueId());
        suppliedMap.put("type", guildUpdateApiPO.getType());
        // editable is copied straight from the request; a null value is stored as null, since
        // HashMap accepts null values.
        suppliedMap.put("editable", guildUpdateApiPO.getEditable());
        interfaceSendPO.setSuppliedMap(suppliedMap);
        Map<String, Object> printMap = new HashMap<>();
        printMap.put("leagueId", guildUpdateApiPO.getLeagueId());
        printMap.put("type", guildUpdateApiPO.getType());
        printMap.put("editable", guildUpdateApiPO.getEditable());
        printMap.put("serviceId", guildUpdateApiPO.getServerId());
        interfaceSendPO.setPrintMap(printMap);
        InterfaceSendVO interfaceSendVO = interfaceSendUtils.interfaceSend(interfaceSendPO);
        if (!interfaceSendVO.getState()) {
            throw new ServiceException("联盟公告/宣言修改失败: " + interfaceSendVO.getMsg());
        }
        if (interfaceSendVO.getCode() == ServerSuccessEnums.SUCCESS.getValue()) {
            state = true;
        }
        return state;
    }

    /**
     * 用户禁言/禁登录
     */
    public Boolean userBan(UserProhibitApiPO userProhibitApiPO) {
        Boolean state = false;
        // 拼装接口地址
        String visitUrl = "http://" + userProhibitApiPO.getServerIp() + ":" + userProhibitApiPO.getServerPort() + "/forbid";
        // Ban and unban share the /forbid endpoint; the forbid entry, BAN here and LIFTING_BAN in
        // userLiftABan, is what tells the two requests apart.
        InterfaceSendPO interfaceSendPO = new InterfaceSendPO();
        interfaceSendPO.setVisitUrl(visitUrl);
        interfaceSendPO.setInterfaceDescribe("用户禁言/禁登录");
        Map<String, Object> suppliedMap = new HashMap<>();
        suppliedMap.put("serviceId", userProhibitApiPO.getServerId());
        // type carries the request's ban type, so the caller chooses which kind of ban this call
        // applies.
        suppliedMap.put("type", userProhibitApiPO.getBanType());
        // target is fixed to BAN_ROLE for every call of this method.
        suppliedMap.put("target", UserBanRangeTypeEnums.BAN_ROLE.getType());
        // The server receives a list, but this method always wraps exactly one name taken from
        // getBanName.
        List<String> banNameList = new ArrayList<>();
        banNameList.add(userProhibitApiPO.getBanName());
        suppliedMap.put("list", banNameList);
        suppliedMap.put("forbid", BanMarkEnums.BAN.getType());
        // forbidSecs is sent as the string 0, not a number; userLiftABan sends an empty string in
        // its place.
        suppliedMap.put("forbidSecs", "0");
        suppliedMap.put("reason", "星河封号");
        interfaceSendPO.setSuppliedMap(suppliedMap);
        // The print map leaves out target and forbidSecs, and it holds the same list instance as
        // the request map.
        Map<String, Object> printMap = new HashMap<>();
        printMap.put("serviceId", userProhibitApiPO.getServerId());
        printMap.put("list", banNameList);
        printMap.put("type", userProhibitApiPO.getBanType());
        printMap.put("forbid", BanMarkEnums.BAN.getType());
        printMap.put("reason", "星河封号");
        interfaceSendPO.setPrintMap(printMap);
        InterfaceSendVO interfaceSendVO = interfaceSendUtils.interfaceSend(interfaceSendPO);
        if (!interfaceSendVO.getState()) {
            throw new ServiceException("用户禁言/禁登录失败: " + interfaceSendVO.getMsg());
        }
        if (interfaceSendVO.getCode() == ServerSuccessEnums.SUCCESS.getValue()) {
            state = true;
        }
        return state;
    }

    /**
     * 用户解言/解登录
     */
    public Boolean userLiftABan(UserProhibitApiPO userProhibitApiPO) {
        Boolean state = false;
        // 拼装接口地址
        String visitUrl = "http://" + userProhibitApiPO.getServerIp() + ":" + userProhibitApiPO.getServerPort() + "/forbid";
        InterfaceSendPO interfaceSendPO = new InterfaceSendPO();
        interfaceSendPO.setVisitUrl(visitUrl);
        interfaceSendPO.setInterfaceDescribe("用户解言/解登录");
        Map<String, Object> suppliedMap = new HashMap<>();
        suppliedMap.put("serviceId", userProhibitApiPO.getServerId());
        suppliedMap.put("type", userProhibitApiPO.getBanType());
        suppliedMap.put("target", UserBanRangeTypeEnums.BAN_ROLE.getType());
        List<String> banNameList = new ArrayList<>();
        banNameList.add(userProhibitApiPO.getBanName());
        suppliedMap.put("list", banNameList);
        // Apart from this flag, the reason text and the empty forbidSecs, the request matches
        // userBan.
        suppliedMap.put("forbid", BanMarkEnums.LIFTING_BAN.getType());
        suppliedMap.put("reason", "星河解封");
        suppliedMap.put("forbidSecs", "");
        interfaceSendPO.setSuppliedMap(suppliedMap);
        // As in userBan, the print map omits target and forbidSecs.
        Map<String, Object> printMap = new HashMap<>();
        printMap.put("serviceId", userProhibitApiPO.getServerId());
        printMap.put("type", userProhibitApiPO.getBanType());
        printMap.put("list", banNameList);
        printMap.put("forbid", BanMarkEnums.LIFTING_BAN.getType());
        printMap.put("reason", "星河解封");
        interfaceSendPO.setPrintMap(printMap);
        InterfaceSendVO interfaceSendVO = interfaceSendUtils.interfaceSend(interfaceSendPO);
        if (!interfaceSendVO.getState()) {
            throw new ServiceException("用户解言/解登录失败: " + interfaceSendVO.getMsg());
        }
        if (interfaceSendVO.getCode() == ServerSuccessEnums.SUCCESS.getValue()) {
            state = true;
        }
        return state;
    }

    /**
     * 踢用户下线
     */
    public Boolean userKick(UserProhibitApiPO userProhibitApiPO) {
        Boolean state = false;
        // 拼装接口地址
        String visitUrl = "http://" + userProhibitApiPO.getServerIp() + ":" + userProhibitApiPO.getServerPort() + "/kick";
        // /kick takes the names under appointedPlayerIds instead of list, and the request carries
        // no type or forbid entries.
        InterfaceSendPO interfaceSendPO = new InterfaceSendPO();
        interfaceSendPO.setVisitUrl(visitUrl);
        interfaceSendPO.setInterfaceDescribe("踢用户下线");
        Map<String, Object> suppliedMap = new HashMap<>();
        suppliedMap.put("serviceId", userProhibitApiPO.getServerId());
        suppliedMap.put("target", UserBanRangeTypeEnums.BAN_ROLE.getType());
        List<String> banNameList = new ArrayList<>();
        banNameList.add(userProhibitApiPO.getBanName());
        suppliedMap.put("appointedPlayerIds", banNameList);
        // The request sends the integer 17 as reason, while the print map records a text reason;
        // neither value is derived from the other.
        suppliedMap.put("reason", 17);
        interfaceSendPO.setSuppliedMap(suppliedMap);
        Map<String, Object> printMap = new HashMap<>();
        printMap.put("serviceId", userProhibitApiPO.getServerId());
        // The print map keys the names as list even though the request uses appointedPlayerIds.
        printMap.put("list", banNameList);
        printMap.put("reason", "星河踢用户下线");
        interfaceSendPO.setPrintMap(printMap);
        InterfaceSendVO interfaceSendVO = interfaceSendUtils.interfaceSend(interfaceSendPO);
        if (!interfaceSendVO.getState()) {
            throw new ServiceException("踢用户下线失败: " + interfaceSendVO.getMsg());
        }
        if (interfaceSendVO.getCode() == ServerSuccessEnums.SUCCESS.getValue()) {
            state = true;
        }
        return state;
    }

    /**
     * 修改玩家名字
     */
    public Boolean userUpdateName(UserProhibitApiPO userProhibitApiPO) {
        Boolean state = false;
        // 拼装接口地址
        String visitUrl = "http://" + userProhibitApiPO.getServerIp() + ":" + userProhibitApiPO.getServerPort() + "/playerRename";
        // /playerRename receives the player ID from getBanName as a single value, not wrapped in a
        // list.
        InterfaceSendPO interfaceSendPO = new InterfaceSendPO();
        interfaceSendPO.setVisitUrl(visitUrl);
        interfaceSendPO.setInterfaceDescribe("修改玩家名字");
        Map<String, Object> suppliedMap = new HashMap<>();
        suppliedMap.put("serviceId", userProhibitApiPO.getServerId());
        suppliedMap.put("target", UserBanRangeTypeEnums.BAN_ROLE.getType());
        suppliedMap.put("playerId", userProhibitApiPO.getBanName());
        interfaceSendPO.setSuppliedMap(suppliedMap);
        Map<String, Object> printMap = new HashMap<>();
        printMap.put("serviceId", userProhibitApiPO.getServerId());
        printMap.put("playerId", userProhibitApiPO.getBanName());
        // reason appears only in the print map; the server request has no reason entry.
        printMap.put("reason", "星河修改玩家名字");
        interfaceSendPO.setPrintMap(printMap);
        InterfaceSendVO interfaceSendVO = interfaceSendUtils.interfaceSend(interfaceSendPO);
        if (!interfaceSendVO.getState()) {
            throw new ServiceException("修改玩家名字失败: " + interfaceSendVO.getMsg());
        }
        if (interfaceSendVO.getCode() == ServerSuccessEnums.SUCCESS.getValue()) {
            state = true;
        }
        return state;
    }

    /**
     * 充值发货接口
     */
    public SendOutGoodsVO rechargeAdd(RechargePO rechargePO) {
        // Logging the order identifiers first means even a delivery that throws leaves serverId,
        // orderId, orderNo and playerId in the log.
        log.info("服务端发货接口: serverId={},orderId={},orderNo={},playerId={},ip={}",
                rechargePO.getServerId(), rechargePO.getOrderId(), rechargePO.getOrderNo(), rechargePO.getPlayerId(), rechargePO.getServerIp());
        // The response replaces this instance on success; this placeholder is never returned,
        // because every failure path ends in the throw below.
        SendOutGoodsVO sendOutGoodsVO = new SendOutGoodsVO();
        String serverIp = rechargePO.getServerIp();
        String serverPort = rechargePO.getServerPort();
        String visitUrl = "http://" + serverIp + ":" + serverPort + "/payReward";
        // Unlike the other methods, this map is posted directly instead of through
        // InterfaceSendUtils; all nine fields are copied as they are, nulls included.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("serviceId", rechargePO.getServerId());
        requestMap.put("orderId", rechargePO.getOrderId());
        requestMap.put("orderNo", rechargePO.getOrderNo());
        requestMap.put("playerId", rechargePO.getPlayerId());
        requestMap.put("time", rechargePO.getTime());
        requestMap.put("ext", rechargePO.getExt());
        requestMap.put("force", rechargePO.getForce());
        requestMap.put("money", rechargePO.getMoney());
        requestMap.put("account", rechargePO.getAccount());
        try {
            log.info("服务端发货接口: Map入参={}", requestMap);
            // A new RestTemplate is created on each call with default settings, and its message
            // converters serialize the map body as JSON.
            RestTemplate restTemplate = new RestTemplate();
            HttpHeaders headers = new HttpHeaders();
            // The content type declares UTF-8 for the JSON body, and the Accept header asks for
            // JSON back so the reply can bind to SendOutGoodsVO.
            MediaType type = MediaType.parseMediaType("application/json; charset=UTF-8");
            headers.setContentType(type);
            headers.add("Accept", MediaType.APPLICATION_JSON.toString());
            HttpEntity<Map<String, Object>> formEntity = new HttpEntity<Map<String, Object>>(requestMap, headers);
            // Under RestTemplate's default error handler a 4xx or 5xx status throws here, which
            // leads into the catch below.
            sendOutGoodsVO = restTemplate.postForObject(visitUrl, formEntity, SendOutGoodsVO.class);
            log.info("服务端发货接口返回对象: {}", sendOutGoodsVO);
            // Copies message into msg so both fields carry the same text; an empty response body
            // leaves sendOutGoodsVO null, making this line throw, and the catch handles that too.
            sendOutGoodsVO.setMsg(sendOutGoodsVO.getMessage());
            log.info("服务端发货接口返回结果: orderNo={},code={},msg={}", rechargePO.getOrderNo(), sendOutGoodsVO.getCode(), sendOutGoodsVO.getMessage());
            // Because the return sits inside the try, the throw after the catch runs only when
            // something above failed.
            return sendOutGoodsVO;
        } catch (Exception e) {
            // The exception is logged and swallowed, so the caller always gets the same
            // REQUEST_EXCEPTION description and value whatever the underlying cause was.
            log.error("充值发货抛出异常: ", e);
            log.error("服务端发货接口异常: Map入参={}", requestMap);
        }
        // Reached only through the catch; the original exception is not attached, so its details
        // survive only in the log.
        throw new CustomServiceException(SendOutGoodsRequestEnums.REQUEST_EXCEPTION.getDesc(), SendOutGoodsRequestEnums.REQUEST_EXCEPTION.getValue());
    }

}
