/*
 * Handles a gift-pack redemption request: checks its signature, checks it against the stored pack
 * definition and past redemptions, then posts a mail carrying the pack's rewards to the target
 * game server over HTTP. sendingGiftPack37 runs signCheck and then mailApiSending, and turns any
 * exception into an error response. Every failed check goes through giftPackUseRecord, which
 * throws, so a failed step ends the flow. Successful deliveries are stored as usage records, and
 * mailApiSendingUseJudge reads those back to reject repeated orders and enforce the redemption
 * limit.
 */
package com.ruoyi.foreign.service.impl.giftpack;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ruoyi.common.core.exception.CustomServiceException;
import com.ruoyi.foreign.domain.RearGiftPackOverseasUse;
import com.ruoyi.foreign.domain.po.giftpack.GiftPack37PO;
import com.ruoyi.foreign.domain.po.giftpack.GiftPackMail37PO;
import com.ruoyi.foreign.domain.vo.ServerConfigVO;
import com.ruoyi.foreign.domain.vo.giftpack.GiftPackDetailsVO;
import com.ruoyi.foreign.domain.vo.giftpack.GiftPackMailVO;
import com.ruoyi.foreign.domain.vo.sendoutgoods.GiftPack37VO;
import com.ruoyi.foreign.enums.BaseSuccessFailEnums;
import com.ruoyi.foreign.enums.MailTypeEnums;
import com.ruoyi.foreign.enums.SendOutGoodsRequestEnums;
import com.ruoyi.foreign.enums.ServerEnums;
import com.ruoyi.foreign.mapper.giftpack.GiftPackMapper;
import com.ruoyi.foreign.mapper.giftpack.RearGiftPackOverseasUseMapper;
import com.ruoyi.foreign.mapper.sendoutgoods.SendOutGoodsMapper;
import com.ruoyi.foreign.service.giftpack.IGiftPack37Service;
import com.ruoyi.foreign.utils.EncryptionUtils;
import com.ruoyi.foreign.utils.IPUtils;
import com.ruoyi.foreign.utils.IdWorker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

/**
 * 海外37礼包使用接口
 */
@Service
public class GiftPack37ServiceImpl implements IGiftPack37Service {

    /**
     * Looks up the target server's IP and port by server ID.
     */
    @Autowired
    private SendOutGoodsMapper sendOutGoodsMapper;
    /**
     * Loads the pack definition (title, content, rewards, limit, allowed servers) by gift code.
     */
    @Autowired
    private GiftPackMapper giftPackMapper;
    /**
     * Usage records are both written for every outcome and read back to count successful
     * redemptions and detect repeated orders.
     */
    @Autowired
    private RearGiftPackOverseasUseMapper rearGiftPackOverseasUseMapper;

    private static final Logger log = LoggerFactory.getLogger(GiftPack37ServiceImpl.class);

    @Override
    public GiftPack37VO sendingGiftPack37(HttpServletRequest request, GiftPack37PO giftPack37PO) {
        String ipAddress = IPUtils.getIpAddr(request);
        log.info("用户发起礼包请求: ip地址={},礼包码={},区服ID={},角色id={}", ipAddress, giftPack37PO.getGiftID(), giftPack37PO.getServerID(), giftPack37PO.getRoleID());
        GiftPack37VO giftPack37VO = new GiftPack37VO();
        // The response starts as success and is only overwritten in the catch block, so a run that
        // throws nothing reports success.
        giftPack37VO.setResult(SendOutGoodsRequestEnums.THREESEVEN_SUCCESS.getValue());
        giftPack37VO.setCode(SendOutGoodsRequestEnums.THREESEVEN_SUCCESS.getValue());
        giftPack37VO.setMsg(SendOutGoodsRequestEnums.THREESEVEN_SUCCESS.getDesc());

        try {
            // Sign checking comes first; a bad sign throws from giftPackUseRecord, so no mail is
            // sent.
            signCheck(giftPack37PO, ipAddress);
            mailApiSending(giftPack37PO, ipAddress);
        } catch (Exception e) {
            log.error("37礼包邮件 sign/发送失败,入参={}", giftPack37PO);
            giftPack37VO.setResult(SendOutGoodsRequestEnums.THREESEVEN_ERROR.getValue());
            giftPack37VO.setCode(SendOutGoodsRequestEnums.THREESEVEN_ERROR.getValue());
            giftPack37VO.setMsg(e.getMessage());
            // The repeat-order case is recognised only by comparing the exception message with the
            // REWARD_REPEAT description, the same text mailApiSendingUseJudge passes when it finds
            // an earlier successful record for this order.
            if (SendOutGoodsRequestEnums.REWARD_REPEAT.getDesc().equals(e.getMessage())) {
                giftPack37VO.setCode(SendOutGoodsRequestEnums.REWARD_REPEAT.getValue());
            }
        }
        return giftPack37VO;
    }

    //37sign校验
    public void signCheck(GiftPack37PO giftPack37PO, String ipAddress) {
        ObjectMapper objectMapper = new ObjectMapper();
        // Jackson turns the request bean into a map keyed by property name, which is what
        // EncryptionUtils.validate receives.
        Map<String, String> checkMap = objectMapper.convertValue(giftPack37PO, Map.class);
        Boolean SignState = EncryptionUtils.validate(checkMap);
        if (!SignState) {
            //sign 校验失败
            giftPackUseRecord(giftPack37PO, ipAddress, BaseSuccessFailEnums.FAIL.getValue(), SendOutGoodsRequestEnums.MD5_CHECK_ERROR.getDesc());
        }
    }

    //礼包日志
    public void giftPackUseRecord(GiftPack37PO giftPack37PO, String ipAddress, Integer code, String msg) {
        // Without a gift code or server ID nothing is stored; the method throws at once, whatever
        // code was passed.
        if (giftPack37PO.getGiftID() == null || giftPack37PO.getServerID() == null) {
            log.error("发送礼包失败参数缺失,code={},msg={},入参={},调用ip={}", code, msg, giftPack37PO, ipAddress);
            throw new CustomServiceException(msg, BaseSuccessFailEnums.FAIL.getValue().toString());
        }
        RearGiftPackOverseasUse rearGiftPackOverseasUse = new RearGiftPackOverseasUse();
        rearGiftPackOverseasUse.setUserId(giftPack37PO.getUserID());
        rearGiftPackOverseasUse.setServerId(giftPack37PO.getServerID());
        rearGiftPackOverseasUse.setOrderId(giftPack37PO.getOrderID());
        rearGiftPackOverseasUse.setRoleId(giftPack37PO.getRoleID());
        rearGiftPackOverseasUse.setGiftPackCode(giftPack37PO.getGiftID());
        // The record stores the requested gift count, but mailApiSending writes only one success
        // record per request, however many mails were posted.
        rearGiftPackOverseasUse.setGiftNum(Integer.valueOf(giftPack37PO.getGiftNum()));
        rearGiftPackOverseasUse.setCmd(giftPack37PO.getCmd());
        rearGiftPackOverseasUse.setSign(giftPack37PO.getSign());
        rearGiftPackOverseasUse.setCallerIp(ipAddress);
        rearGiftPackOverseasUse.setCreateBy(ipAddress);
        rearGiftPackOverseasUse.setCreateTime(new Date());
        rearGiftPackOverseasUse.setGiftPackUseState(String.valueOf(code));
        rearGiftPackOverseasUse.setErrorDescribe(msg);

        // A FAIL code stores the record and then throws, which is how every caller aborts on a
        // failed check; the success path returns normally.
        if (code == BaseSuccessFailEnums.FAIL.getValue()) {
            log.error("发送礼包失败,code={},msg={},入参={},调用ip={}", code, msg, giftPack37PO, ipAddress);
            rearGiftPackOverseasUseMapper.insertRearGiftPackOverseasUse(rearGiftPackOverseasUse);
            throw new CustomServiceException(msg, BaseSuccessFailEnums.FAIL.getValue().toString());
        }

        log.info("发送礼包成功,入参={},调用ip={}", giftPack37PO, ipAddress);
        rearGiftPackOverseasUseMapper.insertRearGiftPackOverseasUse(rearGiftPackOverseasUse);
    }

    //邮件发送接口(同步执行: 领取判断与领取记录之间不能插入同一礼包的另一请求)
    public synchronized String mailApiSending(GiftPack37PO giftPack37PO, String ipAddress) {
        //查询区服信息
        ServerConfigVO serverConfigVO = sendOutGoodsMapper.queryServerConfig(Integer.valueOf(giftPack37PO.getServerID()));
        if (serverConfigVO == null) {
            //区服信息不存在
            giftPackUseRecord(giftPack37PO, ipAddress, BaseSuccessFailEnums.FAIL.getValue(), SendOutGoodsRequestEnums.SERVER_ABSENT.getDesc());
        }
        // Dividing by 100 gives tenths of a second. For example, 1234567 ms becomes 12345, and the
        // mail ID becomes 12345, then "37", then the result of IdWorker.randomNumber(5).
        long timeStamp = System.currentTimeMillis() / 100;
        String mailServerId = timeStamp + "37" + IdWorker.randomNumber(5);

        //查询发货信息
        GiftPackDetailsVO giftPackDetailsVO = giftPackMapper.queryGiftPack(giftPack37PO.getGiftID());

        //发货验证
        mailApiSendingUseJudge(giftPack37PO, giftPackDetailsVO, ipAddress);

        // If serverConfigVO were null, the call above would already have thrown, so it is non-null
        // here.
        String serverIp = serverConfigVO.getServerIp();
        Integer serverPort = Integer.valueOf(serverConfigVO.getServerPort());
        String visitUrl = "http://" + serverIp + ":" + serverPort + "/sendGroupMail";

        GiftPackMail37PO giftPackMail37PO = new GiftPackMail37PO();
        giftPackMail37PO.setServiceId(Integer.valueOf(giftPack37PO.getServerID()));
        giftPackMail37PO.setTitle(giftPackDetailsVO.getGiftPackTitle());
        giftPackMail37PO.setContent(giftPackDetailsVO.getGiftPackContent());
        giftPackMail37PO.setCheckOnce(true);
        giftPackMail37PO.setExpireTime(0L);
        giftPackMail37PO.setFilterAfterPostCreate(true);
        giftPackMail37PO.setReceiveConditionJson("");
        giftPackMail37PO.setValidConditionJson("");
        giftPackMail37PO.setRewardJson(giftPackDetailsVO.getGiftPackRewardJson());
        List<String> appointedPlayerIds = new ArrayList<>();
        appointedPlayerIds.add(giftPack37PO.getRoleID());
        giftPackMail37PO.setAppointedPlayerIds(appointedPlayerIds);
        giftPackMail37PO.setMailBox(MailTypeEnums.ORDINARY.getDesc());
        giftPackMail37PO.setBackStageMailId(mailServerId);

        GiftPackMailVO giftPackMailVO = new GiftPackMailVO();

        try {
            // Posts the same mail, with the same backStageMailId, giftNum times. For example,
            // giftNum 3 runs i = 1, 2, 3. With giftNum 0 nothing is sent, and the check below sees
            // the freshly constructed GiftPackMailVO.
            for (int i = 1; i < Integer.valueOf(giftPack37PO.getGiftNum()) + 1; i++) {
                log.info("礼包发送邮件接口:  奖品数量={},第{}次,url={},入参={}", giftPack37PO.getGiftNum(), i, visitUrl, giftPackMail37PO);
                RestTemplate restTemplate = new RestTemplate();
                HttpHeaders headers = new HttpHeaders();
                MediaType type = MediaType.parseMediaType("application/json; charset=UTF-8");
                headers.setContentType(type);
                headers.add("Accept", MediaType.APPLICATION_JSON.toString());
                HttpEntity<GiftPackMail37PO> formEntity = new HttpEntity<>(giftPackMail37PO, headers);
                // Each pass overwrites giftPackMailVO, so only the last response is checked below;
                // earlier responses are only logged.
                giftPackMailVO = restTemplate.postForObject(visitUrl, formEntity, GiftPackMailVO.class);

                log.info("礼包发送邮件接口: 奖品数量={},第{}次,出参={}", giftPack37PO.getGiftNum(), i, giftPackMailVO);
            }
        } catch (Exception e) {
            log.error("礼包发送邮件接口异常e打印: e={}", visitUrl, e);
            log.error("礼包发送邮件接口异常: url={},入参={}", visitUrl, giftPackMail37PO);
            // A transport or parse error on any pass is stored as a failure and throws, so passes
            // after the failing one are not attempted.
            giftPackUseRecord(giftPack37PO, ipAddress, BaseSuccessFailEnums.FAIL.getValue(), BaseSuccessFailEnums.FAIL.getDesc());
        }

        // A null body or a code other than the SUCCESS value counts as a failed delivery and
        // throws before the success record is written.
        if (giftPackMailVO == null || giftPackMailVO.getCode() != BaseSuccessFailEnums.SUCCESS.getValue().intValue()) {
            log.error("礼包发送邮件失败: url={},入参={},出参={}", visitUrl, giftPackMail37PO, giftPackMailVO);
            giftPackUseRecord(giftPack37PO, ipAddress, BaseSuccessFailEnums.FAIL.getValue(), BaseSuccessFailEnums.FAIL.getDesc());
        }
        //发送成功 ,记录成功日志
        giftPackUseRecord(giftPack37PO, ipAddress, BaseSuccessFailEnums.SUCCESS.getValue(), BaseSuccessFailEnums.SUCCESS.getDesc());
        return BaseSuccessFailEnums.SUCCESS.getDesc();
    }


    //发货条件判断
    public void mailApiSendingUseJudge(GiftPack37PO giftPack37PO, GiftPackDetailsVO giftPackDetailsVO, String ipAddress) {
        //查询礼包是否存在
        if (giftPackDetailsVO == null) {
            //查询发放信息 礼包失效
            giftPackUseRecord(giftPack37PO, ipAddress, BaseSuccessFailEnums.FAIL.getValue(), "礼包发货失败: 此礼包不存在或已下架");
        }

        //礼包码是否匹配
        if (giftPackDetailsVO != null && !giftPack37PO.getGiftID().equals(giftPackDetailsVO.getGiftPackCode())) {
            //礼包码有误
            giftPackUseRecord(giftPack37PO, ipAddress, BaseSuccessFailEnums.FAIL.getValue(), "礼包发货失败: 此礼包码输入有误");
        }
        //当前礼包领取返回次数是否超过设置的发放次数
        RearGiftPackOverseasUse rearGiftPackOverseasUse = new RearGiftPackOverseasUse();
        // The query filters on this gift code and the success state only, so failed attempts count
        // toward neither the limit nor the repeat check.
        rearGiftPackOverseasUse.setGiftPackCode(giftPack37PO.getGiftID());
        rearGiftPackOverseasUse.setGiftPackUseState(String.valueOf(BaseSuccessFailEnums.SUCCESS.getValue()));
        List<RearGiftPackOverseasUse> giftPackUseVOList = rearGiftPackOverseasUseMapper.selectRearGiftPackOverseasUseList(rearGiftPackOverseasUse);
        //判断是否出现重复支付 订单重复 O单号判断
        for (RearGiftPackOverseasUse rearGiftPackOverseasUseFor : giftPackUseVOList) {
            // Any earlier successful record with the same order ID rejects this request with the
            // REWARD_REPEAT text, which sendingGiftPack37 maps to its own code.
            if (rearGiftPackOverseasUseFor.getOrderId().equals(giftPack37PO.getOrderID())) {
                //该订单已有领取记录
                giftPackUseRecord(giftPack37PO, ipAddress, BaseSuccessFailEnums.FAIL.getValue(), SendOutGoodsRequestEnums.REWARD_REPEAT.getDesc());
            }
        }

        //当前礼包发送的次数
        if (giftPackUseVOList != null && giftPackDetailsVO.getApplyFrequency() != 0 && giftPackUseVOList.size() >= giftPackDetailsVO.getApplyFrequency()) {
            //查询发放信息 礼包已兑换次数超上限
            giftPackUseRecord(giftPack37PO, ipAddress, BaseSuccessFailEnums.FAIL.getValue(), "礼包发货失败: 此礼包已经被兑换完了");
        }

        //当前是否可以在此区服领取
        List<String> serverIdList = Arrays.asList(giftPackDetailsVO.getDistrictServer().split(","));
        // Unless the field equals the ALL value, the server ID must match one comma-separated
        // entry exactly. For example, "1,2,5" accepts "2" but rejects "12", and an entry written
        // as " 2" with a space would not match.
        if (!(ServerEnums.ALL.getValue().equals(giftPackDetailsVO.getDistrictServer()))) {
            //礼包未开放全部区服
            if (!serverIdList.contains(String.valueOf(giftPack37PO.getServerID()))) {
                //查询发放信息 礼包在此区服不存在
                giftPackUseRecord(giftPack37PO, ipAddress, BaseSuccessFailEnums.FAIL.getValue(), "礼包发货失败: 此区服下无礼包可以领取");
            }
        }
    }

}
