/*
 * Handles an incoming recharge-delivery callback. It first lets gspay/debt order types through
 * without delivery, then checks the caller IP against a whitelist and verifies an MD5 sign. Next
 * it de-duplicates by order id, builds a RechargePO, asks the game server service to deliver, and
 * maps the outcome into a SendOutGoods37VO. One SendOutGoodsLogPO is created per request and
 * passed through every step; it carries the caller IP and the latest order state, and every log
 * row and the final delivery-order row take their state from it. Below the entry method, failures
 * are raised by exceptionPrompt or exceptionPromptCustom, which write a log row and then throw
 * CustomServiceException.
 */
package com.ruoyi.foreign.service.impl.sendoutgoods;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ruoyi.common.core.exception.CustomServiceException;
import com.ruoyi.common.core.utils.StringUtils;
import com.ruoyi.foreign.domain.GameDeliveryOrder;
import com.ruoyi.foreign.domain.GameDeliveryOrderLog;
import com.ruoyi.foreign.domain.GameRechargeOrder;
import com.ruoyi.foreign.domain.ServerEntity;
import com.ruoyi.foreign.domain.po.sendoutgoods.OrderDoesItExistPO;
import com.ruoyi.foreign.domain.po.sendoutgoods.RechargePO;
import com.ruoyi.foreign.domain.po.sendoutgoods.SendOutGoods37PO;
import com.ruoyi.foreign.domain.po.sendoutgoods.SendOutGoodsLogPO;
import com.ruoyi.foreign.domain.vo.ServerConfigVO;
import com.ruoyi.foreign.domain.vo.sendoutgoods.SendOutGoods37VO;
import com.ruoyi.foreign.domain.vo.sendoutgoods.SendOutGoodsVO;
import com.ruoyi.foreign.enums.BaseYesNoEnums;
import com.ruoyi.foreign.enums.IpSuperiorEnums;
import com.ruoyi.foreign.enums.OrderPayTypeEnums;
import com.ruoyi.foreign.enums.OrderType37Enums;
import com.ruoyi.foreign.enums.SendOutGoodsRequestEnums;
import com.ruoyi.foreign.mapper.sendoutgoods.SendOutGoods37Mapper;
import com.ruoyi.foreign.mapper.sendoutgoods.SendOutGoodsMapper;
import com.ruoyi.foreign.service.sendoutgoods.ISendOutGoods37Service;
import com.ruoyi.foreign.utils.EncryptionUtils;
import com.ruoyi.foreign.utils.IPUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 37充值发货接口
 *
 */
@Service
public class SendOutGoods37ServiceImpl implements ISendOutGoods37Service {

    /**
     * Used for the IP whitelist, the duplicate-order lookup and delete, the server config lookup,
     * and the delivery-order and log inserts.
     */
    @Autowired
    private SendOutGoods37Mapper sendOutGoods37Mapper;

    @Autowired
    private SendOutGoodsMapper sendOutGoodsMapper;

    /**
     * Performs the delivery itself, through rechargeAdd for in-app purchases or
     * rechargeThirdPartyAdd for everything else.
     */
    @Autowired
    private ServerSendOutGoodsServiceImpl serverSendOutGoodsServiceImpl;

    private static final Logger log = LoggerFactory.getLogger(SendOutGoods37ServiceImpl.class);

    @Override
    public SendOutGoods37VO sendOutGoodsCall37(HttpServletRequest request, SendOutGoods37PO sendOutGoods37PO) {
        SendOutGoods37VO sendOutGoods37VO = new SendOutGoods37VO();

        // Shared state for the whole request: the caller IP set here is later read by the
        // whitelist check and written as callerIp and createBy on every row.
        SendOutGoodsLogPO sendOutGoodsLogPO = new SendOutGoodsLogPO();
        //获取调用方IP地址
        String ipAddress = IPUtils.getIpAddr(request);
        sendOutGoodsLogPO.setIpAddress(ipAddress);
        log.info("用户发起37充值请求: ipAddress={}", ipAddress);

        /**
         * 功能描述：37充值发货接口，控制器初步校验
         * 1、调用方是否为白名单IP
         * 2、sign签名（MD5）校验
         */
        sendOutGoods37VO = sendOutGoodsCall37Judge(sendOutGoods37PO,sendOutGoodsLogPO);
        // The judge always returns a VO. A non-empty msg means either the gspay/debt short-circuit
        // or a failed IP/sign check, and that VO is returned unchanged. A passing check leaves msg
        // unset, so processing continues.
        if(sendOutGoods37VO != null && !StringUtils.isEmpty(sendOutGoods37VO.getMsg())){
            return sendOutGoods37VO;
        }

        //检查订单号是否重复
        OrderDoesItExistPO orderDoesItExistPO = new OrderDoesItExistPO();
        orderDoesItExistPO.setOrderId(sendOutGoods37PO.getOrderID());
        GameRechargeOrder gameRechargeOrder = sendOutGoods37Mapper.orderDoesItExist(orderDoesItExistPO);
        // An existing order whose state equals SUCCESS is answered with result SUCCESS and code
        // REWARD_REPEAT, and the game server is not called again.
        if(gameRechargeOrder != null && SendOutGoodsRequestEnums.SUCCESS.getValue().equals(gameRechargeOrder.getOrderState())){
            //已有订单支付状态为发货成功，则直接返回前端成功
            log.info("重复订单,直接返回提示发货成功: orderId={}", sendOutGoods37PO.getOrderID());
            sendOutGoods37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.SUCCESS.getValue()));
            sendOutGoods37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.REWARD_REPEAT.getValue()));
            sendOutGoods37VO.setMsg("订单号重复，已成功发货");
            return sendOutGoods37VO;
        }else if(gameRechargeOrder != null && !SendOutGoodsRequestEnums.SUCCESS.getValue().equals(gameRechargeOrder.getOrderState())){
            //已有订单支付状态为发货失败，则删除后执行发货,最终覆盖
            log.info("重复订单,但老订单为失败状态,所以进行删除操作: orderId={}", sendOutGoods37PO.getOrderID());
            // A previous non-success order is deleted so that the row produced by this new attempt
            // takes its place.
            sendOutGoods37Mapper.deleteOrder(gameRechargeOrder.getOrderId());
        }

        //游戏服务端自动充值发货
        sendOutGoods37VO = sendOutGoodsMethod(sendOutGoods37PO, sendOutGoodsLogPO);
        // Any code other than SUCCESS forces the result to THREESEVEN_ERROR, while the code and
        // msg stay as sendOutGoodsMethod set them.
        if(sendOutGoods37VO.getCode() != Integer.valueOf(SendOutGoodsRequestEnums.SUCCESS.getValue())){
            //37发货错误码映射
            sendOutGoods37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.THREESEVEN_ERROR.getValue()));
        }
        return sendOutGoods37VO;
    }

    /*
     * 功能描述：37充值发货接口，控制器初步校验
     * orderType为gspay/debt时直接返回发货成功
     * 1、调用方是否为白名单IP
     * 2、sign签名（MD5）校验
     * @Param sendOutGoodsCallJudge37:sendOutGoods37PO
     * @Return: SendOutGoods37VO 校验不通过或无需发货时msg不为空
     */
    public  SendOutGoods37VO sendOutGoodsCall37Judge(SendOutGoods37PO sendOutGoods37PO,SendOutGoodsLogPO sendOutGoodsLogPO) {

        // The msg stays unset when both checks pass; the entry method reads that as the signal to
        // continue.
        SendOutGoods37VO sendOutGoods37VO = new SendOutGoods37VO();

        // An empty orderType skips the short-circuit and goes straight to the checks.
        if(!StringUtils.isEmpty(sendOutGoods37PO.getOrderType())){
            if(sendOutGoods37PO.getOrderType().equals(OrderType37Enums.GSPAY.getValue()) || sendOutGoods37PO.getOrderType().equals(OrderType37Enums.DEBT.getValue())){
                //orderType 为gspay/debt不发货，直接提示发货成功
                log.info("37充值发货接口直接提示发货成功,orderType={},入参={}",sendOutGoods37PO.getOrderType(),sendOutGoods37PO);
                // For gspay/debt, result and code are both THREESEVEN_SUCCESS, and no log row is
                // written and no delivery happens.
                sendOutGoods37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.THREESEVEN_SUCCESS.getValue()));
                sendOutGoods37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.THREESEVEN_SUCCESS.getValue()));
                sendOutGoods37VO.setMsg("orderType为"+sendOutGoods37PO.getOrderType()+",发货成功");
                return sendOutGoods37VO;
            }
        }

        // The sign is checked only if the IP passes, because exceptionPrompt throws on the first
        // failure.
        try {
            // 1、调用方是否为白名单IP
            ipWhiteListHandle(sendOutGoodsLogPO, sendOutGoods37PO);

            // 2、sign签名（MD5）校验
            signCheck(sendOutGoodsLogPO,sendOutGoods37PO);
        }catch (Exception e){
            // Every exception is caught here, including parse or conversion errors. For a
            // CustomServiceException from exceptionPrompt, the log row has already been written.
            log.error("37充值发货接口 白名单/签名错误,入参={}",sendOutGoods37PO);
            //37发货错误码映射
            sendOutGoods37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.THREESEVEN_ERROR.getValue()));
            sendOutGoods37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.THREESEVEN_ERROR.getValue()));
            // For exceptions from exceptionPrompt this is the enum description that matches the
            // failing code.
            sendOutGoods37VO.setMsg(e.getMessage());
            return sendOutGoods37VO;
        }
        return sendOutGoods37VO;
    }


    /**
     * 功能描述：调用方是否为白名单IP
     * @Param ipWhiteListHandle:sendOutGoodsLogPO
     * @Return: ServerEntity
     */
    public ServerEntity ipWhiteListHandle(SendOutGoodsLogPO sendOutGoodsLogPO,SendOutGoods37PO sendOutGoods37PO){

        // The IP comes from the log PO, where the entry method stored it.
        String ipAddress = sendOutGoodsLogPO.getIpAddress();
        ServerEntity serverEntity = new ServerEntity();
        // Whitelisted addresses are plain strings for the SENDOUTGOODS category, and contains does
        // an exact string match.
        List<String> ipWhiteListEntityList = sendOutGoods37Mapper.ipWhiteList(IpSuperiorEnums.SENDOUTGOODS.getValue());
        // An empty whitelist rejects every caller with IP_LIMITATION.
        if(ipWhiteListEntityList == null || ipWhiteListEntityList.size() <= 0){
            exceptionPrompt(SendOutGoodsRequestEnums.IP_LIMITATION.getValue(), sendOutGoodsLogPO,sendOutGoods37PO);
        }
        if(!ipWhiteListEntityList.contains(ipAddress)){
            exceptionPrompt(SendOutGoodsRequestEnums.IP_LIMITATION.getValue(), sendOutGoodsLogPO,sendOutGoods37PO);
        }
        // The returned ServerEntity is a new empty object, and the shown callers ignore it.
        return serverEntity;
    }

    /**
     * 功能描述：请求参数sign签名 MD5校验
     * @Param signCheck:SendOutGoods37PO sendOutGoods37PO
     * @Return: void
     */
    public void signCheck(SendOutGoodsLogPO sendOutGoodsLogPO,SendOutGoods37PO sendOutGoods37PO){
        // Jackson turns the PO's serialized properties into map keys, and EncryptionUtils.validate
        // decides whether the sign matches.
        ObjectMapper objectMapper = new ObjectMapper();
        //将入参转换成Map
        Map<String, String> checkMap = objectMapper.convertValue(sendOutGoods37PO, Map.class);

        // 检验签名是否正确
        Boolean SignState = EncryptionUtils.validate(checkMap);
        // A false result logs, writes a log row with MD5_CHECK_ERROR, and throws.
        if(!SignState){
            log.error("充值发货sign校验错误, 入参={}", sendOutGoods37PO);
            exceptionPrompt(SendOutGoodsRequestEnums.MD5_CHECK_ERROR.getValue(),sendOutGoodsLogPO,sendOutGoods37PO);
        }
    }


    /*
     * 功能描述：游戏服务端自动充值发货接口
     * @Param sendOutGoodsMethod:
     * @Return: SendOutGoods37VO
     */
    public SendOutGoods37VO sendOutGoodsMethod(SendOutGoods37PO sendOutGoods37PO, SendOutGoodsLogPO sendOutGoodsLogPO) {

        // Collects the final state; it is inserted in the finally block.
        SendOutGoods37VO sendOutGoods37VO = new SendOutGoods37VO();
        GameDeliveryOrder gameDeliveryOrder = new GameDeliveryOrder();

        //1.入参处理
        RechargePO rechargePO = RechargePOHandle(sendOutGoods37PO,sendOutGoodsLogPO);
        SendOutGoodsVO sendOutGoodsVO = new SendOutGoodsVO();
        try {
            // 2.游戏服务端自动充值发货接口
            log.info("37充值接口请求服务端发货: 入参={}",rechargePO);
            // payType parsed as an integer picks the route: the BUILT_IN_PURCHASE value goes to
            // rechargeAdd, and any other value goes to rechargeThirdPartyAdd.
            if(OrderPayTypeEnums.BUILT_IN_PURCHASE.getValue() == Integer.valueOf(sendOutGoods37PO.getPayType())){
                //内购：CP服发货
                sendOutGoodsVO = serverSendOutGoodsServiceImpl.rechargeAdd(rechargePO);
            }else{
                //非内购：第三方渠道发货
                rechargePO.setTime(String.valueOf(new Date().getTime()));
                // Refreshes time right before the third-party call, replacing the value
                // RechargePOHandle set.
                sendOutGoodsVO = serverSendOutGoodsServiceImpl.rechargeThirdPartyAdd(rechargePO);
            }
            log.info("37充值接口请求服务端发货: 出参={}",sendOutGoodsVO);

            // 3.发货判断
            if (sendOutGoodsVO == null || sendOutGoodsVO.getCode() == null
                    || !sendOutGoodsVO.getCode().equals(SendOutGoodsRequestEnums.SUCCESS.getValue())) {
                // On failure the server's own code and msg are recorded on both the delivery order
                // and the log PO. The reply carries THREESEVEN_ERROR but keeps the server's msg.
                gameDeliveryOrder.setOrderState(sendOutGoodsVO.getCode());
                gameDeliveryOrder.setOrderStateDescribe(sendOutGoodsVO.getMsg());

                sendOutGoodsLogPO.setOrderState(sendOutGoodsVO.getCode());
                sendOutGoodsLogPO.setOrderStateDescribe(sendOutGoodsVO.getMsg());

                sendOutGoods37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.THREESEVEN_ERROR.getValue()));
                sendOutGoods37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.THREESEVEN_ERROR.getValue()));
                sendOutGoods37VO.setMsg(sendOutGoodsVO.getMsg());
                log.error("自动充值发货失败: 调用方ip={},入参={},出参={}", sendOutGoodsLogPO.getIpAddress(), rechargePO, sendOutGoodsVO);
            } else {
                // On success the SUCCESS value and description are recorded, while the reply's msg
                // still comes from the server response.
                gameDeliveryOrder.setOrderState(SendOutGoodsRequestEnums.SUCCESS.getValue());
                gameDeliveryOrder.setOrderStateDescribe(SendOutGoodsRequestEnums.SUCCESS.getDesc());

                sendOutGoodsLogPO.setOrderState(SendOutGoodsRequestEnums.SUCCESS.getValue());
                sendOutGoodsLogPO.setOrderStateDescribe(SendOutGoodsRequestEnums.SUCCESS.getDesc());

                //封装出参
                sendOutGoods37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.THREESEVEN_SUCCESS.getValue()));
                sendOutGoods37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.THREESEVEN_SUCCESS.getValue()));
                sendOutGoods37VO.setMsg(sendOutGoodsVO.getMsg());
                log.info("自动充值发货成功: orderId={},orderNo={},角色id={}",sendOutGoods37PO.getOrderID(), sendOutGoods37PO.getCpOrderID(), sendOutGoods37PO.getRoleID());
            }
            // Written for both outcomes inside the try, so an exception from this insert goes to
            // the catch, which writes another log row.
            insertSendOutGoodsLog(sendOutGoodsLogPO,sendOutGoods37PO);
        } catch (Exception e) {

            // If the server returned a code, that code and msg are rethrown through
            // exceptionPromptCustom; otherwise the generic ERROR is used. Both paths write a log
            // row and throw, so the catch never finishes normally.
            if (sendOutGoodsVO != null && !StringUtils.isEmpty(sendOutGoodsVO.getCode())) {
                // insertSendOutGoods later overwrites these two fields from the log PO, which the
                // exceptionPrompt methods have just set to the same values.
                gameDeliveryOrder.setOrderState(sendOutGoodsVO.getCode());
                gameDeliveryOrder.setOrderStateDescribe(sendOutGoodsVO.getMsg());
                exceptionPromptCustom(sendOutGoodsVO.getCode(),sendOutGoodsVO.getMsg(),sendOutGoodsLogPO,sendOutGoods37PO);
             } else {
                gameDeliveryOrder.setOrderState(SendOutGoodsRequestEnums.ERROR.getValue());
                gameDeliveryOrder.setOrderStateDescribe(SendOutGoodsRequestEnums.ERROR.getDesc());
                exceptionPrompt(SendOutGoodsRequestEnums.ERROR.getValue(),sendOutGoodsLogPO,sendOutGoods37PO);
            }
        }finally {
            // Runs whether the try succeeded, failed or threw, so each call that reaches the try
            // inserts exactly one delivery-order row before any exception leaves.
            insertSendOutGoods(sendOutGoodsLogPO,sendOutGoods37PO,gameDeliveryOrder);
        }

        // Reached only when the catch did not run.
        return sendOutGoods37VO;
    }

    /**
     * 功能描述：传下游参数封装
     * @Param RechargePOHandle:rechargePO
     *            serverId
     * 			  orderId
     * 			  playerId
     * 			  force
     * 			  productId
     * 			  money
     * 			  tax
     * 			  serverIp
     * 			  serverPort
     * 			  time
     * @Return: RechargePO
     */
    public RechargePO RechargePOHandle(SendOutGoods37PO sendOutGoods37PO, SendOutGoodsLogPO sendOutGoodsLogPO){
        //封装RechargePO
        RechargePO rechargePO = new RechargePO();
        // Integer.valueOf and Long.valueOf throw NumberFormatException for non-numeric text, and
        // the same holds for the other numeric fields below.
        rechargePO.setServerId(Integer.valueOf(sendOutGoods37PO.getServerID()));
        rechargePO.setOrderId(sendOutGoods37PO.getOrderID());
        rechargePO.setPlayerId(Long.valueOf(sendOutGoods37PO.getRoleID()));
        rechargePO.setExt(sendOutGoods37PO.getRemark());
        // Force is always NO.
        rechargePO.setForce(BaseYesNoEnums.NO.getValue());
        rechargePO.setProductId(sendOutGoods37PO.getCpProductID());
        rechargePO.setSubCoin(Integer.valueOf(sendOutGoods37PO.getSubCoin()));
        rechargePO.setSubCoinType(Integer.valueOf(sendOutGoods37PO.getSubCoinType()));
        rechargePO.setExtraCoin(Integer.valueOf(sendOutGoods37PO.getExtraCoin()));
        rechargePO.setExtraCoinType(Integer.valueOf(sendOutGoods37PO.getExtraCoinType()));
        rechargePO.setCurrency(sendOutGoods37PO.getCurrency());
        rechargePO.setPaySource(Integer.valueOf(sendOutGoods37PO.getPayType()));

        // The CP order id is optional; when it is empty, orderNo stays unset.
        if(!StringUtils.isEmpty(sendOutGoods37PO.getCpOrderID())){
            rechargePO.setOrderNo(Long.valueOf(sendOutGoods37PO.getCpOrderID()));
        }

        // Money arrives in major units and is sent as hundredths; rounding absorbs floating error,
        // e.g. "6.48" becomes 648.0000000000001, which rounds to 648.
        double moneyDouble = Double.parseDouble(sendOutGoods37PO.getMoney());
        long money = Math.round(moneyDouble * 100);
        rechargePO.setMoney(money);

        double taxDouble = Double.parseDouble(sendOutGoods37PO.getTax());
        // Tax is scaled the same way but narrowed to int, e.g. "0.3" becomes 30.
        Integer tax = (int) Math.round(taxDouble * 100);
        rechargePO.setTax(tax);

        // The server config for the numeric server id supplies the target IP and port.
        ServerConfigVO serverConfigVO = sendOutGoods37Mapper.queryServerConfig(Integer.valueOf(sendOutGoods37PO.getServerID()));
        // exceptionPrompt always throws, so a null config never reaches the getters below.
        if(serverConfigVO==null){
            exceptionPrompt(SendOutGoodsRequestEnums.SERVER_ABSENT.getValue(),sendOutGoodsLogPO,sendOutGoods37PO);
        }
        rechargePO.setServerIp(serverConfigVO.getServerIp());
        rechargePO.setServerPort(serverConfigVO.getServerPort());
        // Epoch milliseconds as a string; for third-party delivery it is refreshed later.
        long currentTimeMillis = System.currentTimeMillis();
        rechargePO.setTime(String.valueOf(currentTimeMillis));

        return rechargePO;
    }

    /**
     * 功能描述：保存自动发货表
     * @Param insertSendOutGoods: sendOutGoodsLogPO 日志信息
     *            sendOutGoods37PO 入参
     *            gameDeliveryOrder 最终状态
     * @Return: void
     */
    public void insertSendOutGoods(SendOutGoodsLogPO sendOutGoodsLogPO, SendOutGoods37PO sendOutGoods37PO,GameDeliveryOrder gameDeliveryOrder){
        // copyProperties fills the properties whose names match. The explicit setters then cover
        // the getters ending in ID, whose property names differ in case from the target's Id
        // setters.
        BeanUtils.copyProperties(sendOutGoods37PO, gameDeliveryOrder);
        gameDeliveryOrder.setUserId(sendOutGoods37PO.getUserID());
        gameDeliveryOrder.setServerId(sendOutGoods37PO.getServerID());
        gameDeliveryOrder.setOrderId(sendOutGoods37PO.getOrderID());
        gameDeliveryOrder.setCpOrderId(sendOutGoods37PO.getCpOrderID());
        gameDeliveryOrder.setRoleId(sendOutGoods37PO.getRoleID());
        gameDeliveryOrder.setCpProductId(sendOutGoods37PO.getCpProductID());
        gameDeliveryOrder.setProductId(sendOutGoods37PO.getProductID());

        gameDeliveryOrder.setCallerIp(sendOutGoodsLogPO.getIpAddress());
        // The state always comes from the log PO, replacing whatever sendOutGoodsMethod put on
        // gameDeliveryOrder.
        gameDeliveryOrder.setOrderState(sendOutGoodsLogPO.getOrderState());
        gameDeliveryOrder.setOrderStateDescribe(sendOutGoodsLogPO.getOrderStateDescribe());
        gameDeliveryOrder.setCreateTime(new Date());
        // The creator is recorded as the caller IP.
        gameDeliveryOrder.setCreateBy(sendOutGoodsLogPO.getIpAddress());
        sendOutGoods37Mapper.insertGameDeliveryOrder(gameDeliveryOrder);
    }

    /**
     * 功能描述：保存自动发货表(日志表)
     * @Param insertSendOutGoodsLog: sendOutGoodsLogPO 日志信息
     *            sendOutGoods37PO 入参
     * @Return: void
     */
    public void insertSendOutGoodsLog(SendOutGoodsLogPO sendOutGoodsLogPO, SendOutGoods37PO sendOutGoods37PO){
        // Maps fields the same way as insertSendOutGoods but writes to the log table. It runs at
        // each outcome step, so one request can produce several log rows.
        GameDeliveryOrderLog gameDeliveryOrderLog = new GameDeliveryOrderLog();
        BeanUtils.copyProperties(sendOutGoods37PO, gameDeliveryOrderLog);
        gameDeliveryOrderLog.setUserId(sendOutGoods37PO.getUserID());
        gameDeliveryOrderLog.setServerId(sendOutGoods37PO.getServerID());
        gameDeliveryOrderLog.setOrderId(sendOutGoods37PO.getOrderID());
        gameDeliveryOrderLog.setCpOrderId(sendOutGoods37PO.getCpOrderID());
        gameDeliveryOrderLog.setRoleId(sendOutGoods37PO.getRoleID());
        gameDeliveryOrderLog.setCpProductId(sendOutGoods37PO.getCpProductID());
        gameDeliveryOrderLog.setProductId(sendOutGoods37PO.getProductID());

        gameDeliveryOrderLog.setCallerIp(sendOutGoodsLogPO.getIpAddress());
        gameDeliveryOrderLog.setOrderState(sendOutGoodsLogPO.getOrderState());
        gameDeliveryOrderLog.setOrderStateDescribe(sendOutGoodsLogPO.getOrderStateDescribe());
        gameDeliveryOrderLog.setCreateTime(new Date());
        gameDeliveryOrderLog.setCreateBy(sendOutGoodsLogPO.getIpAddress());
        sendOutGoods37Mapper.insertGameDeliveryOrderLog(gameDeliveryOrderLog);
    }

    /**
     * 功能描述：报错提示，排查原因
     * @Param exceptionPrompt:sendOutGoodsCode
     *        sendOutGoodsLogPO
     * @Return: void
     */
    public void exceptionPrompt(String SendOutGoodsCode,SendOutGoodsLogPO sendOutGoodsLogPO,SendOutGoods37PO sendOutGoods37PO){
        // The description is looked up from the code through the enum.
        String desc = SendOutGoodsRequestEnums.getDescByValue(SendOutGoodsCode);

        //添加日志
        sendOutGoodsLogPO.setOrderState(SendOutGoodsCode);
        sendOutGoodsLogPO.setOrderStateDescribe(desc);
        log.error("37自动充值发货失败: code={},msg={},调用方ip={},入参={}",SendOutGoodsCode,desc,sendOutGoodsLogPO.getIpAddress(),sendOutGoods37PO);
        // The log row is written before the throw, so the failure is stored even though the
        // exception unwinds the call.
        insertSendOutGoodsLog(sendOutGoodsLogPO,sendOutGoods37PO);

        //错误抛出，返回前端
        throw new CustomServiceException(desc,SendOutGoodsCode);
    }

    /**
     * 功能描述：指定错误返回前端
     * @Param exceptionPromptCustom:sendOutGoodsCode
     *        sendOutGoodsLogPO
     * @Return: void
     */
    public void exceptionPromptCustom(String code,String msg,SendOutGoodsLogPO sendOutGoodsLogPO,SendOutGoods37PO sendOutGoods37PO){

        //添加日志
        sendOutGoodsLogPO.setOrderState(code);
        // Unlike exceptionPrompt, the message is taken from the caller as-is instead of being
        // looked up by code.
        sendOutGoodsLogPO.setOrderStateDescribe(msg);
        log.error("37自动充值发货失败: code={},msg={},调用方ip={},入参={}",code,msg,sendOutGoodsLogPO.getIpAddress(),sendOutGoods37PO);
        // As in exceptionPrompt, the log row is stored before the exception is thrown.
        insertSendOutGoodsLog(sendOutGoodsLogPO,sendOutGoods37PO);

        //错误抛出，返回前端
        throw new CustomServiceException(msg,code);
    }


}
