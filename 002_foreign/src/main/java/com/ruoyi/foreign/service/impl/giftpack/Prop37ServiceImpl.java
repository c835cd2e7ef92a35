/*
 * Handles four signed requests from the 37 overseas channel, and each one follows the same path.
 * It logs the caller IP, turns the incoming PO into a map, checks that map with
 * EncryptionUtils.validate, picks a target URL, builds a payload map and a smaller log map, and
 * passes both to InterfaceSendUtils.interfaceSend in one InterfaceSendPO. No URL is resolved and
 * no outbound call is made until the signature check passes. Both a thrown exception and a false
 * result return early with the sign-error message. The outbound state then decides whether the
 * OverseasServer37VO carries the success or the error code. The only state shared across calls is
 * the injected base URL and sender.
 */
package com.ruoyi.foreign.service.impl.giftpack;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ruoyi.foreign.domain.po.InterfaceSendPO;
import com.ruoyi.foreign.domain.po.giftpack.FullServiceGiftPackPO;
import com.ruoyi.foreign.domain.po.giftpack.Mail37PO;
import com.ruoyi.foreign.domain.po.giftpack.OptionalGiftPackJudgePO;
import com.ruoyi.foreign.domain.po.giftpack.OptionalGiftPackPO;
import com.ruoyi.foreign.domain.vo.InterfaceSendVO;
import com.ruoyi.foreign.domain.vo.OverseasServer37VO;
import com.ruoyi.foreign.enums.MailTypeEnums;
import com.ruoyi.foreign.enums.SendOutGoodsRequestEnums;
import com.ruoyi.foreign.service.giftpack.IProp37Service;
import com.ruoyi.foreign.utils.EncryptionUtils;
import com.ruoyi.foreign.utils.IPUtils;
import com.ruoyi.foreign.utils.IdWorker;
import com.ruoyi.foreign.utils.InterfaceSendUtils;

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

/**
 * @ClassName Prop37ServiceImpl
 * @Description: 37道具相关实现类
 **/
@Service
public class Prop37ServiceImpl implements IProp37Service {

    /**
     * Base address read from the meta.data.auxiliary-url property. Only fullServiceGiftPack uses
     * it, appending a fixed path, instead of resolving an address from a server id.
     */
    @Value("${meta.data.auxiliary-url}")
    private String auxiliaryUrl;        //所有接口外部访问的IP地址

    /**
     * Shared sender used by every handler. It resolves a per-server URL from a server id and an
     * operation name, and it performs the outbound call described by an InterfaceSendPO.
     */
    @Autowired
    private InterfaceSendUtils interfaceSendUtils;   //接口调用类

    private static final Logger log = LoggerFactory.getLogger(Prop37ServiceImpl.class);

    /**
     * 37接口发送邮件
     *
     * @param mail37PO PO类实体
     * @return OverseasServer37VO 有返回值的实体类
     */
    @Override
    public OverseasServer37VO sendingMail(Mail37PO mail37PO, HttpServletRequest request) {
        //1.获取调用方IP信息
        String ipAddress = IPUtils.getIpAddr(request);
        // Logged before any check, so requests later rejected for a bad signature still leave a
        // record of the caller address; the sign-error logs below print only the PO.
        log.info("37海外请求发送邮件: 调用方ip={}", ipAddress);
        //2.生成邮件id
        long timeStamp = System.currentTimeMillis() / 100;
        // String concatenation, not a numeric sum. A clock of 1234567890123 ms gives a base of
        // 12345678901 (tenth-second units), followed by "37" and the five random digits. Two
        // requests in the same tenth of a second differ only by that random part.
        String mailServerId = timeStamp + "37" + IdWorker.randomNumber(5).intValue();
        //3.接口结果返回实体
        OverseasServer37VO overseasServer37VO = new OverseasServer37VO();
        //4.发送给服务器的实体类
        InterfaceSendPO interfaceSendPO = new InterfaceSendPO();
        //5.java实体类转为map类
        ObjectMapper objectMapper = new ObjectMapper();
        // Jackson maps each bean property of the PO to an entry keyed by property name. This map,
        // not the PO itself, is what validate receives, so any property added to Mail37PO is
        // included in what is checked.
        Map<String, String> checkMap = objectMapper.convertValue(mail37PO, Map.class);
        //6.校验入参签名
        Boolean signState = false;
        // An exception from validate is handled exactly like a false result: same result, code and
        // sign-error message. The caller cannot tell a malformed request from a wrong signature.
        try {
            signState = EncryptionUtils.validate(checkMap);
        } catch (Exception e) {
            log.error("37海外发送邮件sign错误, 入参={}", mail37PO);
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setMsg(SendOutGoodsRequestEnums.OVERSEAS_SIGN_ERROR.getDesc());
            return overseasServer37VO;
        }
        // Only a passing signature reaches URL resolution. The request's server id selects the
        // target server, and "sendGroupMail" names the operation on it.
        if (signState) {
            //7.解析serverId获取到对应服务器地址
            String visitUrl = interfaceSendUtils.serverUrlAddress(mail37PO.getServerID(), "sendGroupMail");
            interfaceSendPO.setVisitUrl(visitUrl);
        } else {
            log.error("37海外发送邮件sign错误, 入参={}", mail37PO);
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setMsg(SendOutGoodsRequestEnums.OVERSEAS_SIGN_ERROR.getDesc());
            return overseasServer37VO;
        }
        //8.设置接口描述
        interfaceSendPO.setInterfaceDescribe("37海外发送邮件");
        //9.创建存放发送玩家cpId的list
        List<String> userPlayerIdList = new ArrayList<>();
        //10.将玩家id添加到list中
        userPlayerIdList.add(mail37PO.getRoleID());
        //11.组装发送的参数
        Map<String, Object> suppliedMap = new HashMap<>();
        // Payload for the group-mail call. The mail is addressed to one player only, through
        // appointedPlayerIds, which holds just the request's role id. checkOnce, expireTime 0,
        // filterAfterPostCreate and the three empty JSON strings are sent unchanged on every
        // request, whatever the PO holds.
        suppliedMap.put("serviceId", mail37PO.getServerID());
        suppliedMap.put("title", mail37PO.getTitle());
        suppliedMap.put("content", mail37PO.getContent());
        suppliedMap.put("checkOnce", true);
        suppliedMap.put("expireTime", 0);
        suppliedMap.put("filterAfterPostCreate", true);
        suppliedMap.put("receiveConditionJson", "");
        suppliedMap.put("validConditionJson", "");
        suppliedMap.put("rewardJson", "");
        suppliedMap.put("appointedPlayerIds", userPlayerIdList);
        // The mailbox is always the ORDINARY type's description; the request cannot choose another
        // mailbox.
        suppliedMap.put("mailBox", MailTypeEnums.ORDINARY.getDesc());
        // The generated id goes out as backStageMailId and also into the log map, so a sent mail
        // can be matched to its log line.
        suppliedMap.put("backStageMailId", mailServerId);
        interfaceSendPO.setSuppliedMap(suppliedMap);
        //12.组装打印日志的参数
        Map<String, Object> printMap = new HashMap<>();
        // The log map keeps only identifying fields and leaves out the content. Its player key is
        // spelled "PlayerId" and holds the list, while the payload uses appointedPlayerIds.
        printMap.put("serviceId", mail37PO.getServerID());
        printMap.put("PlayerId", userPlayerIdList);
        printMap.put("title", mail37PO.getTitle());
        printMap.put("backStageMailId", mailServerId);
        interfaceSendPO.setPrintMap(printMap);
        //13.调用统一模块,获取接口返回值
        InterfaceSendVO interfaceSendVO = interfaceSendUtils.interfaceSend(interfaceSendPO);
        // getState alone decides the outcome. On success this handler returns only result, code
        // and message, with no data, unlike the list and judge handlers.
        if (interfaceSendVO.getState()) {
            log.info("37海外发送邮件发送成功,服务器id={},角色id={},调用方ip={}", mail37PO.getServerID(), mail37PO.getRoleID(), ipAddress);
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_SUCCESS.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_SUCCESS.getValue()));
            overseasServer37VO.setMsg(SendOutGoodsRequestEnums.OVERSEAS_SUCCESS.getDesc());
        } else {
            // The failure path logs the whole PO with the caller IP. It returns the generic error
            // description rather than the sender's own message.
            log.info("37海外发送邮件发送失败,入参={},调用方ip={}", mail37PO, ipAddress);
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setMsg(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getDesc());
        }
        return overseasServer37VO;
    }

    /**
     * 37接口请求可购买礼包列表
     *
     * @param optionalGiftPackPO PO类
     * @return OverseasServer37VO 海外37返回值实体类
     */
    @Override
    public OverseasServer37VO optionalGiftPack(OptionalGiftPackPO optionalGiftPackPO, HttpServletRequest request) {
        //1.获取调用方IP信息
        String ipAddress = IPUtils.getIpAddr(request);
        // Same flow as sendingMail, but this is a read-only query: no mail id is generated and the
        // downstream data is passed back.
        log.info("37海外请求可购礼包列表: 调用方ip={}", ipAddress);
        //2.接口结果返回实体
        OverseasServer37VO overseasServer37VO = new OverseasServer37VO();
        //3.发送给服务器的实体类
        InterfaceSendPO interfaceSendPO = new InterfaceSendPO();
        //4.java实体类转为map类
        ObjectMapper objectMapper = new ObjectMapper();
        // The checked fields here are those of OptionalGiftPackPO, so its property set defines
        // what validate sees for this request.
        Map<String, String> checkMap = objectMapper.convertValue(optionalGiftPackPO, Map.class);
        //6.校验入参签名
        Boolean signState = false;
        try {
            signState = EncryptionUtils.validate(checkMap);
        } catch (Exception e) {
            log.error("37海外请求可购礼包列表sign错误, 入参={}", optionalGiftPackPO);
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setMsg(SendOutGoodsRequestEnums.OVERSEAS_SIGN_ERROR.getDesc());
            return overseasServer37VO;
        }
        if (signState) {
            //7.解析serverId获取到对应服务器地址
            String visitUrl = interfaceSendUtils.serverUrlAddress(optionalGiftPackPO.getServerID(), "queryCanBuyProducts");
            interfaceSendPO.setVisitUrl(visitUrl);
        } else {
            log.error("37海外请求可购礼包列表sign错误, 入参={}", optionalGiftPackPO);
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setMsg(SendOutGoodsRequestEnums.OVERSEAS_SIGN_ERROR.getDesc());
            return overseasServer37VO;
        }
        //8.设置接口描述
        interfaceSendPO.setInterfaceDescribe("37海外请求可购礼包列表");
        //9.创建存放发送玩家cpId的list
        List<String> userPlayerIdList = new ArrayList<>();
        //10.将玩家id添加到list中
        userPlayerIdList.add(optionalGiftPackPO.getRoleID());
        //11.组装发送的参数
        Map<String, Object> suppliedMap = new HashMap<>();
        // The payload carries the role id as a plain string under playerId, together with the
        // server id and the caller's lang, which are all taken straight from the PO.
        suppliedMap.put("serviceId", optionalGiftPackPO.getServerID());
        suppliedMap.put("playerId", optionalGiftPackPO.getRoleID());
        suppliedMap.put("lang", optionalGiftPackPO.getLang());
        interfaceSendPO.setSuppliedMap(suppliedMap);
        //12.组装打印日志的参数
        Map<String, Object> printMap = new HashMap<>();
        // The log map mirrors the payload field for field, so every sent value is also logged.
        printMap.put("serviceId", optionalGiftPackPO.getServerID());
        printMap.put("playerId", optionalGiftPackPO.getRoleID());
        printMap.put("lang", optionalGiftPackPO.getLang());
        interfaceSendPO.setPrintMap(printMap);
        //13.调用统一模块,获取接口返回值
        InterfaceSendVO interfaceSendVO = interfaceSendUtils.interfaceSend(interfaceSendPO);
        // On success the sender's data is copied into the response unchanged, so its shape is
        // whatever the game server returned.
        if (interfaceSendVO.getState()) {
            log.info("37海外请求可购礼包列表发送成功,服务器id={},角色id={},调用方ip={}", optionalGiftPackPO.getServerID(),
                    optionalGiftPackPO.getRoleID(), ipAddress);
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_SUCCESS.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_SUCCESS.getValue()));
            overseasServer37VO.setMsg(SendOutGoodsRequestEnums.OVERSEAS_SUCCESS.getDesc());
            overseasServer37VO.setData(interfaceSendVO.getData());
        } else {
            // On failure the response message is the generic error description; the sender's
            // message is not passed back here.
            log.info("37海外请求可购礼包列表发送失败,入参={},调用方ip={}", optionalGiftPackPO, ipAddress);
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setMsg(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getDesc());
        }
        return overseasServer37VO;
    }

    /**
     * 37接口请求可购买礼包判断
     *
     * @param optionalGiftPackJudgePO po类
     * @return OverseasServer37VO 海外返回实体
     */
    @Override
    public OverseasServer37VO optionalGiftPackJudge(OptionalGiftPackJudgePO optionalGiftPackJudgePO, HttpServletRequest request) {
        //1.获取调用方IP信息
        String ipAddress = IPUtils.getIpAddr(request);
        // Same flow again, this time for one product rather than a list.
        log.info("37海外请求可购礼包判断: 调用方ip={}", ipAddress);
        //2.接口结果返回实体
        OverseasServer37VO overseasServer37VO = new OverseasServer37VO();
        //3.发送给服务器的实体类
        InterfaceSendPO interfaceSendPO = new InterfaceSendPO();
        //4.java实体类转为map类
        ObjectMapper objectMapper = new ObjectMapper();
        // The checked fields come from OptionalGiftPackJudgePO, which includes the product id as
        // well as the server and role ids.
        Map<String, String> checkMap = objectMapper.convertValue(optionalGiftPackJudgePO, Map.class);
        //6.校验入参签名
        Boolean signState = false;
        try {
            signState = EncryptionUtils.validate(checkMap);
        } catch (Exception e) {
            log.error("37海外请求可购礼包判断sign错误, 入参={}", optionalGiftPackJudgePO);
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setMsg(SendOutGoodsRequestEnums.OVERSEAS_SIGN_ERROR.getDesc());
            return overseasServer37VO;
        }
        if (signState) {
            //7.解析serverId获取到对应服务器地址
            String visitUrl = interfaceSendUtils.serverUrlAddress(optionalGiftPackJudgePO.getServerID(), "queryCanBuy");
            interfaceSendPO.setVisitUrl(visitUrl);
        } else {
            log.error("37海外请求礼包判断sign错误, 入参={}", optionalGiftPackJudgePO);
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setMsg(SendOutGoodsRequestEnums.OVERSEAS_SIGN_ERROR.getDesc());
            return overseasServer37VO;
        }
        //8.设置接口描述
        interfaceSendPO.setInterfaceDescribe("37海外请求可购礼包判断");
        //9.创建存放发送玩家cpId的list
        List<String> userPlayerIdList = new ArrayList<>();
        //10.将玩家id添加到list中
        userPlayerIdList.add(optionalGiftPackJudgePO.getRoleID());
        //11.组装发送的参数
        Map<String, Object> suppliedMap = new HashMap<>();
        suppliedMap.put("serviceId", optionalGiftPackJudgePO.getServerID());
        suppliedMap.put("playerId", optionalGiftPackJudgePO.getRoleID());
        // The request's cpProductID is sent under the key productId, which is the only renamed
        // field in this payload.
        suppliedMap.put("productId", optionalGiftPackJudgePO.getCpProductID());
        interfaceSendPO.setSuppliedMap(suppliedMap);
        //12.组装打印日志的参数
        Map<String, Object> printMap = new HashMap<>();
        printMap.put("serviceId", optionalGiftPackJudgePO.getServerID());
        printMap.put("playerId", optionalGiftPackJudgePO.getRoleID());
        printMap.put("productId", optionalGiftPackJudgePO.getCpProductID());
        interfaceSendPO.setPrintMap(printMap);
        //13.调用统一模块,获取接口返回值
        InterfaceSendVO interfaceSendVO = interfaceSendUtils.interfaceSend(interfaceSendPO);
        // On success the sender's data, which answers whether the product can be bought, is copied
        // into the response unchanged.
        if (interfaceSendVO.getState()) {
            log.info("37海外请求可购礼包判断发送成功,服务器id={},角色id={},调用方ip={}", optionalGiftPackJudgePO.getServerID(),
                    optionalGiftPackJudgePO.getRoleID(), ipAddress);
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_SUCCESS.getValue()));
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_SUCCESS.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_SUCCESS.getValue()));
            overseasServer37VO.setMsg(SendOutGoodsRequestEnums.OVERSEAS_SUCCESS.getDesc());
            overseasServer37VO.setData(interfaceSendVO.getData());
        } else {
            log.info("37海外请求可购礼包判断发送失败,入参={},调用方ip={}", optionalGiftPackJudgePO, ipAddress);
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            // Unlike sendingMail and optionalGiftPack, the failure message here is the sender's
            // own message, so the caller sees the downstream reason rather than a generic
            // description.
            overseasServer37VO.setMsg(interfaceSendVO.getMsg());
        }
        return overseasServer37VO;
    }

    /**
     * 37接口请求可购买通用礼包列表
     *
     * @param fullServiceGiftPackPO po类
     * @return OverseasServer37VO 海外返回实体
     */
    @Override
    public OverseasServer37VO fullServiceGiftPack(FullServiceGiftPackPO fullServiceGiftPackPO, HttpServletRequest request) {
        //1.获取调用方IP信息
        String ipAddress = IPUtils.getIpAddr(request);
        // Same signature check as the other handlers, but the target is not tied to any server id
        // from the request.
        log.info("37海外请求全服礼包列表: 调用方ip={}", ipAddress);
        //2.接口结果返回实体
        OverseasServer37VO overseasServer37VO = new OverseasServer37VO();
        //3.发送给服务器的实体类
        InterfaceSendPO interfaceSendPO = new InterfaceSendPO();
        //4.java实体类转为map类
        ObjectMapper objectMapper = new ObjectMapper();
        // The checked fields come from FullServiceGiftPackPO.
        Map<String, String> checkMap = objectMapper.convertValue(fullServiceGiftPackPO, Map.class);
        //6.校验入参签名
        Boolean signState = false;
        try {
            signState = EncryptionUtils.validate(checkMap);
        } catch (Exception e) {
            log.error("37海外请求全服礼包列表sign错误, 入参={}", fullServiceGiftPackPO);
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setMsg(SendOutGoodsRequestEnums.OVERSEAS_SIGN_ERROR.getDesc());
            return overseasServer37VO;
        }
        if (signState) {
            //7.拼接全服礼包接口地址
            String visitUrl = auxiliaryUrl + "/queryAllServerPayResource";
            interfaceSendPO.setVisitUrl(visitUrl);
        } else {
            log.error("37海外请求全服礼包判断sign错误, 入参={}", fullServiceGiftPackPO);
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setMsg(SendOutGoodsRequestEnums.OVERSEAS_SIGN_ERROR.getDesc());
            return overseasServer37VO;
        }
        //8.设置接口描述
        interfaceSendPO.setInterfaceDescribe("37海外请求全服礼包列表");
        //11.组装发送的参数
        Map<String, Object> suppliedMap = new HashMap<>();
        //全服礼包固定传99999
        suppliedMap.put("serviceId", "99999");
        // Only lang comes from the request. The service id on the line above is a fixed string
        // rather than a value read from the PO.
        suppliedMap.put("lang", fullServiceGiftPackPO.getLang());
        interfaceSendPO.setSuppliedMap(suppliedMap);
        //12.组装打印日志的参数
        Map<String, Object> printMap = new HashMap<>();
        // The log map mirrors the payload, including the fixed service id.
        printMap.put("serviceId", "99999");
        printMap.put("lang", fullServiceGiftPackPO.getLang());
        interfaceSendPO.setPrintMap(printMap);
        //13.调用统一模块,获取接口返回值
        InterfaceSendVO interfaceSendVO = interfaceSendUtils.interfaceSend(interfaceSendPO);
        // On success the sender's data is copied into the response unchanged. The success log has
        // no server or role id because this request carries none.
        if (interfaceSendVO.getState()) {
            log.info("37海外请求全服礼包列表发送成功,调用方ip={}", ipAddress);
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_SUCCESS.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_SUCCESS.getValue()));
            overseasServer37VO.setMsg(SendOutGoodsRequestEnums.OVERSEAS_SUCCESS.getDesc());
            overseasServer37VO.setData(interfaceSendVO.getData());
        } else {
            log.info("37海外请求全服礼包列表发送失败,入参={},调用方ip={}", fullServiceGiftPackPO, ipAddress);
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            // As in optionalGiftPackJudge, the failure message comes from the sender rather than
            // from the enum description.
            overseasServer37VO.setMsg(interfaceSendVO.getMsg());
        }
        return overseasServer37VO;
    }
}
