/*
 * Handles a recharge delivery callback: it records the caller's IP, verifies an HMAC-SHA256
 * signature over the request fields, answers at once for orders already delivered, and otherwise
 * asks the game server to deliver through ServerSendOutGoodsServiceImpl.rechargeAdd. One
 * SendOutGoodsLogPO, created per call, is passed to the helpers and carries the caller IP and the
 * latest state code and description, which both the log row and the order row copy. Failures go
 * through exceptionPrompt or exceptionPromptCustom, which store a log row and then throw
 * CustomServiceException, so no caller continues past them. sendOutGoodsMethod writes the order
 * row in a finally block, so any attempt that reaches the server call is recorded whether it
 * succeeds or throws.
 */
package com.ruoyi.foreign.service.impl.sendoutgoods;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ruoyi.common.core.exception.CustomServiceException;
import com.ruoyi.foreign.domain.GameRechargeOrder;
import com.ruoyi.foreign.domain.GameRechargeOrderLog;
import com.ruoyi.foreign.domain.po.sendoutgoods.OrderDoesItExistPO;
import com.ruoyi.foreign.domain.po.sendoutgoods.RechargePO;
import com.ruoyi.foreign.domain.po.sendoutgoods.SendOutGoodsLogPO;
import com.ruoyi.foreign.domain.po.sendoutgoods.SendOutGoodsPO;
import com.ruoyi.foreign.domain.vo.ServerConfigVO;
import com.ruoyi.foreign.domain.vo.sendoutgoods.SendOutGoodsLeopardVO;
import com.ruoyi.foreign.domain.vo.sendoutgoods.SendOutGoodsVO;
import com.ruoyi.foreign.enums.BaseYesNoEnums;
import com.ruoyi.foreign.enums.SendOutGoodsRequestEnums;
import com.ruoyi.foreign.mapper.sendoutgoods.SendOutGoodsMapper;
import com.ruoyi.foreign.service.sendoutgoods.ISendOutGoodsService;
import com.ruoyi.foreign.utils.EncryptionUtils;
import com.ruoyi.foreign.utils.IPUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 豹亮充值发货接口
 */
@Service
public class SendOutGoodsServiceImpl implements ISendOutGoodsService {
    /**
     * HMAC key used by signCheck; the caller must sign with the same key or every request fails
     * the check.
     */
    @Value("${loginStatus.rechargeBaoLiang-pstKey}")
    private String rechargePstKey;

    /**
     * Used for the order lookup and delete, the server config query, and both inserts (order log
     * row and order row).
     */
    @Autowired
    private SendOutGoodsMapper sendOutGoodsMapper;

    /**
     * Performs the actual delivery to the game server; its reply code decides the order state.
     */
    @Autowired
    private ServerSendOutGoodsServiceImpl serverSendOutGoodsServiceImpl;

    private static final Logger log = LoggerFactory.getLogger(SendOutGoodsServiceImpl.class);

    /**
     * 豹亮自动充值发货
     */
    @Override
    public SendOutGoodsLeopardVO sendOutGoodsCall(HttpServletRequest request, SendOutGoodsPO sendOutGoodsPO) {
        // The Leopard VO is what the caller receives; the plain VO is the internal result, and the
        // log PO accumulates IP and state for the rows written later.
        SendOutGoodsLeopardVO sendOutGoodsLeopardVO = new SendOutGoodsLeopardVO();
        SendOutGoodsVO sendOutGoodsVO = new SendOutGoodsVO();
        SendOutGoodsLogPO sendOutGoodsLogPO = new SendOutGoodsLogPO();

        // 调用方IP
        String ipAddress = IPUtils.getIpAddr(request);
        sendOutGoodsLogPO.setIpAddress(ipAddress);
        log.info("用户发起豹亮充值请求: ipAddress={}", ipAddress);

        // 签名校验
        signCheck(sendOutGoodsLogPO, sendOutGoodsPO);

        // 判断当前订单号是否存在,如已成功发货直接返回提示信息
        OrderDoesItExistPO orderDoesItExistPO = new OrderDoesItExistPO();
        orderDoesItExistPO.setOrderId(sendOutGoodsPO.getOrder_id());
        GameRechargeOrder gameRechargeOrder = sendOutGoodsMapper.orderDoesItExist(orderDoesItExistPO);
        // Makes repeated callbacks idempotent: an order already stored with the SUCCESS state gets
        // a success reply without calling the game server again.
        if (gameRechargeOrder != null && SendOutGoodsRequestEnums.SUCCESS.getValue().equals(gameRechargeOrder.getOrderState())) {
            log.info("重复订单,直接返回提示发货成功: orderId={}", sendOutGoodsPO.getOrder_id());

            sendOutGoodsVO.setCode(SendOutGoodsRequestEnums.SUCCESS.getValue());
            sendOutGoodsVO.setMsg(SendOutGoodsRequestEnums.SUCCESS.getDesc());
            sendOutGoodsVO.setMessage(SendOutGoodsRequestEnums.SUCCESS.getDesc());

            // BeanUtils.copyProperties skips properties whose types differ, so the String code is
            // not copied onto the Integer code and is set on the next line; Integer.valueOf
            // requires the code string to be numeric.
            BeanUtils.copyProperties(sendOutGoodsVO, sendOutGoodsLeopardVO);
            sendOutGoodsLeopardVO.setCode(Integer.valueOf(sendOutGoodsVO.getCode()));

            return sendOutGoodsLeopardVO;
        } else if (gameRechargeOrder != null && !SendOutGoodsRequestEnums.SUCCESS.getValue().equals(gameRechargeOrder.getOrderState())) {
            // 如果请求订单存在且不是成功状态,那么直接删除掉,重新发货
            log.info("重复订单,但老订单为失败状态,所以进行删除操作: orderId={}", sendOutGoodsPO.getOrder_id());
            // An earlier attempt that did not succeed is removed so the retry's order row, written
            // in sendOutGoodsMethod's finally block, replaces it rather than sitting beside it.
            sendOutGoodsMapper.deleteOrder(gameRechargeOrder.getOrderId());
        }

        // 发货请求
        sendOutGoodsVO = sendOutGoodsMethod(sendOutGoodsPO, sendOutGoodsLogPO);

        // Translates the internal result for the caller: the SUCCESS code becomes
        // BAOLIANG_SUCCESS, and any other code becomes BAOLIANG_ERROR. Only code and message
        // change; msg keeps whatever the game server returned.
        if (sendOutGoodsVO.getCode().equals(SendOutGoodsRequestEnums.SUCCESS.getValue())) {
            sendOutGoodsVO.setCode(SendOutGoodsRequestEnums.BAOLIANG_SUCCESS.getValue());
            sendOutGoodsVO.setMessage(SendOutGoodsRequestEnums.BAOLIANG_SUCCESS.getDesc());
        } else {
            sendOutGoodsVO.setCode(SendOutGoodsRequestEnums.BAOLIANG_ERROR.getValue());
            sendOutGoodsVO.setMessage(SendOutGoodsRequestEnums.BAOLIANG_ERROR.getDesc());
        }

        BeanUtils.copyProperties(sendOutGoodsVO, sendOutGoodsLeopardVO);
        sendOutGoodsLeopardVO.setCode(Integer.valueOf(sendOutGoodsVO.getCode()));

        return sendOutGoodsLeopardVO;
    }


    /**
     * Returns normally only when the signature matches; on a mismatch exceptionPrompt logs, stores
     * a log row and throws, so sendOutGoodsCall stops before touching any order.
     */
    public void signCheck(SendOutGoodsLogPO sendOutGoodsLogPO, SendOutGoodsPO sendOutGoodsPO) {
        String signAfferent = sendOutGoodsPO.getSign();

        ObjectMapper objectMapper = new ObjectMapper();
        // Jackson turns the request object into a map keyed by its bean property names; sign is
        // removed so the HMAC covers every other field, as the sender computed it.
        Map<String, Object> checkMap = objectMapper.convertValue(sendOutGoodsPO, Map.class);
        checkMap.remove("sign");

        // 用除sign外的全部参数计算HmacSHA256签名
        String sign = EncryptionUtils.baoLiangHmacsha256(checkMap, rechargePstKey);
        // A missing sign counts as a mismatch.
        if (!sign.equals(signAfferent)) {
            log.error("充值发货md5校验错误, 入参={}", sendOutGoodsPO);

            exceptionPrompt(SendOutGoodsRequestEnums.BAOLIANG_ERROR.getValue(), sendOutGoodsLogPO, sendOutGoodsPO);
        }
    }


    /**
     * Builds the RechargePO, calls the game server, and records the outcome on both the log PO and
     * a new order object; the order row is inserted in finally on every exit from the try.
     */
    public SendOutGoodsVO sendOutGoodsMethod(SendOutGoodsPO sendOutGoodsPO, SendOutGoodsLogPO sendOutGoodsLogPO) {
        SendOutGoodsVO sendOutGoodsVO = new SendOutGoodsVO();
        GameRechargeOrder gameRechargeOrder = new GameRechargeOrder();

        // Runs before the try, so an exception from extension parsing or the server lookup leaves
        // no order row; only the SERVER_ABSENT case also writes a log row.
        RechargePO rechargePO = RechargePOHandle(sendOutGoodsPO, sendOutGoodsLogPO);

        try {
            log.info("37充值接口请求服务端发货: 入参={}", rechargePO);
            // The currency is fixed to CNY after the request entry is logged, so that log line
            // shows the object without it.
            rechargePO.setCurrency("CNY");
            sendOutGoodsVO = serverSendOutGoodsServiceImpl.rechargeAdd(rechargePO);
            log.info("37充值接口请求服务端发货: 出参={}", sendOutGoodsVO);

            // Null-safe test of the reply. In the else branch a null reply makes getCode throw
            // NullPointerException, which the catch handles with the ERROR code.
            if (sendOutGoodsVO != null && sendOutGoodsVO.getCode() != null &&
                    sendOutGoodsVO.getCode().equals(SendOutGoodsRequestEnums.SUCCESS.getValue())) {
                gameRechargeOrder.setOrderState(SendOutGoodsRequestEnums.SUCCESS.getValue());
                gameRechargeOrder.setOrderStateDescribe(SendOutGoodsRequestEnums.SUCCESS.getDesc());

                sendOutGoodsLogPO.setOrderState(SendOutGoodsRequestEnums.SUCCESS.getValue());
                sendOutGoodsLogPO.setOrderStateDescribe(SendOutGoodsRequestEnums.SUCCESS.getDesc());

                log.info("自动充值发货成功: orderId={},accountId={}",
                        sendOutGoodsPO.getOrder_id(), sendOutGoodsPO.getAccount_id());
            } else {
                gameRechargeOrder.setOrderState(sendOutGoodsVO.getCode());
                gameRechargeOrder.setOrderStateDescribe(sendOutGoodsVO.getMsg());

                sendOutGoodsLogPO.setOrderState(sendOutGoodsVO.getCode());
                sendOutGoodsLogPO.setOrderStateDescribe(sendOutGoodsVO.getMsg());

                log.error("自动充值发货失败: 调用方ip={},入参={},出参={}",
                        sendOutGoodsLogPO.getIpAddress(), rechargePO, sendOutGoodsVO);
            }

            // The log row is written only on this normal path; the failure paths in the catch
            // write it through exceptionPrompt or exceptionPromptCustom.
            insertSendOutGoodsLog(sendOutGoodsLogPO, sendOutGoodsPO);
        } catch (Exception e) {
            // 服务方自定义抛异常(如有自定义则承接自定义的code)
            if (sendOutGoodsVO != null && sendOutGoodsVO.getCode() != null) {
                gameRechargeOrder.setOrderState(sendOutGoodsVO.getCode());
                gameRechargeOrder.setOrderStateDescribe(sendOutGoodsVO.getMsg());

                exceptionPromptCustom(sendOutGoodsVO.getCode(), sendOutGoodsVO.getMsg(), sendOutGoodsLogPO, sendOutGoodsPO);

                return sendOutGoodsVO;
            }

            gameRechargeOrder.setOrderState(SendOutGoodsRequestEnums.ERROR.getValue());
            gameRechargeOrder.setOrderStateDescribe(SendOutGoodsRequestEnums.ERROR.getDesc());

            exceptionPrompt(SendOutGoodsRequestEnums.ERROR.getValue(), sendOutGoodsLogPO, sendOutGoodsPO);

            return sendOutGoodsVO;
        } finally {
            // Runs even when the catch throws, so the order row is stored before the
            // CustomServiceException reaches sendOutGoodsCall.
            insertSendOutGoods(sendOutGoodsLogPO, sendOutGoodsPO, gameRechargeOrder);
        }

        return sendOutGoodsVO;
    }

    /**
     * Expects extension shaped like {orderNo=1001, playerId=42}: the outer characters are cut,
     * pairs split on commas, and each pair on "=", with all spaces stripped. That example yields
     * orderNo 1001 and playerId 42; a pair without "=" or a missing key throws, and a value is cut
     * at its first "=".
     */
    public RechargePO RechargePOHandle(SendOutGoodsPO sendOutGoodsPO, SendOutGoodsLogPO sendOutGoodsLogPO) {
        String extension = sendOutGoodsPO.getExtension();

        Map<String, String> extensionMap = new HashMap<>();
        String[] pairs = extension.substring(1, extension.length() - 1).split(",");
        for (String pair : pairs) {
            String[] keyValue = pair.split("=");
            extensionMap.put(keyValue[0].replaceAll(" ", ""), keyValue[1].replaceAll(" ", ""));
        }

        RechargePO rechargePO = new RechargePO();

        rechargePO.setServerId(sendOutGoodsPO.getServer_id());
        rechargePO.setOrderId(sendOutGoodsPO.getOrder_id());
        rechargePO.setOrderNo(Long.valueOf(extensionMap.get("orderNo").toString()));
        rechargePO.setPlayerId(Long.valueOf(extensionMap.get("playerId").toString()));
        rechargePO.setTime(sendOutGoodsPO.getTimestamp());
        rechargePO.setExt(sendOutGoodsPO.getExtension());
        // Force is always NO and the amount sent is cash_fee; the whole extension string is passed
        // on unparsed as ext.
        rechargePO.setForce(BaseYesNoEnums.NO.getValue());
        rechargePO.setMoney(sendOutGoodsPO.getCash_fee());

        // 基础表获取 查询当前服务是否存在
        ServerConfigVO serverConfigVO = sendOutGoodsMapper.queryServerConfig(sendOutGoodsPO.getServer_id());
        // exceptionPrompt always throws, so the server IP and port below are read only when a
        // config row exists for server_id.
        if (serverConfigVO == null) {
            exceptionPrompt(SendOutGoodsRequestEnums.SERVER_ABSENT.getValue(), sendOutGoodsLogPO, sendOutGoodsPO);
        }
        rechargePO.setServerIp(serverConfigVO.getServerIp());
        rechargePO.setServerPort(serverConfigVO.getServerPort());

        return rechargePO;
    }


    /**
     * Never returns normally: the code's description is looked up, stored on the log PO, written
     * as a log row, and thrown with the code in CustomServiceException.
     */
    public void exceptionPrompt(String SendOutGoodsCode, SendOutGoodsLogPO sendOutGoodsLogPO,
                                SendOutGoodsPO sendOutGoodsPO) {
        // 获取状态码对应的描述
        String desc = SendOutGoodsRequestEnums.getDescByValue(SendOutGoodsCode);

        // 存内容(日志内容)
        sendOutGoodsLogPO.setOrderState(SendOutGoodsCode);
        sendOutGoodsLogPO.setOrderStateDescribe(desc);

        log.error("豹亮自动充值发货失败: code={},msg={},调用方ip={},入参={}",
                SendOutGoodsCode, desc, sendOutGoodsLogPO.getIpAddress(), sendOutGoodsPO);

        // 日志内容存库
        insertSendOutGoodsLog(sendOutGoodsLogPO, sendOutGoodsPO);

        // 提示语进行输出
        throw new CustomServiceException(desc, SendOutGoodsCode);
    }

    /**
     * Same flow as exceptionPrompt but keeps the code and message supplied by the game server
     * instead of looking the description up.
     */
    public void exceptionPromptCustom(String code, String msg, SendOutGoodsLogPO sendOutGoodsLogPO,
                                      SendOutGoodsPO sendOutGoodsPO) {
        // 存内容(日志内容)
        sendOutGoodsLogPO.setOrderState(code);
        sendOutGoodsLogPO.setOrderStateDescribe(msg);

        log.error("豹亮自动充值发货失败: code={},msg={},调用方ip={},入参={}",
                code, msg, sendOutGoodsLogPO.getIpAddress(), sendOutGoodsPO);

        // 日志内容存库
        insertSendOutGoodsLog(sendOutGoodsLogPO, sendOutGoodsPO);

        throw new CustomServiceException(msg, code);
    }


    /**
     * Copies every request field into a new log row and adds the caller IP and current state from
     * the log PO; the IP also serves as createBy.
     */
    public void insertSendOutGoodsLog(SendOutGoodsLogPO sendOutGoodsLogPO,
                                      SendOutGoodsPO sendOutGoodsPO) {
        GameRechargeOrderLog gameRechargeOrderLog = new GameRechargeOrderLog();

        gameRechargeOrderLog.setAccountId(sendOutGoodsPO.getAccount_id());
        gameRechargeOrderLog.setAmount(sendOutGoodsPO.getAmount());
        gameRechargeOrderLog.setBody(sendOutGoodsPO.getBody());
        gameRechargeOrderLog.setCashFee(sendOutGoodsPO.getCash_fee());
        gameRechargeOrderLog.setOrderCreateTime(sendOutGoodsPO.getCreate_time());
        gameRechargeOrderLog.setDetail(sendOutGoodsPO.getDetail());
        gameRechargeOrderLog.setExtension(sendOutGoodsPO.getExtension());
        gameRechargeOrderLog.setOrderFinishTime(sendOutGoodsPO.getFinish_time());
        gameRechargeOrderLog.setGameId(sendOutGoodsPO.getGame_id());
        gameRechargeOrderLog.setChannelId(sendOutGoodsPO.getChannel_id());
        gameRechargeOrderLog.setPackageId(sendOutGoodsPO.getPackage_id());
        gameRechargeOrderLog.setNotifyUrl(sendOutGoodsPO.getNotify_url());
        gameRechargeOrderLog.setOrderId(sendOutGoodsPO.getOrder_id());
        gameRechargeOrderLog.setPlatform(sendOutGoodsPO.getPlatform());
        gameRechargeOrderLog.setPlatformId(sendOutGoodsPO.getPlatform_id());
        gameRechargeOrderLog.setServerId(sendOutGoodsPO.getServer_id());
        gameRechargeOrderLog.setOrderStatus(sendOutGoodsPO.getStatus());
        gameRechargeOrderLog.setTradeType(sendOutGoodsPO.getTrade_type());
        gameRechargeOrderLog.setTransactionId(sendOutGoodsPO.getTransaction_id());
        gameRechargeOrderLog.setNonce(sendOutGoodsPO.getNonce());
        gameRechargeOrderLog.setTimestamp(sendOutGoodsPO.getTimestamp());
        gameRechargeOrderLog.setSign(sendOutGoodsPO.getSign());
        gameRechargeOrderLog.setCallerIp(sendOutGoodsLogPO.getIpAddress());
        gameRechargeOrderLog.setOrderState(sendOutGoodsLogPO.getOrderState());
        gameRechargeOrderLog.setOrderStateDescribe(sendOutGoodsLogPO.getOrderStateDescribe());

        gameRechargeOrderLog.setCreateTime(new Date());
        gameRechargeOrderLog.setCreateBy(sendOutGoodsLogPO.getIpAddress());

        sendOutGoodsMapper.insertRechargeOrderLog(gameRechargeOrderLog);
    }

    /**
     * Fills the order object passed in from sendOutGoodsMethod. Its state fields are taken from
     * the log PO, which replaces the state set earlier on the object, so the order row and the
     * last log row always carry the same state.
     */
    public void insertSendOutGoods(SendOutGoodsLogPO sendOutGoodsLogPO,
                                   SendOutGoodsPO sendOutGoodsPO, GameRechargeOrder gameRechargeOrder) {

        gameRechargeOrder.setAccountId(sendOutGoodsPO.getAccount_id());
        gameRechargeOrder.setAmount(sendOutGoodsPO.getAmount());
        gameRechargeOrder.setBody(sendOutGoodsPO.getBody());
        gameRechargeOrder.setCashFee(sendOutGoodsPO.getCash_fee());
        gameRechargeOrder.setOrderCreateTime(sendOutGoodsPO.getCreate_time());
        gameRechargeOrder.setDetail(sendOutGoodsPO.getDetail());
        gameRechargeOrder.setExtension(sendOutGoodsPO.getExtension());
        gameRechargeOrder.setOrderFinishTime(sendOutGoodsPO.getFinish_time());
        gameRechargeOrder.setGameId(sendOutGoodsPO.getGame_id());
        gameRechargeOrder.setChannelId(sendOutGoodsPO.getChannel_id());
        gameRechargeOrder.setPackageId(sendOutGoodsPO.getPackage_id());
        gameRechargeOrder.setNotifyUrl(sendOutGoodsPO.getNotify_url());
        gameRechargeOrder.setOrderId(sendOutGoodsPO.getOrder_id());
        gameRechargeOrder.setPlatform(sendOutGoodsPO.getPlatform());
        gameRechargeOrder.setPlatformId(sendOutGoodsPO.getPlatform_id());
        gameRechargeOrder.setServerId(sendOutGoodsPO.getServer_id());
        gameRechargeOrder.setOrderStatus(sendOutGoodsPO.getStatus());
        gameRechargeOrder.setTradeType(sendOutGoodsPO.getTrade_type());
        gameRechargeOrder.setTransactionId(sendOutGoodsPO.getTransaction_id());
        gameRechargeOrder.setNonce(sendOutGoodsPO.getNonce());
        gameRechargeOrder.setTimestamp(sendOutGoodsPO.getTimestamp());
        gameRechargeOrder.setSign(sendOutGoodsPO.getSign());
        gameRechargeOrder.setCallerIp(sendOutGoodsLogPO.getIpAddress());
        gameRechargeOrder.setOrderState(sendOutGoodsLogPO.getOrderState());
        gameRechargeOrder.setOrderStateDescribe(sendOutGoodsLogPO.getOrderStateDescribe());

        gameRechargeOrder.setSign(sendOutGoodsPO.getSign());
        gameRechargeOrder.setCallerIp(sendOutGoodsLogPO.getIpAddress());
        gameRechargeOrder.setOrderState(sendOutGoodsLogPO.getOrderState());
        gameRechargeOrder.setOrderStateDescribe(sendOutGoodsLogPO.getOrderStateDescribe());

        // Creation time is the moment of insert, not the order's create_time, which is stored
        // separately as orderCreateTime.
        gameRechargeOrder.setCreateTime(new Date());
        gameRechargeOrder.setCreateBy(sendOutGoodsLogPO.getIpAddress());

        sendOutGoodsMapper.insertRechargeOrder(gameRechargeOrder);
    }

}
