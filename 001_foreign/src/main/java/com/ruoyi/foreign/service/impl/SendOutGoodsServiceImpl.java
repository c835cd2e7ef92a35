/*
 * Handles payment-platform callbacks for a game: recharge delivery in two request formats, iOS
 * refunds and ad-reward notifications. Each entry point reads the caller IP, checks an MD5
 * signature built from request fields and a configured key, looks up the target game server's IP
 * and port by server ID, and forwards the request to that server. Both recharge formats share
 * sendOutGoodsMethod, which also writes an order row and a log row through SendOutGoodsMapper; the
 * second format is first mapped onto the common SendOutGoodsPO by setConvert. Failures in the
 * common recharge path are logged, recorded and raised as CustomIntegerServiceException, while the
 * ad path and the second format's signature check report them in the returned object instead.
 */
package com.ruoyi.foreign.service.impl;

import com.ruoyi.common.core.exception.CustomIntegerServiceException;
import com.ruoyi.foreign.api.ServerRechargeApi;
import com.ruoyi.foreign.domain.GameDeliveryOrder;
import com.ruoyi.foreign.domain.GameDeliveryOrderLog;
import com.ruoyi.foreign.domain.ServerEntity;
import com.ruoyi.foreign.domain.po.InterfaceSendPO;
import com.ruoyi.foreign.domain.po.sendoutgoods.AdvertPO;
import com.ruoyi.foreign.domain.po.sendoutgoods.IosRefundApiPO;
import com.ruoyi.foreign.domain.po.sendoutgoods.IosRefundPO;
import com.ruoyi.foreign.domain.po.sendoutgoods.RechargePO;
import com.ruoyi.foreign.domain.po.sendoutgoods.SendOutGoodsLogPO;
import com.ruoyi.foreign.domain.po.sendoutgoods.SendOutGoodsPO;
import com.ruoyi.foreign.domain.po.sendoutgoods.SendOutGoodsXuYangPO;
import com.ruoyi.foreign.domain.vo.InterfaceSendVO;
import com.ruoyi.foreign.domain.vo.ServerConfigVO;
import com.ruoyi.foreign.domain.vo.sendoutgoods.AdvertVO;
import com.ruoyi.foreign.domain.vo.sendoutgoods.IosRefundVO;
import com.ruoyi.foreign.domain.vo.sendoutgoods.SendOutGoodsVO;
import com.ruoyi.foreign.domain.vo.sendoutgoods.SendOutGoodsXuYangVO;
import com.ruoyi.foreign.domain.vo.sendoutgoods.XuYangDataVO;
import com.ruoyi.foreign.enums.BaseSuccessFailEnums;
import com.ruoyi.foreign.enums.BaseYesNoEnums;
import com.ruoyi.foreign.enums.SendOutGoodsRequestEnums;
import com.ruoyi.foreign.enums.SendOutGoodsXuYangEnums;
import com.ruoyi.foreign.enums.ServerSuccessEnums;
import com.ruoyi.foreign.mapper.sendoutgoods.SendOutGoodsMapper;
import com.ruoyi.foreign.service.ISendOutGoodsService;
import com.ruoyi.foreign.utils.EncryptionUtils;
import com.ruoyi.foreign.utils.IPUtils;
import com.ruoyi.foreign.utils.InterfaceSendUtils;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Date;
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
 * Spring service whose three injected keys feed separate signature schemes: rechargePstKey signs
 * the common recharge and the iOS refund requests, ordinaryPstKey signs ad notifications, and
 * xuYangPstKey signs the converted recharge format. No per-request state is kept in fields;
 * request data travels only through the PO objects passed from method to method.
 */
@Service
public class SendOutGoodsServiceImpl implements ISendOutGoodsService {

    /**
     *	充值起作用的md5秘钥
     */
    @Value("${loginStatus.recharge-pstKey}")
    private String rechargePstKey;

    /**
     *	普通登录起作用的md5秘钥
     */
    @Value("${loginStatus.ordinary-pstKey}")
    private String ordinaryPstKey;

    /**
     *	旭扬得充值起作用的md5秘钥
     */
    @Value("${loginStatus.xuYang-pstKey}")
    private String xuYangPstKey;

    /**
     * Reads and writes order and order-log rows, and resolves a numeric server ID to the game
     * server's IP and port.
     */
    @Autowired
    private SendOutGoodsMapper sendOutGoodsMapper;

    /**
     * Client used only for the iOS refund call to the game server.
     */
    @Autowired
    private ServerRechargeApi serverRechargeApi;

    /**
     * Performs the actual recharge call to the game server inside sendOutGoodsMethod.
     */
    @Autowired
    private ServerInterfaceServiceImpl serverInterfaceServiceImpl;

    /**
     * Generic HTTP sender used for forwarding ad rewards to the game server.
     */
    @Autowired
    private InterfaceSendUtils interfaceSendUtils;

    private static final Logger log = LoggerFactory.getLogger(SendOutGoodsServiceImpl.class);

    /**
     * 用户发起充值请求
     * @param request
     * @param sendOutGoodsPO
     * @return
     */
    @Override
    public SendOutGoodsVO sendOutGoodsCall(HttpServletRequest request, SendOutGoodsPO sendOutGoodsPO){

        SendOutGoodsVO sendOutGoodsVO = new SendOutGoodsVO();
        SendOutGoodsLogPO sendOutGoodsLogPO = new SendOutGoodsLogPO();

        //获取用户ip
        String ipAddress = IPUtils.getIpAddr(request);
        // The IP is stored on the log PO first so that every log row written later, including the
        // one from a failed signCheck, carries the caller address.
        sendOutGoodsLogPO.setIpAddress(ipAddress);
        log.info("用户发起充值请求: ipAddress={}",ipAddress);

        //md5签名校验
        signCheck(sendOutGoodsLogPO,sendOutGoodsPO);

        // signCheck throws on a mismatched sign, so this lookup runs only for correctly signed
        // requests. An existing order in SUCCESS state is answered as success without contacting
        // the game server again, so repeated callbacks for one oid deliver once; an existing order
        // in any other state is deleted so that the insert in sendOutGoodsMethod's finally block
        // can record the new attempt.
        GameDeliveryOrder gameDeliveryOrder = sendOutGoodsMapper.orderDoesItExist(sendOutGoodsPO.getOid());
        //如果存在这个订单且已成功,直接返回提示就行了
        if (gameDeliveryOrder != null && gameDeliveryOrder.getOrderState().equals(SendOutGoodsRequestEnums.SUCCESS.getValue())){
            log.info("重复订单,直接返回提示发货成功: orderId={}",sendOutGoodsPO.getOid());
            sendOutGoodsVO.setState(Integer.valueOf(SendOutGoodsRequestEnums.SUCCESS.getValue()));
            sendOutGoodsVO.setMsg(SendOutGoodsRequestEnums.SUCCESS.getDesc());
            return sendOutGoodsVO;
        }else if (gameDeliveryOrder != null && !gameDeliveryOrder.getOrderState().equals(SendOutGoodsRequestEnums.SUCCESS.getValue())){
            log.info("重复订单,但老订单为失败状态,所以进行删除操作: orderId={}",sendOutGoodsPO.getOid());
            //如果存在这个订单但是状态为失败，删除这个订单. (重新请求)
            sendOutGoodsMapper.deleteOrder(sendOutGoodsPO.getOid());
        }

        // A CustomIntegerServiceException thrown by the helpers leaves this method unchanged and
        // reaches the caller.
        sendOutGoodsVO = sendOutGoodsMethod(sendOutGoodsPO,sendOutGoodsLogPO);

        return sendOutGoodsVO;
    }

    /**
     * 旭扬用户发起充值请求
     * @param request
     * @param sendOutGoodsXuYangPO
     * @return
     */
    @Override
    public SendOutGoodsXuYangVO sendOutGoodsCallXuYang(HttpServletRequest request, SendOutGoodsXuYangPO sendOutGoodsXuYangPO){

        log.info("(旭扬)用户发起充值入参: sendOutGoodsXuYangPO={}",sendOutGoodsXuYangPO);
        XuYangDataVO xuYangDataVO = new XuYangDataVO();
        SendOutGoodsXuYangVO sendOutGoodsXuYangVO = new SendOutGoodsXuYangVO();

        SendOutGoodsLogPO sendOutGoodsLogPO = new SendOutGoodsLogPO();
        // Conversion runs before the signature check, so a non-numeric other field throws
        // NumberFormatException from setConvert even when the sign is wrong.
        SendOutGoodsPO sendOutGoodsPO = setConvert(sendOutGoodsXuYangPO);

        //获取用户ip
        String ipAddress = IPUtils.getIpAddr(request);
        sendOutGoodsLogPO.setIpAddress(ipAddress);
        log.info("(旭扬)用户发起充值请求: ipAddress={}",ipAddress);

        //md5签名校验
        SendOutGoodsXuYangVO sendOutGoodsXuYangSignVO = signCheckXuYang(sendOutGoodsXuYangPO,sendOutGoodsPO,sendOutGoodsLogPO);
        // A non-null result means the sign did not match; unlike signCheck this path does not
        // throw and writes no log row, it only records the state on the log PO and logs it.
        if (sendOutGoodsXuYangSignVO != null){
            return sendOutGoodsXuYangSignVO;
        }

        // Same duplicate handling as sendOutGoodsCall, keyed by orderno (which setConvert copied
        // into oid), but an already successful order is reported with the ORDER_REPEAT_ERROR code
        // rather than a success code.
        GameDeliveryOrder gameDeliveryOrder = sendOutGoodsMapper.orderDoesItExist(sendOutGoodsXuYangPO.getOrderno());
        //如果存在这个订单且已成功,直接返回提示就行了
        if (gameDeliveryOrder != null && gameDeliveryOrder.getOrderState().equals(SendOutGoodsRequestEnums.SUCCESS.getValue())){
            log.info("(旭扬)重复订单,直接返回提示发货成功: orderId={}",sendOutGoodsXuYangPO.getOrderno());

            xuYangDataVO.setOrderno(sendOutGoodsXuYangPO.getOrderno());
            xuYangDataVO.setResult(SendOutGoodsXuYangEnums.ORDER_REPEAT_ERROR.getDesc());

            sendOutGoodsXuYangVO.setData(xuYangDataVO);
            sendOutGoodsXuYangVO.setCode(SendOutGoodsXuYangEnums.ORDER_REPEAT_ERROR.getValue());
            return sendOutGoodsXuYangVO;
        }else if (gameDeliveryOrder != null && !gameDeliveryOrder.getOrderState().equals(SendOutGoodsRequestEnums.SUCCESS.getValue())){
            log.info("(旭扬)重复订单,但老订单为失败状态,所以进行删除操作: orderId={}",sendOutGoodsXuYangPO.getOrderno());
            //如果存在这个订单但是状态为失败，删除这个订单. (重新请求)
            sendOutGoodsMapper.deleteOrder(sendOutGoodsXuYangPO.getOrderno());
        }

        // Shares the delivery path with the common format; a CustomIntegerServiceException from it
        // propagates out of this method instead of being turned into a partner-format response.
        SendOutGoodsVO sendOutGoodsVO = sendOutGoodsMethod(sendOutGoodsPO,sendOutGoodsLogPO);

        log.info("发货成功出参===={}",sendOutGoodsVO);
        xuYangDataVO.setOrderno(sendOutGoodsXuYangPO.getOrderno());
        // The common result is reduced to the partner's two outcomes: a code matching the partner
        // SUCCESS value gives SUCCESS, anything else gives ERROR, so the detailed server code is
        // not passed back.
        if (sendOutGoodsVO.getCode() == SendOutGoodsXuYangEnums.SUCCESS.getValue()){
            xuYangDataVO.setResult(SendOutGoodsXuYangEnums.SUCCESS.getDesc());
            sendOutGoodsXuYangVO.setCode(SendOutGoodsXuYangEnums.SUCCESS.getValue());
        }else {
            xuYangDataVO.setResult(SendOutGoodsXuYangEnums.ERROR.getDesc());
            sendOutGoodsXuYangVO.setCode(SendOutGoodsXuYangEnums.ERROR.getValue());
        }

        sendOutGoodsXuYangVO.setData(xuYangDataVO);

        return sendOutGoodsXuYangVO;
    }

    /**
     * 校验签名
     * @param sendOutGoodsXuYangPO
     * @param sendOutGoodsPO
     * @param sendOutGoodsLogPO
     */
    public SendOutGoodsXuYangVO signCheckXuYang(SendOutGoodsXuYangPO sendOutGoodsXuYangPO, SendOutGoodsPO sendOutGoodsPO, SendOutGoodsLogPO sendOutGoodsLogPO){

        String signAfferent = sendOutGoodsXuYangPO.getSign();

        // The expected sign is eight fields in this fixed order followed by the key, joined with
        // no separators; a null field contributes the text "null", and account and other are not
        // covered. For example act "pay", ts 100, gameid 1, partnerid 2, sid 3, money "6",
        // clientip "ip" and orderno "o1" give "pay1001236ipo1" plus the key.
        String secretSort = sendOutGoodsXuYangPO.getAct() +
                sendOutGoodsXuYangPO.getTs() +
                sendOutGoodsXuYangPO.getGameid() +
                sendOutGoodsXuYangPO.getPartnerid() +
                sendOutGoodsXuYangPO.getSid() +
                sendOutGoodsXuYangPO.getMoney()  +
                sendOutGoodsXuYangPO.getClientip()  +
                sendOutGoodsXuYangPO.getOrderno() +
                xuYangPstKey;

        // md5DigestAsHex yields 32 lowercase hex characters, so a sign sent in uppercase does not
        // match.
        String md5Key = DigestUtils.md5DigestAsHex(secretSort.getBytes(StandardCharsets.UTF_8)); //MD5 32位小写

        if (!signEquals(signAfferent, md5Key)){
            log.error("(旭扬)充值发货md5校验错误, 入参={}",sendOutGoodsXuYangPO);
            XuYangDataVO xuYangDataVO = new XuYangDataVO();
            SendOutGoodsXuYangVO sendOutGoodsXuYangVO = new SendOutGoodsXuYangVO();

            // Records the MD5 error state without throwing, so the method can still return the
            // partner-format error body.
            exceptionPromptXuYang(SendOutGoodsRequestEnums.MD5_CHECK_ERROR.getValue(),sendOutGoodsLogPO,sendOutGoodsPO);

            xuYangDataVO.setOrderno(sendOutGoodsXuYangPO.getOrderno());
            xuYangDataVO.setResult(SendOutGoodsXuYangEnums.SIGN_ERROR.getDesc());

            sendOutGoodsXuYangVO.setData(xuYangDataVO);
            sendOutGoodsXuYangVO.setCode(SendOutGoodsXuYangEnums.SIGN_ERROR.getValue());
            return sendOutGoodsXuYangVO;
        }
        // null tells the caller the signature matched.
        return null;
    }

    /**
     * 旭扬请求转化
     * @param sendOutGoodsXuYangPO
     * @return
     */
    public SendOutGoodsPO setConvert(SendOutGoodsXuYangPO sendOutGoodsXuYangPO){

        // Maps the partner fields onto the common PO so the shared delivery, order and logging
        // code can be reused unchanged.
        SendOutGoodsPO sendOutGoodsPO = new SendOutGoodsPO();

        sendOutGoodsPO.setUid(sendOutGoodsXuYangPO.getAccount());  //用户名 或 玩家角色名
        sendOutGoodsPO.setTime(sendOutGoodsXuYangPO.getTs());  //请求时间
        sendOutGoodsPO.setGid(sendOutGoodsXuYangPO.getGameid());  //游戏ID
        sendOutGoodsPO.setPid(sendOutGoodsXuYangPO.getPartnerid());  //渠道ID
        sendOutGoodsPO.setMoney(sendOutGoodsXuYangPO.getMoney());  //充值金额 单位：元    0人民币 或 1美金
        sendOutGoodsPO.setOid(sendOutGoodsXuYangPO.getOrderno());  //渠道订单ID
        sendOutGoodsPO.setRemark(sendOutGoodsXuYangPO.getOther());  //备注信息
        sendOutGoodsPO.setSign(sendOutGoodsXuYangPO.getSign());  //MD5签名
        sendOutGoodsPO.setIstest(sendOutGoodsXuYangPO.getSandbox());  //是否沙盒 0 正式环境 1沙盒环境
        sendOutGoodsPO.setTime(sendOutGoodsXuYangPO.getTs());  //请求时间

        // other carries the game order number; Long.parseLong throws NumberFormatException when it
        // is null, empty or not a decimal long.
        String other = sendOutGoodsXuYangPO.getOther();
        long otherLong = Long.parseLong(other);
        //游戏订单号右移41位即为服务器ID
        long sid = otherLong >> 41;

        // The server ID is the bits above bit 40 of the game order number: for other = 5 × 2^41 +
        // 123 = 10995116277883 the shift gives 5, which becomes dsid and later drives the server
        // lookup. The signed sid field is not used for this.
        sendOutGoodsPO.setDsid(String.valueOf(sid));  //服务器ID
        sendOutGoodsPO.setDoid(other);  //游戏订单ID
        // The partner format has no role ID, so 0 is stored and RechargePOHandle then sends
        // playerId 0.
        sendOutGoodsPO.setDrid(0); //角色ID

        // Fields with no slot in the common PO are kept as readable text in orderExpand, which is
        // stored with both the order row and the log row.
        String orderExpand = "act: " + sendOutGoodsXuYangPO.getAct() +
                " \n"  + "paytype(0人民币 1美金): " + sendOutGoodsXuYangPO.getPaytype() +
                " \n"  + "clientip(充值IP): " + sendOutGoodsXuYangPO.getClientip() +
                " \n"  + "discounted_price(折扣后的金额[元]): " + sendOutGoodsXuYangPO.getDiscounted_price() +
                " \n";

        sendOutGoodsPO.setOrderExpand(orderExpand);

        return sendOutGoodsPO;
    }

    /**
     * 查询服务器信息,服务器不存在或无ip时抛出异常
     * @param sendOutGoodsLogPO
     * @param sendOutGoodsPO
     */
    public ServerEntity ipWhiteListHandle(SendOutGoodsLogPO sendOutGoodsLogPO, SendOutGoodsPO sendOutGoodsPO){

        // Integer.valueOf throws NumberFormatException for a non-numeric dsid. exceptionPrompt
        // always throws, so the return is reached only when a server row with a non-null IP
        // exists.
        ServerEntity serverEntity = sendOutGoodsMapper.serverIpAddress(Integer.valueOf(sendOutGoodsPO.getDsid()));

        if (serverEntity == null){
            exceptionPrompt(SendOutGoodsRequestEnums.SERVER_ABSENT.getValue(),sendOutGoodsLogPO,sendOutGoodsPO);
        }else if (serverEntity.getServerIp() == null){
            exceptionPrompt(SendOutGoodsRequestEnums.SERVER_ABSENT.getValue(),sendOutGoodsLogPO,sendOutGoodsPO);
        }

        return serverEntity;
    }

    /**
     * 校验签名
     * @param sendOutGoodsLogPO
     * @param sendOutGoodsPO
     */
    public void signCheck(SendOutGoodsLogPO sendOutGoodsLogPO, SendOutGoodsPO sendOutGoodsPO){

        String signAfferent = sendOutGoodsPO.getSign();

        // The signed text is time, the recharge key, oid, doid, dsid, uid, money and coin
        // concatenated in exactly that order without separators, with the key in second position
        // rather than at the end; a null field becomes the text "null".
        String montage = sendOutGoodsPO.getTime() +
                rechargePstKey +
                sendOutGoodsPO.getOid() +
                sendOutGoodsPO.getDoid() +
                sendOutGoodsPO.getDsid() +
                sendOutGoodsPO.getUid() +
                sendOutGoodsPO.getMoney() +
                sendOutGoodsPO.getCoin();

        String sign = DigestUtils.md5DigestAsHex(montage.getBytes(StandardCharsets.UTF_8)); //MD5 32位小写

        // On mismatch exceptionPrompt writes a log row with the MD5 error state and throws, ending
        // the request before any order lookup.
        if (!signEquals(signAfferent, sign)){
            log.error("充值发货md5校验错误, 入参={}",sendOutGoodsPO);
            exceptionPrompt(SendOutGoodsRequestEnums.MD5_CHECK_ERROR.getValue(),sendOutGoodsLogPO,sendOutGoodsPO);
        }
    }

    /**
     * 充值发货请求方法
     * @param sendOutGoodsPO
     * @param sendOutGoodsLogPO
     * @return
     */
    public SendOutGoodsVO sendOutGoodsMethod(SendOutGoodsPO sendOutGoodsPO,SendOutGoodsLogPO sendOutGoodsLogPO){

        // Stays null if rechargeAdd throws, which the catch block uses to tell a failed call from
        // a failing response.
        SendOutGoodsVO sendOutGoodsVO = null;
        // Only the outcome state is set on this entity in the try and catch blocks;
        // insertSendOutGoods copies the request fields in the finally block.
        GameDeliveryOrder gameDeliveryOrder = new GameDeliveryOrder();

        // Runs outside the try, so a missing server config throws from exceptionPrompt before the
        // finally block is entered: only a log row is written, no order row.
        RechargePO rechargePO = RechargePOHandle(sendOutGoodsPO,sendOutGoodsLogPO);

        try {
            log.info("三七充值接口请求服务端发货: 入参={}",rechargePO);
            sendOutGoodsVO = serverInterfaceServiceImpl.rechargeAdd(rechargePO);
            log.info("三七充值接口请求服务端发货: 出参={}",sendOutGoodsVO);

            // Converted with intValue so that equals compares two Integer values; equals between
            // different boxed types is always false.
            Integer successSendOutGoods = ServerSuccessEnums.SUCCESS.getValue().intValue();

            // Success needs a non-null response whose code equals the server success value; the
            // order and the log both get the request-level SUCCESS state, and the VO's state is
            // set to the same value the duplicate check in sendOutGoodsCall tests.
            if (sendOutGoodsVO != null && sendOutGoodsVO.getCode() != null && sendOutGoodsVO.getCode().equals(successSendOutGoods)){

                gameDeliveryOrder.setOrderState(SendOutGoodsRequestEnums.SUCCESS.getValue());
                gameDeliveryOrder.setOrderStateDescribe(SendOutGoodsRequestEnums.SUCCESS.getDesc());

                sendOutGoodsLogPO.setOrderState(SendOutGoodsRequestEnums.SUCCESS.getValue());
                sendOutGoodsLogPO.setOrderStateDescribe(SendOutGoodsRequestEnums.SUCCESS.getDesc());

                sendOutGoodsVO.setState(Integer.valueOf(SendOutGoodsRequestEnums.SUCCESS.getValue()));

                log.info("自动充值发货成功: orderId={},uid={}",sendOutGoodsPO.getDoid(),sendOutGoodsPO.getUid());

            }else {
                // Any other code is stored as text with the server's message as description, so a
                // later retry of the same oid finds a non-success order and deletes it.
                gameDeliveryOrder.setOrderState(String.valueOf(sendOutGoodsVO.getCode()));
                gameDeliveryOrder.setOrderStateDescribe(sendOutGoodsVO.getMsg());

                sendOutGoodsLogPO.setOrderState(String.valueOf(sendOutGoodsVO.getCode()));
                sendOutGoodsLogPO.setOrderStateDescribe(sendOutGoodsVO.getMsg());
                log.error("自动充值发货失败: 调用方ip={},入参={},出参={}",sendOutGoodsLogPO.getIpAddress(),rechargePO,sendOutGoodsVO);
            }

            //log
            insertSendOutGoodsLog(sendOutGoodsLogPO,sendOutGoodsPO);

        }catch (Exception e){
            // Both branches end in exceptionPromptCustom or exceptionPrompt, which always throw,
            // so the return statements after them are not reached; the state set on
            // gameDeliveryOrder is still written by the finally block before the exception leaves.
            if (sendOutGoodsVO != null){

                gameDeliveryOrder.setOrderState(String.valueOf(sendOutGoodsVO.getCode()));
                gameDeliveryOrder.setOrderStateDescribe(sendOutGoodsVO.getMsg());

                exceptionPromptCustom(String.valueOf(sendOutGoodsVO.getCode()),sendOutGoodsVO.getMsg(),sendOutGoodsLogPO,sendOutGoodsPO);

                return sendOutGoodsVO;

            }else {
                // With no response at all the generic ERROR_SEND_OUT_GOODS state is recorded.
                gameDeliveryOrder.setOrderState(SendOutGoodsRequestEnums.ERROR_SEND_OUT_GOODS.getValue());
                gameDeliveryOrder.setOrderStateDescribe(SendOutGoodsRequestEnums.ERROR_SEND_OUT_GOODS.getDesc());

                exceptionPrompt(SendOutGoodsRequestEnums.ERROR_SEND_OUT_GOODS.getValue(),sendOutGoodsLogPO,sendOutGoodsPO);
                return sendOutGoodsVO;
            }
        }finally {
            //记录订单
            insertSendOutGoods(sendOutGoodsLogPO,sendOutGoodsPO,gameDeliveryOrder);
        }

        // Reached only when the try finished without an exception, after the finally block has
        // stored the order.
        return sendOutGoodsVO;
    }

    /**
     * RechargePOHandle处理
     * @param sendOutGoodsPO
     * @param sendOutGoodsLogPO
     * @return
     */
    public RechargePO RechargePOHandle(SendOutGoodsPO sendOutGoodsPO, SendOutGoodsLogPO sendOutGoodsLogPO){

        RechargePO rechargePO = new RechargePO();

        // dsid and doid must be numeric strings; Integer.valueOf and Long.valueOf throw
        // NumberFormatException otherwise, before any server call or order row.
        rechargePO.setServerId(Integer.valueOf(sendOutGoodsPO.getDsid()));
        rechargePO.setOrderId(sendOutGoodsPO.getOid());
        rechargePO.setOrderNo(Long.valueOf(sendOutGoodsPO.getDoid()));
        rechargePO.setPlayerId(Long.valueOf(sendOutGoodsPO.getDrid().intValue()));
        rechargePO.setExt(sendOutGoodsPO.getDext());
        // Delivery is never forced from this path.
        rechargePO.setForce(BaseYesNoEnums.NO.getValue());
        rechargePO.setAccount(sendOutGoodsPO.getUid());
        rechargePO.setTime(sendOutGoodsPO.getTime().intValue());

        // Money arrives as a decimal string in yuan and is sent in cents; rounding absorbs binary
        // error, e.g. "0.29" × 100 is 28.999999999999996 as a double and rounds to 29, where a
        // plain cast would give 28.
        double moneyDouble = Double.parseDouble(sendOutGoodsPO.getMoney());

        Integer money = (int) Math.round(moneyDouble  *100);
        rechargePO.setMoney(money);

        ServerConfigVO serverConfigVO = sendOutGoodsMapper.queryServerConfig(Integer.valueOf(sendOutGoodsPO.getDsid()));
        // exceptionPrompt throws, so the following lines never see a null config.
        if (serverConfigVO == null){
            exceptionPrompt(SendOutGoodsRequestEnums.SERVER_ABSENT.getValue(),sendOutGoodsLogPO,sendOutGoodsPO);
        }
        rechargePO.setServerIp(serverConfigVO.getServerIp());
        rechargePO.setServerPort(serverConfigVO.getServerPort());

        return rechargePO;
    }

    /**
     * 异常提示处理
     * @param SendOutGoodsCode
     * @param sendOutGoodsLogPO
     * @param sendOutGoodsPO
     */
    public void exceptionPrompt(String SendOutGoodsCode, SendOutGoodsLogPO sendOutGoodsLogPO, SendOutGoodsPO sendOutGoodsPO){

        // The code must be a decimal integer string as well, because it becomes the exception's
        // numeric code.
        String desc = SendOutGoodsRequestEnums.getDescByValue(SendOutGoodsCode);

        sendOutGoodsLogPO.setOrderState(SendOutGoodsCode);
        sendOutGoodsLogPO.setOrderStateDescribe(desc);

        log.error("自动充值发货失败: code={},msg={},调用方ip={},入参={}",SendOutGoodsCode,desc,sendOutGoodsLogPO.getIpAddress(),sendOutGoodsPO);

        // The log row is written before throwing so every rejected request leaves a record; the
        // exception then unwinds to the entry point.
        insertSendOutGoodsLog(sendOutGoodsLogPO,sendOutGoodsPO);

        throw new CustomIntegerServiceException(desc,Integer.valueOf(SendOutGoodsCode));

    }

    /**
     * 异常提示自定义处理，msg是自己进行调取的没有从枚举中获取
     * @param code
     * @param msg
     * @param sendOutGoodsLogPO
     * @param sendOutGoodsPO
     */
    public void exceptionPromptCustom(String code, String msg, SendOutGoodsLogPO sendOutGoodsLogPO, SendOutGoodsPO sendOutGoodsPO){

        // Same steps as exceptionPrompt, but the message is taken as given instead of looked up,
        // so server-supplied codes and messages are recorded verbatim.
        sendOutGoodsLogPO.setOrderState(code);
        sendOutGoodsLogPO.setOrderStateDescribe(msg);

        log.error("自动充值发货失败: code={},msg={},调用方ip={},入参={}",code,msg,sendOutGoodsLogPO.getIpAddress(),sendOutGoodsPO);

        insertSendOutGoodsLog(sendOutGoodsLogPO,sendOutGoodsPO);

        throw new CustomIntegerServiceException(msg,Integer.valueOf(code));

    }

    /**
     * 异常提示处理(旭扬专用,只记录不抛出)
     * @param SendOutGoodsCode
     * @param sendOutGoodsLogPO
     * @param sendOutGoodsPO
     */
    public void exceptionPromptXuYang(String SendOutGoodsCode, SendOutGoodsLogPO sendOutGoodsLogPO, SendOutGoodsPO sendOutGoodsPO){

        // Only sets the state and logs: no log row and no exception, so signCheckXuYang can build
        // a normal partner response.
        String desc = SendOutGoodsRequestEnums.getDescByValue(SendOutGoodsCode);

        sendOutGoodsLogPO.setOrderState(SendOutGoodsCode);
        sendOutGoodsLogPO.setOrderStateDescribe(desc);

        log.error("自动充值发货失败: code={},msg={},调用方ip={},入参={}",SendOutGoodsCode,desc,sendOutGoodsLogPO.getIpAddress(),sendOutGoodsPO);

    }

    /**
     * 响应发货请求记录日志
     * @param sendOutGoodsLogPO
     * @param sendOutGoodsPO
     */
    public void insertSendOutGoodsLog(SendOutGoodsLogPO sendOutGoodsLogPO,SendOutGoodsPO sendOutGoodsPO){

        // Copies every request field plus the state held on the log PO into a new log entity; the
        // toString calls require time, drid, drlevel, uid, dtype, dendtime and istest to be
        // non-null, otherwise a NullPointerException is thrown before the insert.
        GameDeliveryOrderLog gameDeliveryOrderLog = new GameDeliveryOrderLog();

        gameDeliveryOrderLog.setOrderPid(sendOutGoodsPO.getPid());
        gameDeliveryOrderLog.setOrderGid(sendOutGoodsPO.getGid());
        gameDeliveryOrderLog.setOrderTime(sendOutGoodsPO.getTime().toString());
        gameDeliveryOrderLog.setOrderSign(sendOutGoodsPO.getSign());
        gameDeliveryOrderLog.setOrderOid(sendOutGoodsPO.getOid());
        gameDeliveryOrderLog.setOrderDoid(sendOutGoodsPO.getDoid());
        gameDeliveryOrderLog.setOrderDsid(sendOutGoodsPO.getDsid());
        gameDeliveryOrderLog.setOrderDext(sendOutGoodsPO.getDext());
        gameDeliveryOrderLog.setOrderDrid(sendOutGoodsPO.getDrid().toString());
        gameDeliveryOrderLog.setOrderDrname(sendOutGoodsPO.getDrname());
        gameDeliveryOrderLog.setOrderDrlevel(sendOutGoodsPO.getDrlevel().toString());
        gameDeliveryOrderLog.setOrderUid(sendOutGoodsPO.getUid().toString());
        // new BigDecimal(String) keeps the decimal text exactly, unlike the double used for the
        // server call, and throws NumberFormatException for non-numeric money.
        BigDecimal MoneyValue = new BigDecimal(sendOutGoodsPO.getMoney());
        gameDeliveryOrderLog.setOrderMoney(MoneyValue);
        gameDeliveryOrderLog.setOrderCoin(sendOutGoodsPO.getCoin());
        gameDeliveryOrderLog.setOrderRemark(sendOutGoodsPO.getRemark());
        gameDeliveryOrderLog.setOrderPaid(sendOutGoodsPO.getPaid());
        gameDeliveryOrderLog.setOrderDtype(sendOutGoodsPO.getDtype().toString());
        gameDeliveryOrderLog.setOrderDendtime(sendOutGoodsPO.getDendtime().toString());
        gameDeliveryOrderLog.setOrderIstest(sendOutGoodsPO.getIstest().toString());
        gameDeliveryOrderLog.setOrderState(sendOutGoodsLogPO.getOrderState());
        gameDeliveryOrderLog.setOrderStateDescribe(sendOutGoodsLogPO.getOrderStateDescribe());
        gameDeliveryOrderLog.setCallerIp(sendOutGoodsLogPO.getIpAddress());
        gameDeliveryOrderLog.setCreateTime(new Date());
        // createBy holds the caller IP rather than a user name.
        gameDeliveryOrderLog.setCreateBy(sendOutGoodsLogPO.getIpAddress());
        gameDeliveryOrderLog.setOrderExpand(sendOutGoodsPO.getOrderExpand());

        // One row per call, so one oid can gather several log rows over retries, whereas its
        // failed order rows are deleted before each new attempt.
        sendOutGoodsMapper.insertRechargeOrderLog(gameDeliveryOrderLog);

    }

    /**
     * 充值订单信息记录
     * @param sendOutGoodsLogPO
     * @param sendOutGoodsPO
     * @param gameDeliveryOrder
     */
    public void insertSendOutGoods(SendOutGoodsLogPO sendOutGoodsLogPO,SendOutGoodsPO sendOutGoodsPO,GameDeliveryOrder gameDeliveryOrder){

        // Fills the caller-built entity, which already carries the outcome state, with the request
        // fields; the same non-null requirements as insertSendOutGoodsLog apply.
        gameDeliveryOrder.setOrderPid(sendOutGoodsPO.getPid());
        gameDeliveryOrder.setOrderGid(sendOutGoodsPO.getGid());
        gameDeliveryOrder.setOrderTime(sendOutGoodsPO.getTime().toString());
        gameDeliveryOrder.setOrderSign(sendOutGoodsPO.getSign());
        gameDeliveryOrder.setOrderOid(sendOutGoodsPO.getOid());
        gameDeliveryOrder.setOrderDoid(sendOutGoodsPO.getDoid());
        gameDeliveryOrder.setOrderDsid(sendOutGoodsPO.getDsid());
        gameDeliveryOrder.setOrderDext(sendOutGoodsPO.getDext());
        gameDeliveryOrder.setOrderDrid(sendOutGoodsPO.getDrid().toString());
        gameDeliveryOrder.setOrderDrname(sendOutGoodsPO.getDrname());
        gameDeliveryOrder.setOrderDrlevel(sendOutGoodsPO.getDrlevel().toString());
        gameDeliveryOrder.setOrderUid(sendOutGoodsPO.getUid().toString());
        gameDeliveryOrder.setOrderExpand(sendOutGoodsPO.getOrderExpand());
        BigDecimal MoneyValue = new BigDecimal(sendOutGoodsPO.getMoney());
        gameDeliveryOrder.setOrderMoney(MoneyValue);
        gameDeliveryOrder.setOrderCoin(sendOutGoodsPO.getCoin());
        gameDeliveryOrder.setOrderRemark(sendOutGoodsPO.getRemark());
        gameDeliveryOrder.setOrderPaid(sendOutGoodsPO.getPaid());
        gameDeliveryOrder.setOrderDtype(sendOutGoodsPO.getDtype().toString());
        gameDeliveryOrder.setOrderDendtime(sendOutGoodsPO.getDendtime().toString());
        gameDeliveryOrder.setOrderIstest(sendOutGoodsPO.getIstest().toString());
        gameDeliveryOrder.setCallerIp(sendOutGoodsLogPO.getIpAddress());
        gameDeliveryOrder.setCreateTime(new Date());
        gameDeliveryOrder.setCreateBy(sendOutGoodsLogPO.getIpAddress());

        // Runs from a finally block, so an exception thrown here replaces any exception already
        // propagating from sendOutGoodsMethod.
        sendOutGoodsMapper.insertRechargeOrder(gameDeliveryOrder);

    }

    /**
     * 发起ios退款请求
     * @param request
     * @param iosRefundPO
     * @return
     */
    @Override
    public IosRefundVO iosRefund(HttpServletRequest request, IosRefundPO iosRefundPO){

        //获取用户ip
        String ipAddress = IPUtils.getIpAddr(request);
        // The caller IP is only logged on this path; no log row or order row is written for
        // refunds.
        log.info("用户发起ios退款请求: ipAddress={}",ipAddress);

        //md5签名校验
        refundCheck(iosRefundPO);

        // refundCheck throws on mismatch, so only correctly signed requests reach the game server.
        IosRefundVO iosRefundVO = iosRefundMethod(iosRefundPO);

        return iosRefundVO;
    }

    /**
     * 校验签名
     * @param iosRefundPO
     */
    public void refundCheck(IosRefundPO iosRefundPO){

        String signAfferent = iosRefundPO.getSign();

        // The ten signed fields go into a map by name, including refund_time with its underscore,
        // and are signed with the recharge key by EncryptionUtils.calSign, a different helper from
        // this class's calSign, which takes String values.
        Map<String, Object> checkMap = new HashMap<>();

        checkMap.put("pid",iosRefundPO.getPid());
        checkMap.put("gid",iosRefundPO.getGid());
        checkMap.put("uid",iosRefundPO.getUid());
        checkMap.put("dsid",iosRefundPO.getDsid());
        checkMap.put("drid",iosRefundPO.getDrid());
        checkMap.put("money",iosRefundPO.getMoney());
        checkMap.put("oid",iosRefundPO.getOid());
        checkMap.put("doid",iosRefundPO.getDoid());
        checkMap.put("refund_time",iosRefundPO.getRefund_time());
        checkMap.put("time",iosRefundPO.getTime());

        String sign = EncryptionUtils.calSign(checkMap,rechargePstKey);

        if (!signEquals(signAfferent, sign)){
            log.error("ios退款md5校验错误, 入参={}",iosRefundPO);
            // Thrown with the generic FAIL code rather than the MD5 code that signCheck uses, and
            // no log row is written.
            throw new CustomIntegerServiceException(SendOutGoodsRequestEnums.MD5_CHECK_ERROR.getDesc(), BaseSuccessFailEnums.FAIL.getValue());
        }
    }

    /**
     * 退款请求方法
     * @param iosRefundPO
     * @return
     */
    public IosRefundVO iosRefundMethod(IosRefundPO iosRefundPO){

        // Starts non-null so the catch block always has an object to mark; the API result replaces
        // it.
        IosRefundVO iosRefundVO = new IosRefundVO();

        // Built outside the try, so a missing server or a non-numeric ID throws to the caller
        // instead of producing a FAIL response.
        IosRefundApiPO iosRefundApiPO = iosRefundApiPOHandle(iosRefundPO);

        try {
            log.info("三七ios退款接口请求服务端退款: 入参={}",iosRefundApiPO);
            iosRefundVO = serverRechargeApi.iosRefund(iosRefundApiPO);
            log.info("三七ios退款接口请求服务端退款: 出参={}",iosRefundVO);

            Integer successSendOutGoods = ServerSuccessEnums.SUCCESS.getValue().intValue();

            // Same success test as the recharge path: a non-null reply whose code equals the
            // server success value.
            if (iosRefundVO != null && iosRefundVO.getCode() != null && iosRefundVO.getCode().equals(successSendOutGoods)){

                iosRefundVO.setState(BaseSuccessFailEnums.SUCCESS.getValue());
                iosRefundVO.setMsg(BaseSuccessFailEnums.SUCCESS.getDesc());

                log.info("三七ios退款成功: oid={},doid={},drid={}",iosRefundPO.getOid(),iosRefundPO.getDoid(),iosRefundPO.getDrid());

            }else {

                // A non-success reply is replaced by a fresh VO, so the caller sees only the
                // generic FAIL state and message.
                iosRefundVO = new IosRefundVO();

                iosRefundVO.setState(BaseSuccessFailEnums.FAIL.getValue());
                iosRefundVO.setMsg(BaseSuccessFailEnums.FAIL.getDesc());

                log.error("三七ios退款失败: ,入参={},出参={}",iosRefundPO,iosRefundVO);
            }

        }catch (Exception e){
            // Keeps whatever message the VO already holds and only forces the FAIL state; the else
            // branch covers the API having returned null.
            if (iosRefundVO != null){

                iosRefundVO.setState(BaseSuccessFailEnums.FAIL.getValue());
                iosRefundVO.setMsg(iosRefundVO.getMsg());

            }else {
                iosRefundVO = new IosRefundVO();

                iosRefundVO.setState(BaseSuccessFailEnums.FAIL.getValue());
                iosRefundVO.setMsg(BaseSuccessFailEnums.FAIL.getDesc());

            }
        }

        return iosRefundVO;
    }

    /**
     * IosRefundApiPO 参数
     * @param iosRefundPO
     * @return
     */
    public IosRefundApiPO iosRefundApiPOHandle(IosRefundPO iosRefundPO) {

        IosRefundApiPO iosRefundApiPO = new IosRefundApiPO();

        // This value is overwritten below with the configured server IP.
        iosRefundApiPO.setServerIp(iosRefundPO.getDsid());
        iosRefundApiPO.setOrderId(iosRefundPO.getOid());
        iosRefundApiPO.setOrderNo(iosRefundPO.getDoid());
        // drid arrives as text; Long.valueOf throws NumberFormatException when it is not a decimal
        // number.
        iosRefundApiPO.setPlayerId(Long.valueOf(iosRefundPO.getDrid()));
        iosRefundApiPO.setRefundTime(iosRefundPO.getRefund_time());

        // The amount is a float in yuan; float × 100 passed to Math.round returns an int number of
        // cents, e.g. 6.48 gives 648.
        Integer money = Math.round(iosRefundPO.getMoney() * 100);
        iosRefundApiPO.setMoney(money);

        // Unlike RechargePOHandle this throws directly with the FAIL code and writes no log row.
        ServerConfigVO serverConfigVO = sendOutGoodsMapper.queryServerConfig(Integer.valueOf(iosRefundPO.getDsid()));
        if (serverConfigVO == null){
            throw new CustomIntegerServiceException(SendOutGoodsRequestEnums.SERVER_ABSENT.getDesc(), BaseSuccessFailEnums.FAIL.getValue());
        }
        iosRefundApiPO.setServerId(Long.valueOf(iosRefundPO.getDsid()));
        iosRefundApiPO.setServerIp(serverConfigVO.getServerIp());
        iosRefundApiPO.setServerPort(serverConfigVO.getServerPort());

        return iosRefundApiPO;
    }

    /**
     * 广告变现事件通知处理
     * @param request
     * @param advertPO
     * @return
     */
    @Override
    public AdvertVO advertRealization(HttpServletRequest request, AdvertPO advertPO){

        //获取用户ip
        String ipAddress = IPUtils.getIpAddr(request);
        log.info("广告访问: 入参:{},ip:{}",advertPO,ipAddress);

        String signAfferent = advertPO.getSign();
        AdvertVO advertVO = new AdvertVO();

        // The response starts as success and is downgraded at the first failing check, in order
        // sign, server config, forwarding; each failure returns rather than throws.
        advertVO.setState(BaseSuccessFailEnums.SUCCESS.getValue());
        advertVO.setMsg("成功");

        Map<String, String> dataMap = new HashMap<>();

        // Values are turned into text with String.valueOf, so numeric fields sign as their decimal
        // text and a null object becomes "null".
        dataMap.put("uid", String.valueOf(advertPO.getUid()));
        dataMap.put("pid", String.valueOf(advertPO.getPid()));
        dataMap.put("gid", String.valueOf(advertPO.getGid()));
        dataMap.put("dsid", advertPO.getDsid());
        dataMap.put("dsname", advertPO.getDsname());
        dataMap.put("drid", advertPO.getDrid());
        dataMap.put("drname", advertPO.getDrname());
        dataMap.put("medianame", advertPO.getMedianame());
        dataMap.put("appid", advertPO.getAppid());
        dataMap.put("codeid", advertPO.getCodeid());
        dataMap.put("transid", advertPO.getTransid());
        dataMap.put("time", String.valueOf(advertPO.getTime()));

        // Ad notifications use the ordinary key with this class's own calSign.
        String sign = calSign(dataMap,ordinaryPstKey);

        if (!signEquals(signAfferent, sign)){
            log.error("广告变现事件通知md5校验错误,ip={},入参={}",ipAddress,advertPO);
            advertVO.setState(BaseSuccessFailEnums.FAIL.getValue());
            advertVO.setMsg("失败,sign校验错误!");
            log.info("广告访问失败md5错误: 入参:{},出参:{}",advertPO,advertVO);
            return advertVO;
        }

        // A non-numeric dsid throws NumberFormatException here, which is not converted into a FAIL
        // response.
        ServerConfigVO serverConfigVO = sendOutGoodsMapper.queryServerConfig(Integer.valueOf(advertPO.getDsid()));
        if (serverConfigVO == null){
            log.error("广告变现事件通知接口服务器ID不存在,ip={},入参={}",ipAddress,advertPO);
            advertVO.setState(BaseSuccessFailEnums.FAIL.getValue());
            advertVO.setMsg("服务器id不存在"+",服务器id:"+advertPO.getDsid());
            log.info("广告访问失败ip不存在: 入参:{},出参:{}",advertPO,advertVO);
            return advertVO;
        }

        // Only a reply carrying the server success code counts as delivered.
        if (!advertRealizationSending(serverConfigVO, advertPO)){
            log.error("广告变现事件通知调用服务端失败,ip={},入参={}",ipAddress,advertPO);
            advertVO.setState(BaseSuccessFailEnums.FAIL.getValue());
            advertVO.setMsg("调用失败");
            return advertVO;
        }

        log.info("广告访问最后: 入参:{},出参:{}",advertPO,advertVO);

        return advertVO;
    }

    /**
     * 游戏服对接发货奖励
     * @param serverConfigVO
     * @param advertPO
     * @return
     */
    public Boolean advertRealizationSending(ServerConfigVO serverConfigVO, AdvertPO advertPO){

        Boolean state = false;

        // The game server is reached over plain HTTP at its configured IP and port under the fixed
        // path /forwardAdInfo.
        String visitUrl = "http://"+serverConfigVO.getServerIp()+":"+serverConfigVO.getServerPort()+"/forwardAdInfo";
        InterfaceSendPO interfaceSendPO = new InterfaceSendPO();

        interfaceSendPO.setVisitUrl(visitUrl);
        interfaceSendPO.setInterfaceDescribe("");

        // 添加supplied参数
        Map<String,Object> suppliedMap = new HashMap<>();

        // suppliedMap and printMap are built with the same five keys and values.
        suppliedMap.put("serviceId",advertPO.getDsid());
        suppliedMap.put("playerId",advertPO.getDrid());
        suppliedMap.put("codeId",advertPO.getCodeid());
        suppliedMap.put("transId",advertPO.getTransid());
        suppliedMap.put("time",advertPO.getTime());

        interfaceSendPO.setSuppliedMap(suppliedMap);

        // 添加print参数
        Map<String,Object> printMap = new HashMap<>();

        printMap.put("serviceId",advertPO.getDsid());
        printMap.put("playerId",advertPO.getDrid());
        printMap.put("codeId",advertPO.getCodeid());
        printMap.put("transId",advertPO.getTransid());
        printMap.put("time",advertPO.getTime());

        interfaceSendPO.setPrintMap(printMap);

        InterfaceSendVO interfaceSendVO = interfaceSendUtils.interfaceSend(interfaceSendPO);

        // Any other code leaves state false, which the caller turns into a FAIL response.
        if (interfaceSendVO.getCode() == ServerSuccessEnums.SUCCESS.getValue()){
            state = true;
        }

        return state;
    }

    /**
     * md5计算
     * @param map
     * @param secretKey
     * @return
     */
    public static String calSign(Map<String, String> map, String secretKey) {
        String secretSort = "";

        List<Map.Entry<String, String>> infoIds = new ArrayList<>(map.entrySet());

        // Keys are ordered ignoring case, so the map's iteration order does not affect the result;
        // keys equal ignoring case keep their list order because List.sort is stable.
        infoIds.sort((o1, o2) -> (o1.getKey()).compareToIgnoreCase(o2.getKey()));

        StringBuilder sb = new StringBuilder();
        // Each entry adds key=value with no separator between entries and the key appended last:
        // {uid=7, gid=2} with key K signs the text "gid=2uid=7K".
        for (Map.Entry<String, String> infoId : infoIds) {
            sb.append(infoId.getKey());
            sb.append("=");
            sb.append(infoId.getValue());
        }
        secretSort = sb + secretKey;

        // The digest is 32 lowercase hex characters, compared case-sensitively by signEquals.
        String md5Key = DigestUtils.md5DigestAsHex(secretSort.getBytes(StandardCharsets.UTF_8)); //MD5 32位小写

        return md5Key;
    }

    /**
     * 签名比较(定长时间)
     * @param signAfferent
     * @param sign
     * @return
     */
    private static boolean signEquals(String signAfferent, String sign) {
        // MessageDigest.isEqual does not stop at the first differing byte, so the time taken does
        // not depend on where the two signs first differ; the comparison is case-sensitive.
        return MessageDigest.isEqual(signAfferent.getBytes(StandardCharsets.UTF_8), sign.getBytes(StandardCharsets.UTF_8));
    }

}
