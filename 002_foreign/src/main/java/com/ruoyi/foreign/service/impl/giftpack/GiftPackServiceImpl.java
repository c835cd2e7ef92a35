/*
 * Handles a request to redeem a gift pack code for one player on one game server, and records the
 * outcome. sendingGiftPack runs three stages in order: a required-field check, a signature check,
 * then mailApiSending, which validates the pack and posts a reward mail to the game server. Every
 * failure goes through giftPackUseRecord, which throws CustomServiceException. So the first
 * failing check stops the request, and no later stage runs. The response object is returned only
 * when no stage threw, and a success record is written only after the game server accepts the
 * mail.
 */
package com.ruoyi.foreign.service.impl.giftpack;

import com.ruoyi.common.core.exception.CustomServiceException;
import com.ruoyi.common.core.utils.StringUtils;
import com.ruoyi.foreign.domain.po.giftpack.GiftPackMailPO;
import com.ruoyi.foreign.domain.po.giftpack.GiftPackPO;
import com.ruoyi.foreign.domain.po.giftpack.RearGiftPackUsePO;
import com.ruoyi.foreign.domain.vo.ServerConfigVO;
import com.ruoyi.foreign.domain.vo.giftpack.GiftPackDetailsVO;
import com.ruoyi.foreign.domain.vo.giftpack.GiftPackMailVO;
import com.ruoyi.foreign.domain.vo.giftpack.GiftPackUseVO;
import com.ruoyi.foreign.domain.vo.giftpack.GiftPackVO;
import com.ruoyi.foreign.enums.SendOutGoodsRequestEnums;
import com.ruoyi.foreign.enums.ServerEnums;
import com.ruoyi.foreign.mapper.giftpack.GiftPackMapper;
import com.ruoyi.foreign.mapper.sendoutgoods.SendOutGoodsMapper;
import com.ruoyi.foreign.service.giftpack.IGiftPackService;
import com.ruoyi.foreign.utils.EncryptionUtils;
import com.ruoyi.foreign.utils.IPUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

import static com.ruoyi.foreign.enums.BaseSuccessFailEnums.FAIL;
import static com.ruoyi.foreign.enums.BaseSuccessFailEnums.SUCCESS;

/**
 * 发送礼包实现类
 *
 */
@Service
public class GiftPackServiceImpl implements IGiftPackService {
    /**
     * Secret key read from configuration. signCheck passes it to EncryptionUtils.calSign together
     * with the request fields.
     */
    @Value("${loginStatus.giftPack37WY-pstKey}")
    private String giftPackPstKey;

    /**
     * Reads gift pack details and prior use records for a code, and inserts one use record per
     * outcome.
     */
    @Autowired
    private GiftPackMapper giftPackMapper;

    /**
     * Supplies the game server's address and port, looked up by the request's sid.
     */
    @Autowired
    private SendOutGoodsMapper sendOutGoodsMapper;

    private static final Logger log = LoggerFactory.getLogger(GiftPackServiceImpl.class);

    @Override
    public GiftPackVO sendingGiftPack(HttpServletRequest request, GiftPackPO giftPackPO){
        // The resolved client IP is logged and stored as both caller IP and creator in every use
        // record.
        String ipAddress = IPUtils.getIpAddr(request);
        log.info("用户发起礼包请求: ip地址={},礼包码={},区服ID={},角色id={}", ipAddress, giftPackPO.getGiftPackCode(), giftPackPO.getSid(),
                giftPackPO.getActor_id());
        //1.参数校验
        sendingGiftPackHandle(giftPackPO, ipAddress);
        // The response is built as a success before any check runs. Callers only receive it if no
        // later stage throws, so they see failures only as the exception.
        GiftPackVO giftPackVO = new GiftPackVO();
        giftPackVO.setCode(String.valueOf(SUCCESS.getValue()));
        giftPackVO.setMsg(SUCCESS.getDesc());
        giftPackVO.setMessage(SUCCESS.getDesc());

        //2.签名校验
        signCheck(giftPackPO, ipAddress);

        //3.发礼包
        mailApiSending(giftPackPO, ipAddress);

        return giftPackVO;
    }


    /**
     * 校验必传参数是否为空
     *
     * @param giftPackPO 参数体
     * @param ipAddress  ip地址
     */
    public void sendingGiftPackHandle(GiftPackPO giftPackPO, String ipAddress){
        // A sid of 0 counts as missing, the same as null. If the code and sid are present, a
        // failure here inserts a record before throwing; if either is null, it throws without one.
        if (giftPackPO.getSid() == null || StringUtils.isEmpty(giftPackPO.getGiftPackCode()) || StringUtils.isEmpty(giftPackPO.getActor_id()) || giftPackPO.getSid() == 0 || StringUtils.isEmpty(giftPackPO.getSign())) {
            giftPackUseRecord(giftPackPO, ipAddress, FAIL.getValue(), "参数缺失,请检查参数");
        }
    }

    /**
     * 签名校验
     *
     * @param giftPackPO 参数体
     * @param ipAddress  ip地址
     */
    public void signCheck(GiftPackPO giftPackPO, String ipAddress){
        // The sign cannot be empty here, because sendingGiftPackHandle has already rejected an
        // empty sign.
        String signAfferent = giftPackPO.getSign();
        Map<String, Object> checkMap = new HashMap<>();
        checkMap.put("giftPackCode", giftPackPO.getGiftPackCode());
        checkMap.put("sid", giftPackPO.getSid());
        checkMap.put("actor_id", giftPackPO.getActor_id());
        // The expected signature is computed from exactly giftPackCode, sid and actor_id plus the
        // configured key. Title and content are not covered by it.
        String sign = EncryptionUtils.calSign(checkMap, giftPackPstKey);
        if (!signAfferent.equals(sign)) {
            giftPackUseRecord(giftPackPO, ipAddress, FAIL.getValue(), SendOutGoodsRequestEnums.MD5_CHECK_ERROR.getDesc());
        }
    }

    /**
     * 礼包使用记录
     *
     * @param giftPackPO 参数体
     * @param ipAddress  ip地址
     * @param code       成功或失败
     * @param msg        说明信息
     */
    public void giftPackUseRecord(GiftPackPO giftPackPO, String ipAddress, Integer code, String msg){
        // A use record needs both a code and a server id. Without them the method throws
        // immediately and writes nothing.
        if (giftPackPO.getGiftPackCode() == null || giftPackPO.getSid() == null) {
            log.error("发送礼包失败参数缺失,code={},msg={},入参={},调用ip={}", code, msg, giftPackPO, ipAddress);
            throw new CustomServiceException(msg, FAIL.getValue().toString());
        }
        RearGiftPackUsePO rearGiftPackUsePO = new RearGiftPackUsePO();
        rearGiftPackUsePO.setGiftPackCode(giftPackPO.getGiftPackCode());
        rearGiftPackUsePO.setServerId(String.valueOf(giftPackPO.getSid()));
        rearGiftPackUsePO.setUserPlayerId(giftPackPO.getActor_id());
        rearGiftPackUsePO.setCallerIp(ipAddress);
        rearGiftPackUsePO.setCreateBy(ipAddress);
        rearGiftPackUsePO.setCreateTime(new Date());
        rearGiftPackUsePO.setGiftPackUseState(String.valueOf(code));
        rearGiftPackUsePO.setErrorDescribe(msg);
        // On failure the record is inserted first and then the exception is thrown. Each failing
        // check therefore leaves one record and ends the request.
        if (code == FAIL.getValue()) {
            log.error("发送礼包失败,code={},msg={},入参={},调用ip={}", code, msg, giftPackPO, ipAddress);
            giftPackMapper.insertGiftPackUse(rearGiftPackUsePO);
            throw new CustomServiceException(msg, FAIL.getValue().toString());
        }
        log.info("发送礼包成功,入参={},调用ip={}", giftPackPO, ipAddress);
        giftPackMapper.insertGiftPackUse(rearGiftPackUsePO);
    }

    /**
     * 发邮件接口
     *
     * @param giftPackPO 参数体
     * @return 成功说明
     * 同步执行: 领取判断与领取记录之间不能插入同一礼包的另一请求
     */
    public synchronized String mailApiSending(GiftPackPO giftPackPO, String ipAddress){
        // If no config is found, giftPackUseRecord throws, so the serverConfigVO dereferences
        // below only run with a non-null value.
        ServerConfigVO serverConfigVO = sendOutGoodsMapper.queryServerConfig(giftPackPO.getSid());
        if (serverConfigVO == null) {
            giftPackUseRecord(giftPackPO, ipAddress, FAIL.getValue(), SendOutGoodsRequestEnums.SERVER_ABSENT.getDesc());
        }

        //查寻礼包信息
        GiftPackDetailsVO giftPackDetailsVO = giftPackMapper.queryGiftPack(giftPackPO.getGiftPackCode());

        // 使用情况判断
        mailApiSendingUseJudge(giftPackPO, giftPackDetailsVO, ipAddress);

        //获取游戏服ip和端口去发邮件
        String serverIp = serverConfigVO.getServerIp();
        // The port is stored as a string. A non-numeric value throws NumberFormatException here,
        // outside the try block, and no use record is written.
        Integer serverPort = Integer.valueOf(serverConfigVO.getServerPort());
        String visitUrl = "http://" + serverIp + ":" + serverPort + "/finishQuestionnaire";
        GiftPackMailPO giftPackMailPO = new GiftPackMailPO();
        giftPackMailPO.setServiceId(giftPackPO.getSid());
        giftPackMailPO.setPlayerId(giftPackPO.getActor_id());
        giftPackMailPO.setRewardJson(giftPackDetailsVO.getGiftPackRewardJson());
        giftPackMailPO.setTitle(giftPackDetailsVO.getGiftPackTitle());
        // A non-empty title or content in the request replaces the pack's stored title or content.
        // The reward JSON always comes from the stored pack.
        if (!StringUtils.isEmpty(giftPackPO.getTitle())) {
            giftPackMailPO.setTitle(giftPackPO.getTitle());
        }
        giftPackMailPO.setContent(giftPackDetailsVO.getGiftPackContent());
        if (!StringUtils.isEmpty(giftPackPO.getContent())) {
            giftPackMailPO.setContent(giftPackPO.getContent());
        }

        GiftPackMailVO giftPackMailVO = new GiftPackMailVO();
        try {
            log.info("礼包发送邮件接口: url={},入参={}", visitUrl, giftPackMailPO);
            // 实例化RestTemplate
            RestTemplate restTemplate = new RestTemplate();
            // 参数setting
            HttpHeaders headers = new HttpHeaders();
            MediaType type = MediaType.parseMediaType("application/json; charset=UTF-8");
            headers.setContentType(type);
            headers.add("Accept", MediaType.APPLICATION_JSON.toString());
            // params，并将请求信息放入到HttpEntity<T> ，其中T是请求信息的类型
            HttpEntity<GiftPackMailPO> formEntity = new HttpEntity<>(giftPackMailPO, headers);
            // RestTemplate sends the mail object as the JSON body and parses the reply into
            // GiftPackMailVO. With an empty reply body the result can be null.
            giftPackMailVO = restTemplate.postForObject(visitUrl, formEntity, GiftPackMailVO.class);
            log.info("礼包发送邮件接口: 出参={}", giftPackMailVO);
        } catch (Exception e) {
            log.error("礼包发送邮件接口异常e打印: e={}", visitUrl, e);
            log.error("礼包发送邮件接口异常: url={},入参={}", visitUrl, giftPackMailPO);
            // This call throws, so after an exception execution never reaches the response check
            // below.
            giftPackUseRecord(giftPackPO, ipAddress, FAIL.getValue(), FAIL.getDesc());
        }

        // Both a null reply and a reply whose code differs from SUCCESS are recorded as failures
        // and throw.
        if (giftPackMailVO == null || giftPackMailVO.getCode() != SUCCESS.getValue()) {
            log.error("礼包发送邮件失败: url={},入参={},出参={}", visitUrl, giftPackMailPO, giftPackMailVO);
            giftPackUseRecord(giftPackPO, ipAddress, FAIL.getValue(), FAIL.getDesc());
        }
        giftPackPO.setGiftPackRewardJson(giftPackDetailsVO.getGiftPackRewardJson());
        // The success record is written only after the game server has accepted the mail. A
        // failure at any earlier point leaves only a failure record.
        giftPackUseRecord(giftPackPO, ipAddress, SUCCESS.getValue(), SUCCESS.getDesc());
        return SUCCESS.getDesc();
    }

    /**
     * Each check calls giftPackUseRecord on failure, which throws. The existence check must come
     * first, because the later checks dereference giftPackDetailsVO without a null test.
     */
    public void mailApiSendingUseJudge(GiftPackPO giftPackPO, GiftPackDetailsVO giftPackDetailsVO, String ipAddress){
        //礼包下架或是不存在
        if (giftPackDetailsVO == null) {
            giftPackUseRecord(giftPackPO, ipAddress, FAIL.getValue(), "礼包发货失败: 此礼包不存在或已下架");
        }
        //1.礼包码输入有误
        if (giftPackDetailsVO != null && !giftPackPO.getGiftPackCode().equals(giftPackDetailsVO.getGiftPackCode())) {
            giftPackUseRecord(giftPackPO, ipAddress, FAIL.getValue(), "礼包发货失败: 此礼包码输入有误");
        }
        // 查询这个礼包码的使用情况
        List<GiftPackUseVO> giftPackUseVOList = giftPackMapper.queryUserUseGiftPack(giftPackPO.getGiftPackCode());
        //2.此用户领取过该礼包
        for (GiftPackUseVO giftPackUseVO : giftPackUseVOList) {
            // The first prior use by the same player throws, so the rest of the list is not
            // scanned.
            if (giftPackUseVO.getUserPlayerId().equals(giftPackPO.getActor_id())) {
                giftPackUseRecord(giftPackPO, ipAddress, FAIL.getValue(), "礼包发货失败: 此用户领取过该礼包");
            }
        }
        //3.此礼包码已经被兑换完了
        if (giftPackUseVOList != null && giftPackDetailsVO.getApplyFrequency() != 0) {
            if (giftPackUseVOList.size() >= giftPackDetailsVO.getApplyFrequency()) {
                giftPackUseRecord(giftPackPO, ipAddress, FAIL.getValue(), "礼包发货失败: 此礼包已经被兑换完了");
            }
        }
        //4.此区服下无礼包可以领取
        List<String> serverIdList = Arrays.asList(giftPackDetailsVO.getDistrictServer().split(","));
        // districtServer is either the ALL value or a comma-separated list of server ids. For
        // example, with "1,2,5", sid 5 passes and sid 3 is rejected. Ids are matched as exact
        // strings, so a space after a comma prevents a match.
        if (!ServerEnums.ALL.getValue().equals(giftPackDetailsVO.getDistrictServer()) && !serverIdList.contains(String.valueOf(giftPackPO.getSid()))) {
            giftPackUseRecord(giftPackPO, ipAddress, FAIL.getValue(), "礼包发货失败: 此区服下无礼包可以领取");
        }
    }


}
