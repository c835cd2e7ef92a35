/*
 * Handles a refund callback for the "37" channel by deducting vouchers on a game server.
 * refundGoods37 reads the caller IP, checks the request sign and requires a recharge order in
 * SUCCESS state. It then looks up any earlier refund row for the order ID: a matching successful
 * row ends the request, and a matching unsuccessful row is deleted. refundGoodsMethod then calls
 * the server's voucherVariationFromRefund endpoint and writes a refund log row, then a refund row.
 * One RefundGoodsLogPO per request carries the IP and the outcome state between these steps and
 * into both inserts.
 */
package com.ruoyi.foreign.service.impl.sendoutgoods;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ruoyi.common.core.exception.CustomServiceException;
import com.ruoyi.common.core.utils.StringUtils;
import com.ruoyi.foreign.domain.GameDeliveryOrderRefund;
import com.ruoyi.foreign.domain.GameDeliveryOrderRefundLog;
import com.ruoyi.foreign.domain.GameRechargeOrder;
import com.ruoyi.foreign.domain.po.InterfaceSendPO;
import com.ruoyi.foreign.domain.po.sendoutgoods.OrderDoesItExistPO;
import com.ruoyi.foreign.domain.po.sendoutgoods.RefundGoods37PO;
import com.ruoyi.foreign.domain.po.sendoutgoods.RefundGoodsLogPO;
import com.ruoyi.foreign.domain.vo.InterfaceSendVO;
import com.ruoyi.foreign.domain.vo.OverseasServer37VO;
import com.ruoyi.foreign.enums.SendOutGoodsRequestEnums;
import com.ruoyi.foreign.mapper.sendoutgoods.ReturnGoods37Mapper;
import com.ruoyi.foreign.mapper.sendoutgoods.SendOutGoods37Mapper;
import com.ruoyi.foreign.service.sendoutgoods.IReturnGoods37Service;
import com.ruoyi.foreign.utils.EncryptionUtils;
import com.ruoyi.foreign.utils.IPUtils;
import com.ruoyi.foreign.utils.InterfaceSendUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service bean that keeps no per-request state; each call builds its own PO and VO objects.
 */
@Service
public class ReturnGoods37ServiceImpl implements IReturnGoods37Service {
    /**
     * Reads and deletes refund rows, and inserts refund rows and refund-log rows.
     */
    @Autowired
    private ReturnGoods37Mapper returnGoods37Mapper;
    /**
     * Used only to look up the original recharge order.
     */
    @Autowired
    private SendOutGoods37Mapper sendOutGoods37Mapper;
    /**
     * Resolves the per-server URL and performs the outbound call.
     */
    @Autowired
    private InterfaceSendUtils interfaceSendUtils;

    private static final Logger log = LoggerFactory.getLogger(ReturnGoods37ServiceImpl.class);

    /**
     * 37退款接口扣代币
     * @param refundGoods37PO
     * @param request
     * @return
     */

    @Override
    public OverseasServer37VO refundGoods37(RefundGoods37PO refundGoods37PO, HttpServletRequest request) {
        //返回参数
        OverseasServer37VO overseasServer37VO = new OverseasServer37VO();
        // Shared across the whole request: the IP is set here, the state is set later by
        // exceptionPrompt or refundGoodsMethod, and both are then copied into the log and refund
        // rows.
        RefundGoodsLogPO refundGoodsLogPO = new RefundGoodsLogPO();

        //定义调用方ip
        String ipAddress = IPUtils.getIpAddr(request);
        // Set before the sign check so that a sign-failure log row written by exceptionPrompt also
        // carries the caller IP.
        refundGoodsLogPO.setIpAddress(ipAddress);

        log.info("发货37退款扣代币请求: ipAddress={}",ipAddress);

        //请求校验sign
        overseasServer37VO = refundGoods37Judge(refundGoods37PO,refundGoodsLogPO);
        // refundGoods37Judge returns an empty VO when the sign passes, so a non-empty msg is the
        // only failure signal; on a pass the same VO object is reused for the responses below.
        if(overseasServer37VO!=null&&!StringUtils.isEmpty(overseasServer37VO.getMsg())){
            return overseasServer37VO;
        }

        //订单表是否存在
        OrderDoesItExistPO orderDoesItExistPO = new OrderDoesItExistPO();
        // The recharge order is looked up by the request's orderID alone.
        orderDoesItExistPO.setOrderId(refundGoods37PO.getOrderID());
        GameRechargeOrder gameRechargeOrder = sendOutGoods37Mapper.orderDoesItExist(orderDoesItExistPO);

        //订单表不存在此订单时不可操作
        if(gameRechargeOrder == null || StringUtils.isEmpty(gameRechargeOrder.getOrderId())){
            // Nothing is written to the refund or refund-log tables for an unknown order; this log
            // line is the only record.
            log.error("37退款订单,此订单在订单表不存在: 入参={},调用ip={}",refundGoods37PO,ipAddress);
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setMsg("未查询到此订单的记录,暂不支持该操作");
            return overseasServer37VO;
        }else {
            // The stored state string must equal SUCCESS's value exactly; any other state is
            // rejected without writing rows or calling the server.
            if(gameRechargeOrder != null&&!gameRechargeOrder.getOrderState().equals(SendOutGoodsRequestEnums.SUCCESS.getValue())){
                log.error("37退款订单,此订单在订单表为失败状态: 入参={},调用ip={}",refundGoods37PO,ipAddress);
                overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
                overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
                overseasServer37VO.setMsg("此订单在订单表内为失败状态,暂不支持该操作");
                return overseasServer37VO;
            }else {
                //退款单是否存在
                OrderDoesItExistPO orderReturnDoesItExistPO = new OrderDoesItExistPO();
                orderReturnDoesItExistPO.setOrderId(refundGoods37PO.getOrderID());
                // The refund lookup is keyed by order ID only; orderType is compared in the checks
                // that follow.
                GameDeliveryOrderRefund gameDeliveryOrderRefund = returnGoods37Mapper.orderRefundDoesItExist(orderReturnDoesItExistPO);

                //已存在同订单类型的退款单且其状态为SUCCESS时,直接返回已成功退款
                if(gameDeliveryOrderRefund != null && refundGoods37PO.getOrderType().equals(gameDeliveryOrderRefund.getOrderType())  && gameDeliveryOrderRefund.getOrderState().equals(SendOutGoodsRequestEnums.SUCCESS.getValue())){
                    // Reached only when the earlier row has the same orderType and a state equal
                    // to SUCCESS's value; code is fixed at 2 to mark a duplicate, and no server
                    // call or insert happens.
                    log.info("37重复退款订单,直接返回提示退款成功: orderId={}",refundGoods37PO.getOrderID());
                    overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.SUCCESS.getValue()));
                    overseasServer37VO.setCode(2);
                    overseasServer37VO.setMsg("订单号重复，已成功退款");
                    return overseasServer37VO;
                }else {
                    //同订单类型的退款单为失败状态时,删除后重新退款
                    if(gameDeliveryOrderRefund != null && refundGoods37PO.getOrderType().equals(gameDeliveryOrderRefund.getOrderType())){
                        // Clears the earlier unsuccessful attempt by order ID before
                        // refundGoodsMethod inserts a new row. When the earlier row has a
                        // different orderType this branch is skipped, so that row is neither
                        // deleted nor treated as a duplicate.
                        returnGoods37Mapper.deleteOrderRefund(refundGoods37PO.getOrderID());
                    }
                    //调扣除代币接口
                    overseasServer37VO = refundGoodsMethod(refundGoods37PO,refundGoodsLogPO,ipAddress);
                    // Only result is replaced with THREESEVEN_ERROR; the code and msg set by
                    // refundGoodsMethod are kept, so the caller still sees which outcome occurred.
                    if(overseasServer37VO.getCode() != Integer.valueOf(SendOutGoodsRequestEnums.SUCCESS.getValue())){
                        overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.THREESEVEN_ERROR.getValue()));
                    }
                    return overseasServer37VO;
                }
            }
        }
    }

    /**
     * 37请求校验sign
     * @param refundGoods37PO
     * @param refundGoodsLogPO
     * @return
     */
    public OverseasServer37VO refundGoods37Judge(RefundGoods37PO refundGoods37PO,RefundGoodsLogPO refundGoodsLogPO) {
        // Returned untouched when the sign checks out, leaving msg empty as the pass signal that
        // refundGoods37 tests.
        OverseasServer37VO overseasServer37VO = new OverseasServer37VO();
        try {
            //校验sign
            ObjectMapper objectMapper = new ObjectMapper();
            // Jackson turns the PO's properties into a map keyed by property name, and
            // EncryptionUtils.validate checks the sign against that map.
            Map<String, String> checkMap = objectMapper.convertValue(refundGoods37PO,Map.class);
            Boolean SignState = EncryptionUtils.validate(checkMap);
            if(!SignState){
                //请求的md5 校验不过的异常提示
                log.error("37退款扣代币接口sign校验错误, 入参={}",refundGoods37PO);
                // exceptionPrompt writes a log row with MD5_CHECK_ERROR and then throws, so
                // nothing after this point in the try runs.
                exceptionPrompt(SendOutGoodsRequestEnums.MD5_CHECK_ERROR.getValue(),refundGoodsLogPO,refundGoods37PO);
            }
        }catch (Exception e){
            // Reached for exceptions raised in the try, such as a failing conversion or
            // validation; both result and code take THREESEVEN_ERROR.
            log.error("37退款扣代币接口sign校验异常,入参={}",refundGoods37PO);
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.THREESEVEN_ERROR.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.THREESEVEN_ERROR.getValue()));
            // Falls back to a fixed text when the exception has no message, so msg is never empty
            // here and refundGoods37 stops.
            overseasServer37VO.setMsg(StringUtils.isEmpty(e.getMessage()) ? "37退款扣代币接口sign校验异常" : e.getMessage());
            return overseasServer37VO;
        }
        return overseasServer37VO;
    }

    /**
     * 退款接口扣代币调回调
     * @param refundGoods37PO
     * @return
     */
    public OverseasServer37VO refundGoodsMethod(RefundGoods37PO refundGoods37PO,RefundGoodsLogPO refundGoodsLogPO,String ipAddress){
        //返回值
        OverseasServer37VO overseasServer37VO = new OverseasServer37VO();
        // Describes the outbound call: the URL, a label, the parameters to send and a separate map
        // for printing.
        InterfaceSendPO interfaceSendPO = new InterfaceSendPO();
        //退款新增document
        GameDeliveryOrderRefund gameDeliveryOrderRefund = new GameDeliveryOrderRefund();

        //输入对接接口url，和请求参数
        String visitUrl = interfaceSendUtils.serverUrlAddress(refundGoods37PO.getServerID(),"voucherVariationFromRefund");
        // The URL is built from the request's server ID plus the endpoint name
        // voucherVariationFromRefund.
        interfaceSendPO.setVisitUrl(visitUrl);
        interfaceSendPO.setInterfaceDescribe("37海外退款退代币");
        //请求参数设置
        Map<String, Object> suppliedMap = new HashMap<String,Object>();
        // The key is serviceId although the value is the server ID. These six entries are the
        // whole payload, so request fields such as userID, cmd or sign are not forwarded.
        suppliedMap.put("serviceId", refundGoods37PO.getServerID());
        suppliedMap.put("orderID", refundGoods37PO.getOrderID());
        suppliedMap.put("orderType", refundGoods37PO.getOrderType());
        suppliedMap.put("roleID", refundGoods37PO.getRoleID());
        suppliedMap.put("voucherNum", refundGoods37PO.getVoucherNum());
        suppliedMap.put("refundTime", refundGoods37PO.getRefundTime());
        interfaceSendPO.setSuppliedMap(suppliedMap);

        // Holds the same six keys and values as suppliedMap, kept as a separate map.
        Map<String, Object> printMap = new HashMap<String, Object>();
        printMap.put("serviceId",refundGoods37PO.getServerID());
        printMap.put("orderID",refundGoods37PO.getOrderID());
        printMap.put("orderType", refundGoods37PO.getOrderType());
        printMap.put("roleID", refundGoods37PO.getRoleID());
        printMap.put("voucherNum", refundGoods37PO.getVoucherNum());
        printMap.put("refundTime", refundGoods37PO.getRefundTime());
        interfaceSendPO.setPrintMap(printMap);

        //对接接口发送
        InterfaceSendVO interfaceSendVO = interfaceSendUtils.interfaceSend(interfaceSendPO);

        // Both branches set a state on the refund object and on the log PO, but insertRefundGoods
        // later copies state and description from the log PO, so only the log PO's values reach
        // either table.
        if(interfaceSendVO.getState()){
            //发送接口成功
            log.info("37海外退款退代币发送成功,服务器id={},订单id={},调用方ip={}", refundGoods37PO.getServerID(), refundGoods37PO.getOrderID(),ipAddress);
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_SUCCESS.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_SUCCESS.getValue()));
            overseasServer37VO.setMsg(SendOutGoodsRequestEnums.OVERSEAS_SUCCESS.getDesc());
            // The server's response data is passed back to the caller only on success.
            overseasServer37VO.setData(interfaceSendVO.getData());

            //退款单与退款日志记录状态
            gameDeliveryOrderRefund.setOrderState(SendOutGoodsRequestEnums.OVERSEAS_SUCCESS.getValue());
            gameDeliveryOrderRefund.setOrderStateDescribe(SendOutGoodsRequestEnums.OVERSEAS_SUCCESS.getDesc());

            refundGoodsLogPO.setOrderState(SendOutGoodsRequestEnums.OVERSEAS_SUCCESS.getValue());
            refundGoodsLogPO.setOrderStateDescribe(SendOutGoodsRequestEnums.OVERSEAS_SUCCESS.getDesc());
        }else {
            //发送接口失败
            log.info("37海外退款退代币发送失败,入参={},调用方ip={}", refundGoods37PO ,ipAddress);
            // On failure the stored state is the server's response code turned into a string, not
            // an enum value.
            overseasServer37VO.setResult(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setCode(Integer.valueOf(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getValue()));
            overseasServer37VO.setMsg(SendOutGoodsRequestEnums.OVERSEAS_ERROR.getDesc());

            //退款单与退款日志记录状态
            gameDeliveryOrderRefund.setOrderState(interfaceSendVO.getCode().toString());
            gameDeliveryOrderRefund.setOrderStateDescribe(interfaceSendVO.getMsg());

            // The log state description comes from getMessage, while the refund object took
            // getMsg; since insertRefundGoods overwrites from this PO, the getMessage text ends up
            // in both rows.
            refundGoodsLogPO.setOrderState(interfaceSendVO.getCode().toString());
            refundGoodsLogPO.setOrderStateDescribe(interfaceSendVO.getMessage());

        }

        //新增退款日志
        insertRefundGoodsLog(refundGoodsLogPO,refundGoods37PO);

        //退款表-新增退款单
        insertRefundGoods(refundGoodsLogPO,refundGoods37PO,gameDeliveryOrderRefund);

        // Rows are written whatever the outcome, the log row first and then the refund row; an
        // exception from either insert reaches the caller after the outbound call has already been
        // made.
        return overseasServer37VO;
    }

    /**
     * 新增退款单
     * @param refundGoods37PO
     * @param gameDeliveryOrderRefund
     */

    public void insertRefundGoods(RefundGoodsLogPO refundGoodsLogPO,RefundGoods37PO refundGoods37PO, GameDeliveryOrderRefund gameDeliveryOrderRefund) {

        //新增document
        gameDeliveryOrderRefund.setOrderId(refundGoods37PO.getOrderID());
        // Fields are copied straight from the request, so the refund row is a snapshot of the
        // inbound request plus the caller IP and the outcome.
        gameDeliveryOrderRefund.setOrderType(refundGoods37PO.getOrderType());
        gameDeliveryOrderRefund.setUserId(refundGoods37PO.getUserID());
        gameDeliveryOrderRefund.setServerId(refundGoods37PO.getServerID());
        gameDeliveryOrderRefund.setRoleId(refundGoods37PO.getRoleID());
        gameDeliveryOrderRefund.setVoucherNum(refundGoods37PO.getVoucherNum());
        gameDeliveryOrderRefund.setRefundTime(refundGoods37PO.getRefundTime());
        gameDeliveryOrderRefund.setCmd(refundGoods37PO.getCmd());
        gameDeliveryOrderRefund.setCpOrderId(refundGoods37PO.getCpOrderID());
        gameDeliveryOrderRefund.setProductId(refundGoods37PO.getProductID());
        gameDeliveryOrderRefund.setCpProductId(refundGoods37PO.getCpProductID());
        gameDeliveryOrderRefund.setRemark(refundGoods37PO.getRemark());
        gameDeliveryOrderRefund.setSign(refundGoods37PO.getSign());
        gameDeliveryOrderRefund.setCallerIp(refundGoodsLogPO.getIpAddress());
        // Replaces whatever state refundGoodsMethod set on this object with the state held in the
        // log PO.
        gameDeliveryOrderRefund.setOrderState(refundGoodsLogPO.getOrderState());
        gameDeliveryOrderRefund.setOrderStateDescribe(refundGoodsLogPO.getOrderStateDescribe());
        gameDeliveryOrderRefund.setCreateTime(new Date());
        // The caller IP also serves as the creator.
        gameDeliveryOrderRefund.setCreateBy(refundGoodsLogPO.getIpAddress());
        returnGoods37Mapper.insertGameDeliveryOrderRefund(gameDeliveryOrderRefund);

    }

    /**
     * 新增退款日志
     * @param refundGoodsLogPO
     */
    public void insertRefundGoodsLog(RefundGoodsLogPO refundGoodsLogPO,RefundGoods37PO refundGoods37PO) {
        //退款表-退款日志新增document
        GameDeliveryOrderRefundLog gameDeliveryOrderRefundLog = new GameDeliveryOrderRefundLog();
        // A new log object is built on each call, so every attempt adds a log row, including sign
        // failures, while refund rows are deleted and re-inserted.
        gameDeliveryOrderRefundLog.setOrderId(refundGoods37PO.getOrderID());
        gameDeliveryOrderRefundLog.setOrderType(refundGoods37PO.getOrderType());
        gameDeliveryOrderRefundLog.setUserId(refundGoods37PO.getUserID());
        gameDeliveryOrderRefundLog.setServerId(refundGoods37PO.getServerID());
        gameDeliveryOrderRefundLog.setRoleId(refundGoods37PO.getRoleID());
        gameDeliveryOrderRefundLog.setVoucherNum(refundGoods37PO.getVoucherNum());
        gameDeliveryOrderRefundLog.setRefundTime(refundGoods37PO.getRefundTime());
        gameDeliveryOrderRefundLog.setCmd(refundGoods37PO.getCmd());
        gameDeliveryOrderRefundLog.setCpOrderId(refundGoods37PO.getCpOrderID());
        gameDeliveryOrderRefundLog.setProductId(refundGoods37PO.getProductID());
        gameDeliveryOrderRefundLog.setCpProductId(refundGoods37PO.getCpProductID());
        gameDeliveryOrderRefundLog.setRemark(refundGoods37PO.getRemark());
        gameDeliveryOrderRefundLog.setSign(refundGoods37PO.getSign());
        gameDeliveryOrderRefundLog.setCallerIp(refundGoodsLogPO.getIpAddress());
        gameDeliveryOrderRefundLog.setOrderState(refundGoodsLogPO.getOrderState());
        gameDeliveryOrderRefundLog.setOrderStateDescribe(refundGoodsLogPO.getOrderStateDescribe());
        gameDeliveryOrderRefundLog.setCreateTime(new Date());
        gameDeliveryOrderRefundLog.setCreateBy(refundGoodsLogPO.getIpAddress());
        returnGoods37Mapper.insertGameDeliveryOrderRefundLog(gameDeliveryOrderRefundLog);

    }

    /**
     * 请求校验不过的异常提示
     * @param errorCode
     * @param refundGoodsLogPO
     * @param refundGoods37PO
     */
    public void exceptionPrompt(String errorCode,RefundGoodsLogPO refundGoodsLogPO,RefundGoods37PO refundGoods37PO){
        // Maps the code to its enum description, used for the log row and the exception message.
        String desc =SendOutGoodsRequestEnums.getDescByValue(errorCode);
        refundGoodsLogPO.setOrderState(errorCode);
        refundGoodsLogPO.setOrderStateDescribe(desc);
        // The log row is written before throwing so a rejected request still leaves a log entry;
        // the exception carries both the description and the code.
        log.error("37自动充值发货失败: code={},msg={},调用方ip={},入参={}",errorCode,desc, refundGoodsLogPO.getIpAddress(), refundGoods37PO);
        //记录退款日志
        insertRefundGoodsLog(refundGoodsLogPO,refundGoods37PO);

        //返回提示异常
        throw new CustomServiceException(desc,errorCode);
    }

}
