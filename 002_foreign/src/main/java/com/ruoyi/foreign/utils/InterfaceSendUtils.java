/*
 * Resolves a server's HTTP address from its stored IP and port, and posts JSON payloads to remote
 * interfaces, turning the outcome into an InterfaceSendVO. serverUrlAddress reads the server's
 * config through SendOutGoods37Mapper. interfaceSend posts the supplied map to the request's visit
 * URL and sets state YES with a success message only when the returned code equals the SUCCESS
 * value. Exceptions are caught and returned as a FAIL result rather than thrown.
 */
package com.ruoyi.foreign.utils;

import com.ruoyi.common.core.exception.ServiceException;
import com.ruoyi.foreign.domain.po.InterfaceSendPO;
import com.ruoyi.foreign.domain.vo.InterfaceSendVO;
import com.ruoyi.foreign.domain.vo.ServerConfigVO;
import com.ruoyi.foreign.enums.BaseSuccessFailEnums;
import com.ruoyi.foreign.enums.BaseYesNoEnums;
import com.ruoyi.foreign.mapper.sendoutgoods.SendOutGoods37Mapper;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

/**
 * 远程接口调用封装类
 */
@Service
public class InterfaceSendUtils {

    @Autowired
    private SendOutGoods37Mapper sendOutGoods37Mapper;

    private static final Logger log = LoggerFactory.getLogger(InterfaceSendUtils.class);

    /**
     * 地址路由获取
     * http://ip:端口/后续路径地址
     *
     * @param serverId      服务器id
     * @param urlAddress 后续路径地址
     * @return 请求路径
     */
    public String serverUrlAddress(String serverId, String urlAddress) {
        //查询此对应服务器管理员维护的IP端口
        ServerConfigVO serverConfigVO = sendOutGoods37Mapper.queryServerConfig(Integer.valueOf(serverId));
        // A non-numeric or null serverId has already failed in Integer.valueOf with
        // NumberFormatException; an unknown id reaches this check.
        if (serverConfigVO == null) {
            throw new ServiceException("此服务器无ip上报信息,请联系管理员");
        }
        String serverIp = serverConfigVO.getServerIp();
        String serverPort = serverConfigVO.getServerPort();
        //请求路径
        String visitUrl = "http://" + serverIp + ":" + serverPort + "/" + urlAddress;
        // urlAddress is appended after a slash unchanged, so a leading slash in it produces a
        // double slash.
        return visitUrl;
    }

    /**
     * 接口调用
     *
     * @return InterfaceSendVO
     */
    public InterfaceSendVO interfaceSend(InterfaceSendPO interfaceSendPO) {
        //出参
        InterfaceSendVO interfaceSendVO = new InterfaceSendVO();
        //接口调用统一描述
        String logDescribe = "调用" + interfaceSendPO.getInterfaceDescribe() + "接口";
        // getPrintMap is what gets logged and getSuppliedMap is what is sent, so the two may
        // differ.
        try {
            log.info(logDescribe + ": 入参={}", interfaceSendPO.getPrintMap());
            //调用接口方
            RestTemplate restTemplate = new RestTemplate();
            // The content type declares JSON in UTF-8, so the supplied map is sent as a JSON
            // object.
            HttpHeaders headers = new HttpHeaders();
            MediaType type = MediaType.parseMediaType("application/json; charset=UTF-8");
            headers.setContentType(type);
            headers.add("Accept", MediaType.APPLICATION_JSON.toString());
            //表单请求头部
            HttpEntity<Map<String, Object>> formEntity = new HttpEntity<>(interfaceSendPO.getSuppliedMap(), headers);
            //Api出参
            interfaceSendVO = restTemplate.postForObject(interfaceSendPO.getVisitUrl(), formEntity, InterfaceSendVO.class);
            // postForObject returns null for an empty body, and this log call then fails into the
            // catch block.
            log.info(logDescribe + ": Api出参 code={},msg={}", interfaceSendVO.getCode(), interfaceSendVO.getMessage());
        } catch (Exception e) {
            //异常情况出参固定返回
            log.error(logDescribe + "异常: e异常={}", e);
            log.error(logDescribe + "异常: 入参={}", interfaceSendPO.getPrintMap());
            //响应体为空时出参为null
            if (interfaceSendVO == null) {
                interfaceSendVO = new InterfaceSendVO();
            }
            // The catch returns a FAIL code and state NO; the exception is only logged and does
            // not reach the caller.
            interfaceSendVO.setCode(BaseSuccessFailEnums.FAIL.getValue());
            interfaceSendVO.setState(BaseYesNoEnums.NO.getValue());
            interfaceSendVO.setMsg(logDescribe + "失败");
            return interfaceSendVO;
        }
        //返回成功判断
        if (interfaceSendVO != null && interfaceSendVO.getCode() == (BaseSuccessFailEnums.SUCCESS.getValue())) {
            interfaceSendVO.setState(BaseYesNoEnums.YES.getValue());
            interfaceSendVO.setMsg(logDescribe + "成功");
            return interfaceSendVO;
        }
        log.error(logDescribe + "失败: 入参={},出参={}", interfaceSendPO.getPrintMap(), interfaceSendVO);
        // A non-success reply keeps the remote code and only gets state NO and a failure message.
        interfaceSendVO.setState(BaseYesNoEnums.NO.getValue());
        interfaceSendVO.setMsg(logDescribe + "失败");
        return interfaceSendVO;
    }
}
