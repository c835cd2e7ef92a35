/*
 * Forwards a paid order to a game server so it can deliver the goods, by sending an HTTP POST with
 * a JSON body built from a RechargePO. rechargeAdd and rechargeThirdPartyAdd follow the same
 * steps: log the order, build the URL from the order's server ip and port, copy selected fields
 * into a map, post it through a RestTemplate on the shared timeout factory, copy the reply's
 * message into msg and return it. Any failure along the way is logged with the request map and
 * turned into a CustomServiceException carrying REQUEST_EXCEPTION.
 */
package com.ruoyi.foreign.service.impl.sendoutgoods;

import com.ruoyi.common.core.exception.CustomServiceException;
import com.ruoyi.foreign.domain.po.sendoutgoods.RechargePO;
import com.ruoyi.foreign.domain.vo.sendoutgoods.SendOutGoodsVO;
import com.ruoyi.foreign.enums.SendOutGoodsRequestEnums;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

/**
 * @Description 服务端发货接口
 */
@Service
public class ServerSendOutGoodsServiceImpl {

    private static final Logger log = LoggerFactory.getLogger(ServerSendOutGoodsServiceImpl.class);

    // 连接与读取超时(毫秒): 不应答的游戏服不会一直占住请求线程,超时按请求异常处理
    private static final SimpleClientHttpRequestFactory REQUEST_FACTORY = new SimpleClientHttpRequestFactory();

    static {
        // One factory instance backs every RestTemplate created in both methods, so changing these
        // values changes the timeouts of both endpoints.
        REQUEST_FACTORY.setConnectTimeout(5000);
        REQUEST_FACTORY.setReadTimeout(10000);
    }

    /**
     * 服务端发货
     *
     * @param rechargePO
     * @return
     */
    public SendOutGoodsVO rechargeAdd(RechargePO rechargePO) {

        log.info("服务端发货接口: serverId={},orderId={},orderNo={},playerId={},ip={}", rechargePO.getServerId(),
                rechargePO.getOrderId(), rechargePO.getOrderNo(), rechargePO.getPlayerId(), rechargePO.getServerIp());

        // This empty instance is never returned: the try block either replaces it with the parsed
        // reply or throws.
        SendOutGoodsVO sendOutGoodsVO = new SendOutGoodsVO();

        String serverIp = rechargePO.getServerIp(); //游戏服ip
        String serverPort = rechargePO.getServerPort(); //游戏服port

        // No check is made on ip or port; a null one is concatenated as the literal text null.
        String visitUrl = "http://" + serverIp + ":" + serverPort + "/payReward"; //回调游戏服的url
        // The map becomes the JSON body; the server id is sent under the key serviceId, and the
        // body carries exactly these nine keys.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("serviceId", rechargePO.getServerId());
        requestMap.put("orderId", rechargePO.getOrderId());
        requestMap.put("orderNo", rechargePO.getOrderNo());
        requestMap.put("playerId", rechargePO.getPlayerId());
        requestMap.put("time", rechargePO.getTime());
        requestMap.put("ext", rechargePO.getExt());
        requestMap.put("force", rechargePO.getForce());
        requestMap.put("money", rechargePO.getMoney());
        requestMap.put("currency", rechargePO.getCurrency());
        try {
            log.info("服务端发货接口: Map入参={}", requestMap);
            // A new RestTemplate with the timeouts above is built on every call.
            RestTemplate restTemplate = new RestTemplate(REQUEST_FACTORY);
            HttpHeaders headers = new HttpHeaders();
            MediaType type= MediaType.parseMediaType("application/json; charset=UTF-8");
            headers.setContentType(type);
            headers.add("Accept", MediaType.APPLICATION_JSON.toString());
            //发送post请求
            HttpEntity<Map<String, Object>> formEntity = new HttpEntity<Map<String, Object>>(requestMap, headers);
            // postForObject parses the JSON reply into SendOutGoodsVO; with RestTemplate's default
            // error handler a 4xx or 5xx status throws instead of returning, so that case also
            // goes to the catch block.
            sendOutGoodsVO = restTemplate.postForObject(visitUrl,
                    formEntity,
                    SendOutGoodsVO.class);

            log.info("服务端发货接口返回对象:{} ", sendOutGoodsVO);
            // The reply's message field is mirrored into msg so callers reading either field get
            // the same text; a reply without a body leaves sendOutGoodsVO null, and this line then
            // throws into the catch.
            sendOutGoodsVO.setMsg(sendOutGoodsVO.getMessage());
            log.info("服务端发货接口返回结果: orderNo={},code={},msg={}", rechargePO.getOrderNo(), sendOutGoodsVO.getCode(), sendOutGoodsVO.getMessage());

            return sendOutGoodsVO;
        } catch (Exception e) {
            log.error("充值发货抛出异常===", e);
            log.error(String.format("服务端发货接口异常: Map入参=%s", requestMap), e);
            // Only the enum's description and value reach the caller; the underlying exception is
            // recorded solely in the two log lines above.
            throw new CustomServiceException(SendOutGoodsRequestEnums.REQUEST_EXCEPTION.getDesc(), SendOutGoodsRequestEnums.REQUEST_EXCEPTION.getValue());
        }
    }

    /**
     * 发货接口（37海外）
     *
     * @param rechargePO
     * @return
     */
    public SendOutGoodsVO rechargeThirdPartyAdd(RechargePO rechargePO) {

        log.info("37海外服务端发货接口: serverId={},orderId={},orderNo={},playerId={},ip={}", rechargePO.getServerId(),
                rechargePO.getOrderId(), rechargePO.getOrderNo(), rechargePO.getPlayerId(), rechargePO.getServerIp());

        SendOutGoodsVO sendOutGoodsVO = new SendOutGoodsVO();

        String serverIp = rechargePO.getServerIp(); //游戏服ip
        String serverPort = rechargePO.getServerPort(); //游戏服port

        // Same flow as rechargeAdd, but posting to /thirdPartyPayReward with fifteen keys: orderNo
        // is left out of the body, productId is sent instead, and the coin, pay source and tax
        // fields are added.
        String visitUrl = "http://" + serverIp + ":" + serverPort + "/thirdPartyPayReward"; //回调游戏服的url
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("serviceId", rechargePO.getServerId());
        requestMap.put("orderId", rechargePO.getOrderId());
        requestMap.put("productId", rechargePO.getProductId());
        requestMap.put("playerId", rechargePO.getPlayerId());
        requestMap.put("time", rechargePO.getTime());
        requestMap.put("ext", rechargePO.getExt());
        requestMap.put("force", rechargePO.getForce());
        requestMap.put("money", rechargePO.getMoney());
        requestMap.put("subCoin", rechargePO.getSubCoin());
        requestMap.put("subCoinType", rechargePO.getSubCoinType());
        requestMap.put("extraCoin", rechargePO.getExtraCoin());
        requestMap.put("extraCoinType", rechargePO.getExtraCoinType());
        requestMap.put("currency", rechargePO.getCurrency());
        requestMap.put("paySource", rechargePO.getPaySource());
        requestMap.put("tax", rechargePO.getTax());

        try {
            log.info("37海外服务端发货接口: Map入参={}", requestMap);
            RestTemplate restTemplate = new RestTemplate(REQUEST_FACTORY);
            HttpHeaders headers = new HttpHeaders();
            MediaType type= MediaType.parseMediaType("application/json; charset=UTF-8");
            headers.setContentType(type);
            headers.add("Accept", MediaType.APPLICATION_JSON.toString());
            //发送post请求
            HttpEntity<Map<String, Object>> formEntity = new HttpEntity<Map<String, Object>>(requestMap, headers);
            sendOutGoodsVO = restTemplate.postForObject(visitUrl,
                    formEntity,
                    SendOutGoodsVO.class);

            log.info("37海外服务端发货接口返回对象:{} ", sendOutGoodsVO);
            sendOutGoodsVO.setMsg(sendOutGoodsVO.getMessage());
            // orderNo is logged here to tie the reply to the order, even though it was not sent in
            // this request.
            log.info("37海外服务端发货接口返回结果: orderNo={},code={},msg={}", rechargePO.getOrderNo(), sendOutGoodsVO.getCode(), sendOutGoodsVO.getMessage());

            return sendOutGoodsVO;
        } catch (Exception e) {
            log.error("37海外充值发货抛出异常===", e);
            log.error(String.format("37服务端发货接口异常: Map入参=%s", requestMap), e);
            // As in rechargeAdd, timeouts, error statuses and an empty reply all surface as this
            // one REQUEST_EXCEPTION.
            throw new CustomServiceException(SendOutGoodsRequestEnums.REQUEST_EXCEPTION.getDesc(), SendOutGoodsRequestEnums.REQUEST_EXCEPTION.getValue());
        }
    }
}
