/*
 * Handles gift pack redemption for three kinds of caller: a plain request checked by
 * sendingGiftPackHandle and signCheck, a channel request signed with MD5 over its fields plus
 * xuYangPstKey, and an Android request whose role id must match its server id and whose order
 * number is logged so it is delivered once. Each path then hands a GiftPackPO to one of two
 * synchronized senders. A sender looks up the game server, runs mailApiSendingUseJudge, POSTs JSON
 * to that server and records the outcome. Rejections inside the senders go through
 * giftPackUseRecord, which throws CustomServiceException, so a sender returns only after a
 * delivery has been recorded.
 */
package com.ruoyi.foreign.service.impl;

import com.alibaba.fastjson.JSON;
import com.ruoyi.common.core.exception.CustomServiceException;
import com.ruoyi.common.core.utils.StringUtils;
import com.ruoyi.foreign.domain.RearAndroidGiftPackLog;
import com.ruoyi.foreign.domain.po.giftpack.AndroidGiftPackPO;
import com.ruoyi.foreign.domain.po.giftpack.GameMailApiPO;
import com.ruoyi.foreign.domain.po.giftpack.GiftPackMailPO;
import com.ruoyi.foreign.domain.po.giftpack.GiftPackPO;
import com.ruoyi.foreign.domain.po.giftpack.GiftPackXuYangPO;
import com.ruoyi.foreign.domain.po.giftpack.RearGiftPackUsePO;
import com.ruoyi.foreign.domain.vo.ServerConfigVO;
import com.ruoyi.foreign.domain.vo.giftpack.AndroidGiftPackVO;
import com.ruoyi.foreign.domain.vo.giftpack.GiftPackDetailsVO;
import com.ruoyi.foreign.domain.vo.giftpack.GiftPackMailVO;
import com.ruoyi.foreign.domain.vo.giftpack.GiftPackUseVO;
import com.ruoyi.foreign.domain.vo.giftpack.GiftPackVO;
import com.ruoyi.foreign.domain.vo.giftpack.GiftPackXuYangVO;
import com.ruoyi.foreign.enums.BaseSuccessFailEnums;
import com.ruoyi.foreign.enums.MailTypeEnums;
import com.ruoyi.foreign.enums.SendOutGoodsRequestEnums;
import com.ruoyi.foreign.enums.SendOutGoodsXuYangEnums;
import com.ruoyi.foreign.enums.SendingTypeEnums;
import com.ruoyi.foreign.enums.ServerEnums;
import com.ruoyi.foreign.mapper.giftpack.GiftPackMapper;
import com.ruoyi.foreign.mapper.giftpack.RearAndroidGiftPackLogMapper;
import com.ruoyi.foreign.mapper.sendoutgoods.SendOutGoodsMapper;
import com.ruoyi.foreign.service.IGiftPackService;
import com.ruoyi.foreign.utils.EncryptionUtils;
import com.ruoyi.foreign.utils.IPUtils;
import com.ruoyi.foreign.utils.IdWorker;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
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
import org.springframework.util.DigestUtils;
import org.springframework.web.client.RestTemplate;

/**
 * 礼包Service业务层处理
 */
@Service
public class GiftPackServiceImpl implements IGiftPackService {

    /**
     * Key placed first in the Android sign string and passed to EncryptionUtils.calSign in
     * signCheck, so both of those checks depend on it matching the caller's copy.
     */
    @Value("${loginStatus.giftPack37WY-pstKey}")
    private String giftPackPstKey;

    @Value("${loginStatus.xuYang-privateKey}")
    private String xuYangPrivateKey;

    /**
     * Appended last to the channel sign string in giftPackSignCheckXuYang.
     */
    @Value("${loginStatus.xuYang-pstKey}")
    private String xuYangPstKey;

    @Autowired
    private GiftPackMapper giftPackMapper;

    @Autowired
    private SendOutGoodsMapper sendOutGoodsMapper;

    /**
     * Android order log: roleSendOutGoods reads it to skip an order that was already delivered,
     * and writes a row only after delivery succeeds.
     */
    @Autowired
    private RearAndroidGiftPackLogMapper rearAndroidGiftPackLogMapper;

    private static final Logger log = LoggerFactory.getLogger(GiftPackServiceImpl.class);

    /**
     * 用户发起礼包请求
     *
     * @param request
     * @param giftPackPO
     * @return
     */
    @Override
    public GiftPackVO sendingGiftPack(HttpServletRequest request, GiftPackPO giftPackPO) {
        // The caller IP is taken once and passed to every check, so each use record and log line
        // names the caller.
        String ipAddress = IPUtils.getIpAddr(request);
        log.info("用户发起礼包请求: ip地址={},礼包码={},区服ID={},角色id={}",
                ipAddress, giftPackPO.getGiftPackCode(), giftPackPO.getSid(), giftPackPO.getActor_id());
        //参数必传验证
        sendingGiftPackHandle(giftPackPO, ipAddress);
        // The success reply is built before the checks but is returned only if none of them
        // throws. sendingGiftPackHandle, signCheck and questionnaireMailApiSending report failure
        // by a CustomServiceException from giftPackUseRecord, which the caller gets instead of
        // this object. Parameters are checked before the sign, so a missing sign is reported as
        // missing rather than as a mismatch.
        GiftPackVO giftPackVO = new GiftPackVO();
        giftPackVO.setCode(String.valueOf(BaseSuccessFailEnums.SUCCESS.getValue()));
        giftPackVO.setMsg(BaseSuccessFailEnums.SUCCESS.getDesc());
        giftPackVO.setMessage(BaseSuccessFailEnums.SUCCESS.getDesc());
        //签名校验
        signCheck(giftPackPO, ipAddress);
        //发送礼包问卷调查发货
        questionnaireMailApiSending(giftPackPO, ipAddress);
        return giftPackVO;
    }

    /**
     * 渠道用户发起礼包请求
     *
     * @param request
     * @param giftPackXuYangPO
     * @return
     */
    @Override
    public GiftPackXuYangVO giftPackXuYang(HttpServletRequest request, GiftPackXuYangPO giftPackXuYangPO) {
        String ipAddress = IPUtils.getIpAddr(request);
        log.info("星河用户发起礼包请求: ip地址={},礼包码={},区服ID={},角色id={}",
                ipAddress, giftPackXuYangPO.getGiftid(), giftPackXuYangPO.getSid(), giftPackXuYangPO.getRoleid());
        // Used as the reply only when a required field is missing; the other paths replace it.
        GiftPackXuYangVO giftPackXuYangVO = new GiftPackXuYangVO();
        //参数必传验证
        if (!StringUtils.isEmpty(giftPackXuYangPO.getGameid())
                && !StringUtils.isEmpty(giftPackXuYangPO.getAccount())
                && !StringUtils.isEmpty(giftPackXuYangPO.getSid())
                && !StringUtils.isEmpty(giftPackXuYangPO.getRoleid())
                && !StringUtils.isEmpty(giftPackXuYangPO.getGiftid())
                && !StringUtils.isEmpty(giftPackXuYangPO.getTime())
                && !StringUtils.isEmpty(giftPackXuYangPO.getSign())) {
            //sign校验
            giftPackXuYangVO = giftPackSignCheckXuYang(giftPackXuYangPO);
            //如果校验不通过提前给默认返回
            if (giftPackXuYangVO != null) {
                log.error("星河用户领取礼包请求失败,sign校验不通过,入参={}", giftPackXuYangPO);
                //直接返回错误
                return giftPackXuYangVO;
            }
            // A null from giftPackSignCheckXuYang means the sign matched, so a fresh success reply
            // is built; its code is numeric here, while sendingGiftPack sets a string code.
            giftPackXuYangVO = new GiftPackXuYangVO();
            giftPackXuYangVO.setCode(BaseSuccessFailEnums.SUCCESS.getValue());
            giftPackXuYangVO.setMsg(BaseSuccessFailEnums.SUCCESS.getDesc());
            //直接发货
            GiftPackPO giftPackPO = new GiftPackPO();
            giftPackPO.setGiftPackCode(giftPackXuYangPO.getGiftid());
            // sid arrives as a string; a non-numeric value throws NumberFormatException here,
            // after the sign has passed and before any delivery.
            giftPackPO.setSid(Integer.valueOf(giftPackXuYangPO.getSid()));
            giftPackPO.setActor_id(giftPackXuYangPO.getRoleid());
            // mailApiSending runs the server, gift, repeat-use, quota and server-range checks and
            // throws on any failure, so the success reply below is returned only after a delivery
            // and its record.
            mailApiSending(giftPackPO, ipAddress);
            return giftPackXuYangVO;
        }
        // Reached when any of the seven fields is null or empty; no sign check or delivery is
        // attempted.
        log.error("星河用户领取礼包请求失败,参数缺失,入参={}", giftPackXuYangPO);
        giftPackXuYangVO.setCode(-1);
        giftPackXuYangVO.setMsg("参数错误,参数缺失");
        return giftPackXuYangVO;
    }

    /**
     * sign校验
     *
     * @return
     */
    public GiftPackXuYangVO giftPackSignCheckXuYang(GiftPackXuYangPO giftPackXuYangPO) {
        //请示标签sign
        String signAfferent = giftPackXuYangPO.getSign();
        //进行md5加密
        String secretSort = giftPackXuYangPO.getGameid() + giftPackXuYangPO.getAccount() + giftPackXuYangPO.getSid() + giftPackXuYangPO.getRoleid()
                + giftPackXuYangPO.getGiftid() + giftPackXuYangPO.getTime() + xuYangPstKey;
        // The sign is MD5 over the fields joined with no separator, in the order gameid, account,
        // sid, roleid, giftid, time, then xuYangPstKey. md5DigestAsHex produces lowercase hex and
        // signMatches compares exactly, so a sign the caller sends in uppercase fails.
        String md5Key = DigestUtils.md5DigestAsHex(secretSort.getBytes(StandardCharsets.UTF_8));
        //md5加密判断
        if (!signMatches(md5Key, signAfferent)) {
            log.error("(星河)礼包领取md5校验错误, 入参={}", giftPackXuYangPO);
            //提前领取判断赋值
            GiftPackXuYangVO giftPackXuYangVO = new GiftPackXuYangVO();
            giftPackXuYangVO.setCode(SendOutGoodsXuYangEnums.SIGN_ERROR.getValue());
            giftPackXuYangVO.setMsg("签名校验失败");
            return giftPackXuYangVO;
        }
        // Null is the pass signal; giftPackXuYang tests for null rather than for a code.
        return null;
    }

    /**
     * 安卓渠道用户发起礼包请求
     *
     * @param request
     * @param androidGiftPackPO
     */
    @Override
    public AndroidGiftPackVO roleSendOutGoods(HttpServletRequest request, AndroidGiftPackPO androidGiftPackPO) {
        AndroidGiftPackVO androidGiftPackVO = new AndroidGiftPackVO();
        String ipAddress = IPUtils.getIpAddr(request);
        log.info("安卓用户发起礼包请求: ip地址={},礼包编号={},区服ID={},角色id={}",
                ipAddress, androidGiftPackPO.getUuid(), androidGiftPackPO.getDsid(), androidGiftPackPO.getDrid());
        //角色id与区服id对应拼装规则验证
        //缺少角色id或区服id时交由下方的参数判断
        if (!StringUtils.isEmpty(androidGiftPackPO.getDrid()) && !StringUtils.isEmpty(androidGiftPackPO.getDsid())) {
            // The value getSuffix returns for drid must equal dsid as an Integer, so dsid "05"
            // matches a suffix of 5 because Integer.valueOf drops the leading zero. A non-numeric
            // drid or dsid throws NumberFormatException here, before any sign check.
            LongIdGenerator idGenerator = LongIdGenerator.valueOfBitCount(0, 32, 17);
            long userRoleIdLong = Long.parseLong(androidGiftPackPO.getDrid());
            Integer serverId = idGenerator.getSuffix(userRoleIdLong);
            Integer addServerId = Integer.valueOf(androidGiftPackPO.getDsid());
            if (!addServerId.equals(serverId)) {
                log.error("安卓用户发起礼包请求失败,区服id与角色id不匹配: 入参PO={}", androidGiftPackPO);
                androidGiftPackVO.setState(10002);
                androidGiftPackVO.setMsg("参数错误,区服id与角色id不匹配");
                return androidGiftPackVO;
            }
        }
        //判断是否让领取判断
        androidGiftPackVO = androidSendingGiftPackJudge(androidGiftPackPO, ipAddress);
        // androidSendingGiftPackJudge signals a pass by returning a VO with no message; any
        // message is a rejection that already carries its state code.
        if (!StringUtils.isEmpty(androidGiftPackVO.getMsg())) {
            return androidGiftPackVO;
        }
        //此订单号的状态验证
        RearAndroidGiftPackLog rearAndroidGiftPackLog = rearAndroidGiftPackLogMapper.queryGiftPackDetails(androidGiftPackPO.getUuid());
        // Repeat protection by order number: a log row for this uuid that has a server id means
        // the goods were sent, so success is answered without a second mail. A row without a
        // server id does not count, and the order is delivered and logged again.
        if (rearAndroidGiftPackLog != null && rearAndroidGiftPackLog.getServerId() != null) {
            //已经发货
            androidGiftPackVO.setState(BaseSuccessFailEnums.SUCCESS.getValue());
            androidGiftPackVO.setMsg("该订单已发货");
        } else {
            /*需要解析json字符串*/
            Map mapTypes = JSON.parseObject(androidGiftPackPO.getPrizedesc());
            // prizedesc must be a JSON object; its prizeid becomes the gift pack code, and a body
            // without prizeid throws NullPointerException on toString.
            String giftPackCode = mapTypes.get("prizeid").toString();
            //封装礼包对象
            GiftPackPO giftPackPO = new GiftPackPO();
            giftPackPO.setGiftPackCode(giftPackCode);
            giftPackPO.setSid(Integer.valueOf(androidGiftPackPO.getDsid()));
            giftPackPO.setActor_id(androidGiftPackPO.getDrid());
            // The judge requires both to be non-empty, so the request's title and content always
            // replace the stored mail text inside mailApiSending.
            giftPackPO.setTitle(androidGiftPackPO.getTitle());
            giftPackPO.setContent(androidGiftPackPO.getContent());
            //发送礼包邮件发货
            mailApiSending(giftPackPO, ipAddress);
            //需要添加发货的订单号
            //1、拼装数据
            RearAndroidGiftPackLog rearAndroidGiftPackLogAdd = new RearAndroidGiftPackLog();
            // The log row is written only after mailApiSending returns. If delivery throws, no row
            // exists and a retry with the same uuid is delivered. The server id set here is the
            // marker that the duplicate check above looks for.
            rearAndroidGiftPackLogAdd.setServerId(androidGiftPackPO.getDsid());
            rearAndroidGiftPackLogAdd.setChannelId(String.valueOf(androidGiftPackPO.getPid()));
            rearAndroidGiftPackLogAdd.setGameWrapId(String.valueOf(androidGiftPackPO.getGid()));
            rearAndroidGiftPackLogAdd.setUserAccount(androidGiftPackPO.getUid());
            rearAndroidGiftPackLogAdd.setUserRoleId(androidGiftPackPO.getDrid());
            rearAndroidGiftPackLogAdd.setUserRoleName(androidGiftPackPO.getDrname());
            rearAndroidGiftPackLogAdd.setGiftPackNumber(androidGiftPackPO.getUuid());
            rearAndroidGiftPackLogAdd.setPrizeDesc(androidGiftPackPO.getPrizedesc());
            rearAndroidGiftPackLogAdd.setGiftPackTime(String.valueOf(androidGiftPackPO.getTime()));
            rearAndroidGiftPackLogAdd.setGiftPackSign(androidGiftPackPO.getSign());
            rearAndroidGiftPackLogAdd.setMailTitle(androidGiftPackPO.getTitle());
            rearAndroidGiftPackLogAdd.setMailContent(androidGiftPackPO.getContent());
            //添加此订单号入库
            rearAndroidGiftPackLogMapper.insertRearAndroidGiftPackLog(rearAndroidGiftPackLogAdd);
            androidGiftPackVO.setState(BaseSuccessFailEnums.SUCCESS.getValue());
            androidGiftPackVO.setMsg("通知成功");
        }
        return androidGiftPackVO;
    }

    /**
     * 安卓礼包发货判断
     *
     * @param androidGiftPackPO
     * @param ipAddress
     * @return
     */
    public AndroidGiftPackVO androidSendingGiftPackJudge(AndroidGiftPackPO androidGiftPackPO, String ipAddress) {
        // This reply object is used only for rejections; a pass returns a separate new VO.
        AndroidGiftPackVO androidGiftPackVO = new AndroidGiftPackVO();
        // pid, gid and time must be non-zero, and the eight string fields must be non-empty.
        // drname is not required, and a null drname still enters the sign string below as the text
        // "null".
        if (androidGiftPackPO.getPid() != 0
                && androidGiftPackPO.getGid() != 0
                && !StringUtils.isEmpty(androidGiftPackPO.getUid())
                && !StringUtils.isEmpty(androidGiftPackPO.getDsid())
                && !StringUtils.isEmpty(androidGiftPackPO.getDrid())
                && !StringUtils.isEmpty(androidGiftPackPO.getUuid())
                && !StringUtils.isEmpty(androidGiftPackPO.getPrizedesc())
                && androidGiftPackPO.getTime() != 0
                && !StringUtils.isEmpty(androidGiftPackPO.getSign())
                && !StringUtils.isEmpty(androidGiftPackPO.getTitle())
                && !StringUtils.isEmpty(androidGiftPackPO.getContent())) {
            /*
             * 进行md5加密
             * sign=md5(pstKey+pid+gid+dsid+drname+drid+uid+uuid+time+prizedesc) 不含任何分隔符
             */
            String montage = giftPackPstKey
                    + androidGiftPackPO.getPid() + androidGiftPackPO.getGid() + androidGiftPackPO.getDsid()
                    + androidGiftPackPO.getDrname() + androidGiftPackPO.getDrid() + androidGiftPackPO.getUid()
                    + androidGiftPackPO.getUuid() + androidGiftPackPO.getTime() + androidGiftPackPO.getPrizedesc();
            // signMatches compares exactly, so the caller must send the lowercase hex form. Title
            // and content are required fields but are not part of the sign.
            String sign = DigestUtils.md5DigestAsHex(montage.getBytes(StandardCharsets.UTF_8));
            //签名校验
            if (!signMatches(sign, androidGiftPackPO.getSign())) {
                log.error("安卓用户发起礼包请求失败 - 签名错误: ip地址={},礼包编号={},区服ID={},角色id={}",
                        ipAddress, androidGiftPackPO.getUuid(), androidGiftPackPO.getDsid(), androidGiftPackPO.getDrid());
                //签名错误
                androidGiftPackVO.setState(10006);
                androidGiftPackVO.setMsg("签名错误");
                return androidGiftPackVO;
            }
        } else {
            log.error("安卓用户发起礼包请求失败 - 缺少参数: ip地址={},礼包编号={},区服ID={},角色id={}",
                    ipAddress, androidGiftPackPO.getUuid(), androidGiftPackPO.getDsid(), androidGiftPackPO.getDrid());
            //参数缺失
            androidGiftPackVO.setState(10003);
            androidGiftPackVO.setMsg("缺少参数");
            return androidGiftPackVO;
        }
        // A new VO with no message is the pass signal that roleSendOutGoods reads.
        return new AndroidGiftPackVO();
    }

    /**
     * 礼包请求参数验证
     *
     * @param giftPackPO
     */
    public void sendingGiftPackHandle(GiftPackPO giftPackPO, String ipAddress) {
        //参数必传验证
        if (giftPackPO.getSid() == null
                || StringUtils.isEmpty(giftPackPO.getGiftPackCode())
                || StringUtils.isEmpty(giftPackPO.getActor_id())
                || giftPackPO.getSid() == 0
                || StringUtils.isEmpty(giftPackPO.getSign())) {
            //不能发货的理由
            giftPackUseRecord(giftPackPO, ipAddress, BaseSuccessFailEnums.FAIL.getValue(), "参数缺失,请检查参数");
        }
    }

    /**
     * 签名验证
     *
     * @param giftPackPO
     */
    public void signCheck(GiftPackPO giftPackPO, String ipAddress) {
        //发起标签sign
        String signAfferent = giftPackPO.getSign();
        //存入标签ParamsMap
        Map<String, Object> checkMap = new HashMap<>();
        // The sign covers only these three values, with sid put in as its Integer. How they are
        // ordered and hashed is decided by EncryptionUtils.calSign with giftPackPstKey.
        checkMap.put("giftPackCode", giftPackPO.getGiftPackCode());
        checkMap.put("sid", giftPackPO.getSid());
        checkMap.put("actor_id", giftPackPO.getActor_id());
        //加密计算sign
        String sign = EncryptionUtils.calSign(checkMap, giftPackPstKey);
        //md5加密判断
        if (!signMatches(sign, signAfferent)) {
            //不能发货的理由
            giftPackUseRecord(giftPackPO, ipAddress, BaseSuccessFailEnums.FAIL.getValue(), SendOutGoodsRequestEnums.MD5_CHECK_ERROR.getDesc());
        }
    }

    /**
     * 签名比对
     */
    private static boolean signMatches(String expected, String actual) {
        // A missing sign on either side counts as a mismatch instead of throwing.
        if (expected == null || actual == null) {
            return false;
        }
        // MessageDigest.isEqual compares the whole byte arrays rather than returning at the first
        // differing byte. Arrays of different length give false. Case matters, so "ab" and "AB" do
        // not match.
        return MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8), actual.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * 礼包使用记录
     *
     * @param giftPackPO
     */
    public void giftPackUseRecord(GiftPackPO giftPackPO, String ipAddress, Integer code, String msg) {
        // Without a gift code or sid the row cannot be filled, so this throws for any code,
        // success included, and stores nothing.
        if (giftPackPO.getGiftPackCode() == null || giftPackPO.getSid() == null) {
            log.error("发送礼包失败参数缺失,code={},msg={},入参={},调用ip={}", code, msg, giftPackPO, ipAddress);
            //不能发货的理由
            throw new CustomServiceException(msg, BaseSuccessFailEnums.FAIL.getValue().toString());
        }
        // One row per attempt: callers come here both for rejections and for deliveries, and the
        // row's state string is taken from code.
        RearGiftPackUsePO rearGiftPackUsePO = new RearGiftPackUsePO();
        rearGiftPackUsePO.setGiftPackCode(giftPackPO.getGiftPackCode());
        rearGiftPackUsePO.setServerId(String.valueOf(giftPackPO.getSid()));
        rearGiftPackUsePO.setUserPlayerId(giftPackPO.getActor_id());
        rearGiftPackUsePO.setCallerIp(ipAddress);
        rearGiftPackUsePO.setCreateBy(ipAddress);
        rearGiftPackUsePO.setCreateTime(new Date());
        rearGiftPackUsePO.setGiftPackJson(giftPackPO.getGiftPackRewardJson());
        rearGiftPackUsePO.setGiftPackUseState(String.valueOf(code));
        rearGiftPackUsePO.setErrorDescribe(msg);
        // A failure row is inserted before the throw, so the rejection is stored even though the
        // caller's flow stops. The exception carries msg and the FAIL value as text.
        if (code == BaseSuccessFailEnums.FAIL.getValue()) {
            log.error("发送礼包失败,code={},msg={},入参={},调用ip={}", code, msg, giftPackPO, ipAddress);
            giftPackMapper.insertGiftPackUse(rearGiftPackUsePO);
            //不能发货的理由
            throw new CustomServiceException(msg, BaseSuccessFailEnums.FAIL.getValue().toString());
        }
        log.info("发送礼包成功,入参={},调用ip={}", giftPackPO, ipAddress);
        // The success path returns normally after the insert, which lets the sender go on to
        // return its success text.
        giftPackMapper.insertGiftPackUse(rearGiftPackUsePO);
    }

    /**
     * 礼包发货问卷调查接口
     *
     * @param giftPackPO
     * @param ipAddress
     * @return
     * 同步执行: 领取判断与领取记录之间不能插入同一礼包的另一请求
     */
    public synchronized String questionnaireMailApiSending(GiftPackPO giftPackPO, String ipAddress) {
        //服务器信息查询
        ServerConfigVO serverConfigVO = sendOutGoodsMapper.queryServerConfig(giftPackPO.getSid());
        // The method is synchronized on the service instance, and mailApiSending shares that lock.
        // The use-list query in mailApiSendingUseJudge and the success insert at the end therefore
        // cannot interleave with another delivery in this instance. A missing server config throws
        // from giftPackUseRecord, which is what keeps getServerIp below from running on null.
        if (serverConfigVO == null) {
            //不能发货的理由
            giftPackUseRecord(giftPackPO, ipAddress, BaseSuccessFailEnums.FAIL.getValue(), SendOutGoodsRequestEnums.SERVER_ABSENT.getDesc());
        }
        //礼包信息是否存在查询
        GiftPackDetailsVO giftPackDetailsVO = giftPackMapper.queryGiftPack(giftPackPO.getGiftPackCode());
        // true turns on the check that this actor has not already used the code.
        mailApiSendingUseJudge(giftPackPO, giftPackDetailsVO, ipAddress, true);
        //封装请求接口
        String serverIp = serverConfigVO.getServerIp();
        Integer serverPort = Integer.valueOf(serverConfigVO.getServerPort());
        // The target is the game server's own HTTP endpoint, built from the stored IP and port;
        // the port must parse as an integer.
        String visitUrl = "http://" + serverIp + ":" + serverPort + "/finishQuestionnaire";
        //封装请求数据
        GiftPackMailPO giftPackMailPO = new GiftPackMailPO();
        giftPackMailPO.setServiceId(giftPackPO.getSid());
        giftPackMailPO.setPlayerId(giftPackPO.getActor_id());
        giftPackMailPO.setRewardJson(giftPackDetailsVO.getGiftPackRewardJson());
        giftPackMailPO.setTitle(giftPackDetailsVO.getGiftPackTitle());
        // The stored title and content are defaults; a non-empty title or content on the request
        // replaces them.
        if (!StringUtils.isEmpty(giftPackPO.getTitle())) {
            giftPackMailPO.setTitle(giftPackPO.getTitle());
        }
        giftPackMailPO.setContent(giftPackDetailsVO.getGiftPackContent());
        if (!StringUtils.isEmpty(giftPackPO.getContent())) {
            giftPackMailPO.setContent(giftPackPO.getContent());
        }
        GiftPackMailVO giftPackMailVO = new GiftPackMailVO();

        try {
            //请示接口数据及返回信息默写
            log.info("礼包发送邮件接口: url={},入参={}", visitUrl, giftPackMailPO);
            // A new RestTemplate is made on each call; it sends the PO as JSON and maps the JSON
            // reply onto GiftPackMailVO.
            RestTemplate restTemplate = new RestTemplate();
            HttpHeaders headers = new HttpHeaders();
            MediaType type = MediaType.parseMediaType("application/json; charset=UTF-8");
            headers.setContentType(type);
            headers.add("Accept", MediaType.APPLICATION_JSON.toString());
            HttpEntity<GiftPackMailPO> formEntity = new HttpEntity<GiftPackMailPO>(giftPackMailPO, headers);

            giftPackMailVO = restTemplate.postForObject(visitUrl, formEntity, GiftPackMailVO.class);
            log.info("礼包发送邮件接口: 出参={}", giftPackMailVO);
        } catch (Exception e) {
            // Any exception from the call ends here, including connection failures and the 4xx or
            // 5xx replies that RestTemplate raises by default. It becomes a failure record plus a
            // CustomServiceException.
            log.error("礼包发送邮件接口异常e打印: e={}", visitUrl, e);
            log.error("礼包发送邮件接口异常: url={},入参={}", visitUrl, giftPackMailPO);
            //不能发货的理由
            giftPackUseRecord(giftPackPO, ipAddress, BaseSuccessFailEnums.FAIL.getValue(), BaseSuccessFailEnums.FAIL.getDesc());
        }
        // A null body, or any code other than SUCCESS, counts as a failure even when the HTTP call
        // itself went through.
        if (giftPackMailVO == null || giftPackMailVO.getCode() != BaseSuccessFailEnums.SUCCESS.getValue()) {
            log.error("礼包发送邮件失败: url={},入参={},出参={}", visitUrl, giftPackMailPO, giftPackMailVO);
            giftPackUseRecord(giftPackPO, ipAddress, BaseSuccessFailEnums.FAIL.getValue(), BaseSuccessFailEnums.FAIL.getDesc());
        }
        //记录礼包发送成功
        giftPackPO.setGiftPackRewardJson(giftPackDetailsVO.getGiftPackRewardJson());
        // The reward JSON is copied onto the request object so that the success row records what
        // was granted.
        giftPackUseRecord(giftPackPO, ipAddress, BaseSuccessFailEnums.SUCCESS.getValue(), BaseSuccessFailEnums.SUCCESS.getDesc());
        return BaseSuccessFailEnums.SUCCESS.getDesc();
    }

    /**
     * 礼包发送奖励接口
     *
     * @param giftPackPO
     * @return
     * 同步执行: 领取判断与领取记录之间不能插入同一礼包的另一请求
     */
    public synchronized String mailApiSending(GiftPackPO giftPackPO, String ipAddress) {
        //服务器信息查询
        ServerConfigVO serverConfigVO = sendOutGoodsMapper.queryServerConfig(giftPackPO.getSid());
        // Same lock and same missing-config rule as questionnaireMailApiSending; the throw happens
        // before any mail id is built.
        if (serverConfigVO == null) {
            //不能发货的理由
            giftPackUseRecord(giftPackPO, ipAddress, BaseSuccessFailEnums.FAIL.getValue(), SendOutGoodsRequestEnums.SERVER_ABSENT.getDesc());
        }
        //后台邮件标识
        long timeStamp = System.currentTimeMillis() / 100;
        // Mail id: tenths of a second since the epoch, followed by the int value of an IdWorker
        // number, with the last three characters cut off. For example, timeStamp 12345678901 and
        // uuid 4567 give "123456789014567", which is kept as "123456789014".
        String uuid = Long.toString(IdWorker.uuidNumber().intValue());
        String merge = timeStamp + uuid;
        String mailServerId = merge.substring(0, merge.length() - 3);
        //礼包信息是否存在查询
        GiftPackDetailsVO giftPackDetailsVO = giftPackMapper.queryGiftPack(giftPackPO.getGiftPackCode());
        mailApiSendingUseJudge(giftPackPO, giftPackDetailsVO, ipAddress, true);
        //封装请求接口
        String serverIp = serverConfigVO.getServerIp();
        Integer serverPort = Integer.valueOf(serverConfigVO.getServerPort());
        // Group-mail endpoint of the game server; the questionnaire sender posts to
        // /finishQuestionnaire instead.
        String visitUrl = "http://" + serverIp + ":" + serverPort + "/sendGroupMail";
        //封装请求数据
        GameMailApiPO gameMailApiPO = new GameMailApiPO();
        // The mail is addressed by player id to a one-element list holding only actor_id; the
        // flags and the null condition JSON are sent as fixed values.
        gameMailApiPO.setCheckOnce(true);
        gameMailApiPO.setFilterAfterPostCreate(false);
        gameMailApiPO.setReceiveConditionJson(null);
        gameMailApiPO.setValidConditionJson(null);
        gameMailApiPO.setTarget(SendingTypeEnums.USER_PLAYER_ID.getType());
        gameMailApiPO.setMailBox(MailTypeEnums.ORDINARY.getDesc());
        gameMailApiPO.setStar(false);
        gameMailApiPO.setBackStageMailId(mailServerId);
        //邮件过期时间(当前时间+7天)
        Date currentDate = new Date();
        System.out.println("当前日期: " + currentDate);
        // The expiry is now plus seven calendar days, sent as epoch milliseconds. Calendar handles
        // month and year rollover.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        Date newDate = calendar.getTime();
        gameMailApiPO.setExpireTime(newDate.getTime());
        gameMailApiPO.setServiceId(giftPackPO.getSid());
        List<String> userRoleList = new ArrayList<>();
        userRoleList.add(giftPackPO.getActor_id());
        gameMailApiPO.setList(userRoleList);
        gameMailApiPO.setRewardJson(giftPackDetailsVO.getGiftPackRewardJson());
        gameMailApiPO.setTitle(giftPackDetailsVO.getGiftPackTitle());
        if (!StringUtils.isEmpty(giftPackPO.getTitle())) {
            gameMailApiPO.setTitle(giftPackPO.getTitle());
        }
        gameMailApiPO.setContent(giftPackDetailsVO.getGiftPackContent());
        if (!StringUtils.isEmpty(giftPackPO.getContent())) {
            gameMailApiPO.setContent(giftPackPO.getContent());
        }
        GiftPackMailVO giftPackMailVO = new GiftPackMailVO();

        try {
            //请示接口数据及返回信息默写
            log.info("礼包发送邮件接口: url={},入参={}", visitUrl, gameMailApiPO);
            RestTemplate restTemplate = new RestTemplate();
            HttpHeaders headers = new HttpHeaders();
            MediaType type = MediaType.parseMediaType("application/json; charset=UTF-8");
            headers.setContentType(type);
            headers.add("Accept", MediaType.APPLICATION_JSON.toString());
            HttpEntity<GameMailApiPO> formEntity = new HttpEntity<GameMailApiPO>(gameMailApiPO, headers);

            giftPackMailVO = restTemplate.postForObject(visitUrl, formEntity, GiftPackMailVO.class);
            log.info("礼包发送邮件接口: 出参={}", giftPackMailVO);
        } catch (Exception e) {
            // Call failures are recorded and thrown the same way as in
            // questionnaireMailApiSending.
            log.error("礼包发送邮件接口异常e打印: e={}", visitUrl, e);
            log.error("礼包发送邮件接口异常: url={},入参={}", visitUrl, gameMailApiPO);
            //不能发货的理由
            giftPackUseRecord(giftPackPO, ipAddress, BaseSuccessFailEnums.FAIL.getValue(), BaseSuccessFailEnums.FAIL.getDesc());
        }
        if (giftPackMailVO == null || giftPackMailVO.getCode() != BaseSuccessFailEnums.SUCCESS.getValue()) {
            log.error("礼包发送邮件失败: url={},入参={},出参={}", visitUrl, gameMailApiPO, giftPackMailVO);
            giftPackUseRecord(giftPackPO, ipAddress, BaseSuccessFailEnums.FAIL.getValue(), BaseSuccessFailEnums.FAIL.getDesc());
        }
        //记录礼包发送成功
        giftPackPO.setGiftPackRewardJson(giftPackDetailsVO.getGiftPackRewardJson());
        // Success is recorded only after the game server answers SUCCESS; a failure anywhere above
        // throws before this line.
        giftPackUseRecord(giftPackPO, ipAddress, BaseSuccessFailEnums.SUCCESS.getValue(), BaseSuccessFailEnums.SUCCESS.getDesc());
        return BaseSuccessFailEnums.SUCCESS.getDesc();
    }

    /**
     * 礼包发送奖励接口判断
     *
     * @param giftPackPO
     */
    public void mailApiSendingUseJudge(GiftPackPO giftPackPO, GiftPackDetailsVO giftPackDetailsVO, String ipAddress, Boolean judgingSwitch) {
        //礼包不为空
        if (giftPackDetailsVO == null) {
            //不能发货的理由
            giftPackUseRecord(giftPackPO, ipAddress, BaseSuccessFailEnums.FAIL.getValue(), "礼包发货失败: 此礼包不存在或已下架");
        }
        //礼包码对应
        if (giftPackDetailsVO != null && !giftPackPO.getGiftPackCode().equals(giftPackDetailsVO.getGiftPackCode())) {
            //不能发货的理由
            giftPackUseRecord(giftPackPO, ipAddress, BaseSuccessFailEnums.FAIL.getValue(), "礼包发货失败: 此礼包码输入有误");
        }
        //此用户是否领取过此礼包
        List<GiftPackUseVO> giftPackUseVOList = giftPackMapper.queryUserUseGiftPack(giftPackPO.getGiftPackCode());
        //判断有无领取是否是提前领取
        if (judgingSwitch) {
            // Checks run in order, and each failure throws through giftPackUseRecord: missing
            // gift, code mismatch by exact equals, this actor already in the use list, then the
            // quota. The actor check runs only when judgingSwitch is true, which both senders
            // pass. For the quota, applyFrequency 0 means unlimited; otherwise a list as long as
            // the limit refuses the next claim, e.g. a limit of 100 with 100 entries rejects the
            // 101st.
            for (GiftPackUseVO giftPackUseVO : giftPackUseVOList) {
                // Each use entry returned for this gift code is compared by player id, and one
                // match is enough to refuse.
                if (giftPackUseVO.getUserPlayerId().equals(giftPackPO.getActor_id())) {
                    //不能发货的理由
                    giftPackUseRecord(giftPackPO, ipAddress, BaseSuccessFailEnums.FAIL.getValue(), "礼包发货失败: 此用户领取过该礼包");
                }
            }
        }
        //判断该礼包领取次数是否已超出上限(0为不限)
        if (giftPackUseVOList != null
                && giftPackDetailsVO.getApplyFrequency() != 0
                && giftPackUseVOList.size() >= giftPackDetailsVO.getApplyFrequency()) {
            //不能发货的理由
            giftPackUseRecord(giftPackPO, ipAddress, BaseSuccessFailEnums.FAIL.getValue(), "礼包发货失败: 此礼包已经被兑换完了");
        }
        //此服务器是否可以领取此礼包
        String districtServer = giftPackDetailsVO.getDistrictServer();
        //解析区服范围 以'-'为区间分隔
        if (districtServer.contains("-") && districtServer.contains(",")) {
            //展开区间
            String serverIdString = "";
            // Each comma-separated entry is a single id or a range, wherever it stands:
            // "7,1-3,5-6" becomes "7,1,2,3,5,6".
            for (String section : districtServer.split(",")) {
                // A plain id is kept exactly as written, so "05" stays "05" and will not match sid
                // 5. A range such as "05-06" goes through Integer.valueOf and becomes "5,6".
                if (!section.contains("-")) {
                    serverIdString += section + ",";
                    continue;
                }
                //单独截取前端
                String poleHead = section.substring(0, section.indexOf("-"));
                //字符串再截
                String poleTail = section.substring(poleHead.length() + 1, section.length());
                // Ranges include both ends: "1-3" adds 1, 2 and 3. A head larger than its tail
                // adds nothing.
                for (int i = Integer.valueOf(poleHead); i < (Integer.valueOf(poleTail) + 1); i++) {
                    serverIdString += i + ",";
                }
            }
            // Drops the trailing comma left after the last id.
            districtServer = serverIdString.substring(0, serverIdString.length() - 1);
        } else if (districtServer.contains("-")) {
            //单独截取前端
            String poleHead = districtServer.substring(0, districtServer.indexOf("-"));
            //字符串再截
            String poleTail = districtServer.substring(poleHead.length() + 1, districtServer.length());
            //展开区间
            String serverIdString = "";
            // A lone range with no comma, such as "3-5", expands to "3,4,5". A reversed one such
            // as "5-3" leaves serverIdString empty, and the substring below throws
            // StringIndexOutOfBoundsException.
            for (int i = Integer.valueOf(poleHead); i < (Integer.valueOf(poleTail) + 1); i++) {
                serverIdString += i + ",";
            }
            districtServer = serverIdString.substring(0, serverIdString.length() - 1);
        }
        // Lists without "-" reach this point unchanged and are split on commas. Entries are
        // compared as exact strings, so spaces around an id prevent a match.
        List<String> serverIdList = Arrays.asList(districtServer.split(","));
        // The membership test is skipped only when districtServer equals ServerEnums.ALL's value
        // exactly; ALL mixed with other ids is treated as an ordinary list.
        if (!(ServerEnums.ALL.getValue().equals(districtServer)) && !serverIdList.contains(String.valueOf(giftPackPO.getSid()))) {
            //不能发货的理由
            giftPackUseRecord(giftPackPO, ipAddress, BaseSuccessFailEnums.FAIL.getValue(), "礼包发货失败: 此区服下无礼包可以领取");
        }
    }
}
