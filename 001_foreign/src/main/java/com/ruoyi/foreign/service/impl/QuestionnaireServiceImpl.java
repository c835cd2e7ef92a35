/*
 * Serves two signed questionnaire callbacks. callback verifies an MD5 sign in signCheck, fills a
 * missing wjid by matching dsid against each stored questionnaire's server list, and passes the
 * result to the gift-pack service; a bad sign aborts with an exception. questionnaireStar verifies
 * a second sign built by calSign over the JSON form of its data list and looks up the server
 * config for dsid. questionnaireStarSending then pushes each data item to that server's
 * /pushClientIcon endpoint, and failures come back in the response state instead of being thrown.
 * Both signs use one scheme: fields sorted by key ignoring case, joined as key=value with no
 * separators, a secret appended, then hex MD5.
 */
package com.ruoyi.foreign.service.impl;

import com.alibaba.fastjson.JSON;
import com.ruoyi.common.core.exception.CustomIntegerServiceException;
import com.ruoyi.common.core.utils.StringUtils;
import com.ruoyi.foreign.api.ServerRechargeApi;
import com.ruoyi.foreign.domain.RearQuestionnaire;
import com.ruoyi.foreign.domain.po.InterfaceSendPO;
import com.ruoyi.foreign.domain.po.giftpack.GiftPackPO;
import com.ruoyi.foreign.domain.po.questionnaire.QuestionnairePO;
import com.ruoyi.foreign.domain.po.questionnaire.QuestionnaireStarDataPO;
import com.ruoyi.foreign.domain.po.questionnaire.QuestionnaireStarPO;
import com.ruoyi.foreign.domain.vo.InterfaceSendVO;
import com.ruoyi.foreign.domain.vo.ServerConfigVO;
import com.ruoyi.foreign.domain.vo.questionnaire.QuestionnaireStarVO;
import com.ruoyi.foreign.domain.vo.questionnaire.QuestionnaireVO;
import com.ruoyi.foreign.enums.BaseSuccessFailEnums;
import com.ruoyi.foreign.enums.SendOutGoodsRequestEnums;
import com.ruoyi.foreign.enums.ServerSuccessEnums;
import com.ruoyi.foreign.mapper.sendoutgoods.SendOutGoodsMapper;
import com.ruoyi.foreign.service.IQuestionnaireService;
import com.ruoyi.foreign.utils.IPUtils;
import com.ruoyi.foreign.utils.InterfaceSendUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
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

@Service
public class QuestionnaireServiceImpl implements IQuestionnaireService {


    /**
     * Secret appended to the sorted field string in signCheck.
     */
    @Value("${loginStatus.ordinary-pstKey}")
    private String ordinaryPstKey;

    @Autowired
    private ServerRechargeApi serverRechargeApi;

    /**
     * Provides both the stored questionnaire list for wjid resolution and the server config lookup
     * by server id.
     */
    @Autowired
    private SendOutGoodsMapper sendOutGoodsMapper;

    /**
     * Receives the resolved questionnaire key, server id and role id in callback.
     */
    @Autowired
    private GiftPackServiceImpl giftPackServiceImpl;

    @Autowired
    private InterfaceSendUtils interfaceSendUtils;


    private static final Logger log = LoggerFactory.getLogger(QuestionnaireServiceImpl.class);




    @Override
    public QuestionnaireVO callback(HttpServletRequest request, QuestionnairePO questionnairePO) {

        QuestionnaireVO questionnaireVO = new QuestionnaireVO();

        //获取用户ip地址
        String ipAddress = IPUtils.getIpAddr(request);

        log.info("三七发起问卷回调: ipAddress={},配置ID={}",ipAddress,questionnairePO.getWjid());

        //MD5校验
        signCheck(questionnairePO);

        // The sign was already checked over wjid as received, so an empty wjid is signed empty
        // before this lookup fills it. The first questionnaire whose expanded server list contains
        // dsid supplies the key; if none matches, wjid stays empty.
        if (StringUtils.isEmpty(questionnairePO.getWjid())){
            List<RearQuestionnaire> rearQuestionnaireList = sendOutGoodsMapper.queryAllQuestionnaire();
            for (RearQuestionnaire rearQuestionnaire : rearQuestionnaireList) {
                String districtServer = rearQuestionnaire.getDistrictServer();
                List<String> serverIdList;
                // Mixed form, e.g. "1-3,7" expands to "1,2,3,7"; every range includes both ends.
                if (districtServer.contains("-") && districtServer.contains(",")){
                    //既有-又有逗号: 逐段展开,每段为单个id或一个区间
                    String serverIdString = "";
                    for (String section : districtServer.split(",")){
                        if (!section.contains("-")){
                            // Single ids are copied with a trailing comma, and the last comma is
                            // cut after the loop.
                            serverIdString = serverIdString + section + ",";
                            continue;
                        }
                        // Splits at the first dash, so "10-12" gives head "10" and tail "12", and
                        // the loop emits 10, 11, 12.
                        String poleHead = section.substring(0,section.indexOf("-"));
                        String poleTail = section.substring(poleHead.length() + 1,section.length());
                        for (int i = Integer.valueOf(poleHead); i < Integer.valueOf(poleTail) + 1 ;i ++){
                            serverIdString = serverIdString + i + ",";
                        }
                    }
                    districtServer = serverIdString.substring(0,serverIdString.length()-1);
                }else if (districtServer.contains("-")){
                    //只有-
                    String poleHead = districtServer.substring(0,districtServer.indexOf("-"));
                    // Range-only form, e.g. "5-8" becomes "5,6,7,8"; a value with neither a dash
                    // nor a comma falls through as one id.
                    String poleTail = districtServer.substring(poleHead.length() + 1,districtServer.length());
                    String serverIdString = "";
                    for (int i = Integer.valueOf(poleHead); i < Integer.valueOf(poleTail) + 1 ;i ++){
                        serverIdString = serverIdString + i + ",";
                    }
                    districtServer = serverIdString.substring(0,serverIdString.length()-1);
                }
                // Matching is by exact string, so "07" does not match "7" and surrounding spaces
                // prevent a match.
                serverIdList = Arrays.asList(districtServer.split(","));
                if (serverIdList.contains(questionnairePO.getDsid())){
                    questionnairePO.setWjid(rearQuestionnaire.getQuestionnaireKey());
                    break;
                }
            }
        }

        GiftPackPO giftPackPO = new GiftPackPO();
        giftPackPO.setGiftPackCode(questionnairePO.getWjid());
        // dsid must parse as an int or Integer.valueOf throws NumberFormatException.
        giftPackPO.setSid(Integer.valueOf(questionnairePO.getDsid()));
        giftPackPO.setActor_id(questionnairePO.getDrid());
        giftPackServiceImpl.questionnaireMailApiSending(giftPackPO,ipAddress);

        // Success is reported whenever questionnaireMailApiSending returns without throwing.
        questionnaireVO.setState(Integer.valueOf(SendOutGoodsRequestEnums.SUCCESS_SEND_OUT_GOODS.getValue()));
        questionnaireVO.setMsg(BaseSuccessFailEnums.SUCCESS.getDesc());
        return questionnaireVO;
    }

    //MD5校验
    public void signCheck(QuestionnairePO questionnairePO){
        // Sorted ignoring case, the seven keys run dsid, drid, gid, pid, time, uid, wjid, giving
        // e.g. "dsid=5drid=9gid=1pid=2time=100uid=3wjid=abc" plus the key. A null field is
        // appended as "null".
        String signAfferent = questionnairePO.getSign();
        String secretSort = "";
        Map<String, Object> checkMap = new HashMap<>();
        checkMap.put("wjid", questionnairePO.getWjid());
        checkMap.put("pid", questionnairePO.getPid());
        checkMap.put("gid", questionnairePO.getGid());
        checkMap.put("uid", questionnairePO.getUid());
        checkMap.put("dsid", questionnairePO.getDsid());
        checkMap.put("drid", questionnairePO.getDrid());
        checkMap.put("time", questionnairePO.getTime());
        List<Map.Entry<String, Object>> infoIds = new ArrayList<>(checkMap.entrySet());

        infoIds.sort((o1, o2) -> (o1.getKey()).compareToIgnoreCase(o2.getKey()));
        //生成签名（先排序后生成字符串后MD5）
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> infoId : infoIds) {
            sb.append(infoId.getKey());
            sb.append("=");
            sb.append(infoId.getValue());
        }
        secretSort = sb + ordinaryPstKey;
        // md5DigestAsHex yields lowercase hex, so an uppercase incoming sign does not match.
        String md5Key = DigestUtils.md5DigestAsHex(secretSort.getBytes(StandardCharsets.UTF_8));
        if (!signMatches(signAfferent, md5Key)) {
            log.error("三七发起问卷回调校验错误, 入参={}",questionnairePO);
            // Throwing here stops callback before the wjid lookup and the gift-pack call.
            throw new CustomIntegerServiceException(SendOutGoodsRequestEnums.MD5_CHECK_ERROR.getDesc(),BaseSuccessFailEnums.FAIL.getValue());
        }
    }

    /**
     * CP弹窗-问卷星
     * @param request                   ip
     * @param questionnaireStarPO       入参
     * @return QuestionnaireStarVO      出参
     */
    @Override
    public QuestionnaireStarVO questionnaireStar(HttpServletRequest request, QuestionnaireStarPO questionnaireStarPO) {

        //获取用户ip地址
        String ipAddress = IPUtils.getIpAddr(request);

        log.info("三七发起CP弹窗-问卷星: ipAddress={},角色id={}",ipAddress,questionnaireStarPO.getDrid());

        QuestionnaireStarVO questionnaireStarVO = new QuestionnaireStarVO();

        //校验md5
        String jsonString =JSON.toJSONString(questionnaireStarPO.getData()); //list集合转json
        String jsonStringEscape = jsonString.replaceAll("/", "\\\\/");
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("data",jsonStringEscape);
        // Numeric fields go through String.valueOf, so a null one is signed as "null".
        dataMap.put("time",String.valueOf(questionnaireStarPO.getTime()));
        dataMap.put("uid",String.valueOf(questionnaireStarPO.getUid()));
        dataMap.put("pid",String.valueOf(questionnaireStarPO.getPid()));
        dataMap.put("gid",String.valueOf(questionnaireStarPO.getGid()));
        dataMap.put("dsid",questionnaireStarPO.getDsid());
        dataMap.put("dsname",questionnaireStarPO.getDsname());
        dataMap.put("drid",questionnaireStarPO.getDrid());
        dataMap.put("drname",questionnaireStarPO.getDrname());
        String sign = calSign(dataMap,"YOUR_SIGN_SECRET_KEY");
        // Unlike signCheck, a mismatch here returns a FAIL response instead of throwing.
        if (!signMatches(questionnaireStarPO.getSign(), sign)){
            log.error("CP弹窗-问卷星md5校验错误, 入参={}",questionnaireStarPO);
            questionnaireStarVO.setState(BaseSuccessFailEnums.FAIL.getValue());
            questionnaireStarVO.setMsg("签名失败");
            return questionnaireStarVO;
        }

        //根据服务器id查询服务器ip
        ServerConfigVO serverConfigVO = sendOutGoodsMapper.queryServerConfig(Integer.valueOf(questionnaireStarPO.getDsid()));

        //判断服务器id是否存在
        if (serverConfigVO == null){
            log.error("CP弹窗-问卷星接口服务器ID不存在, 入参={}",questionnaireStarPO);
            questionnaireStarVO.setState(BaseSuccessFailEnums.FAIL.getValue());
            questionnaireStarVO.setMsg("服务器id不存在,服务器id:" + questionnaireStarPO.getDsid());
            return questionnaireStarVO;
        }

        //调用服务器接口
        Boolean state = questionnaireStarSending(serverConfigVO,questionnaireStarPO);
        // false covers both an empty data list and any failed push.
        if (!state){
            log.error("CP弹窗-问卷星调用服务端失败, 入参={}",questionnaireStarPO);
            questionnaireStarVO.setState(BaseSuccessFailEnums.FAIL.getValue());
            questionnaireStarVO.setMsg("调用失败");
            return questionnaireStarVO;
        }
        questionnaireStarVO.setState(BaseSuccessFailEnums.SUCCESS.getValue());
        questionnaireStarVO.setMsg("成功");
        return questionnaireStarVO;
    };

    public Boolean questionnaireStarSending(ServerConfigVO serverConfigVO,QuestionnaireStarPO questionnaireStarPO){
        //发起接口请求
        Boolean state = false;
        // Target is built from the stored server ip and port over plain HTTP.
        String visitUrl = "http://" + serverConfigVO.getServerIp() + ":" + serverConfigVO.getServerPort() + "/pushClientIcon";
        // One request object serves all items; its supplied and print maps are replaced before
        // each send, so every call carries only the current item.
        InterfaceSendPO interfaceSendPO = new InterfaceSendPO();
        interfaceSendPO.setVisitUrl(visitUrl);
        interfaceSendPO.setInterfaceDescribe("CP弹窗-问卷星");
        List<QuestionnaireStarDataPO> data = questionnaireStarPO.getData();
        //每一项都推送成功才算成功
        state = !data.isEmpty();
        for (QuestionnaireStarDataPO questionnaireStarDataPO : data) {
            //请求字段
            Map<String, Object> suppliedMap = new HashMap<>();
            suppliedMap.put("serviceId",questionnaireStarPO.getDsid());
            suppliedMap.put("playerId",questionnaireStarPO.getDrid());
            suppliedMap.put("type",questionnaireStarDataPO.getType());
            suppliedMap.put("button_id",questionnaireStarDataPO.getButton_id());
            suppliedMap.put("url",questionnaireStarDataPO.getUrl());
            suppliedMap.put("red",questionnaireStarDataPO.getRed());
            suppliedMap.put("end_time",questionnaireStarDataPO.getEnd_time());
            interfaceSendPO.setSuppliedMap(suppliedMap);
            Map<String, Object> printMap = new HashMap<>();
            printMap.put("serviceId",questionnaireStarPO.getDsid());
            printMap.put("playerId",questionnaireStarPO.getDrid());
            printMap.put("type",questionnaireStarDataPO.getType());
            printMap.put("button_id",questionnaireStarDataPO.getButton_id());
            printMap.put("url",questionnaireStarDataPO.getUrl());
            printMap.put("red",questionnaireStarDataPO.getRed());
            printMap.put("end_time",questionnaireStarDataPO.getEnd_time());
            interfaceSendPO.setPrintMap(printMap);
            // One call per data item, so three items mean three requests.
            InterfaceSendVO interfaceSendVO = interfaceSendUtils.interfaceSend(interfaceSendPO);
            if (interfaceSendVO.getCode() != ServerSuccessEnums.SUCCESS.getValue()){
                state = false;
            }
        }
        return state;
    }

    private static boolean signMatches(String received, String expected) {
        // MessageDigest.isEqual compares the byte contents; both arguments must be non-null since
        // getBytes is called on each.
        return MessageDigest.isEqual(received.getBytes(StandardCharsets.UTF_8), expected.getBytes(StandardCharsets.UTF_8));
    }

    //生成签名
    public static String calSign(Map<String, String> map, String secretKey) {
        // Same scheme as signCheck with a caller-given map and key: {"b"="2","A"="1"} with key "k"
        // hashes the string "A=1b=2k".
        String secretSort = "";
        List<Map.Entry<String, String>> infoIds = new ArrayList<>(map.entrySet());

        // Keys that differ only in case compare equal, and because List.sort is stable their order
        // then follows the HashMap's iteration.
        infoIds.sort((o1, o2) -> (o1.getKey()).compareToIgnoreCase(o2.getKey()));
        //生成签名（先排序后生成字符串后MD5）
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> infoId : infoIds) {
            sb.append(infoId.getKey());
            sb.append("=");
            sb.append(infoId.getValue());
        }
        secretSort = sb + secretKey;
        String md5Key = DigestUtils.md5DigestAsHex(secretSort.getBytes(StandardCharsets.UTF_8));
        return md5Key;
    }
}
