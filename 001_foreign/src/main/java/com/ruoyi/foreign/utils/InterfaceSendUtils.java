/*
 * Posts a JSON request to a remote interface and turns the reply into an InterfaceSendVO that
 * carries a yes/no state and a message. interfaceSend builds the request body from the PO's
 * supplied map and posts it to the PO's visit URL. Its logs show the PO's print map, not the
 * supplied map. The result is marked failed on an exception or on a reply code other than the
 * success value, and marked successful otherwise.
 */
package com.ruoyi.foreign.utils;

import com.ruoyi.foreign.domain.po.InterfaceSendPO;
import com.ruoyi.foreign.domain.vo.InterfaceSendVO;
import com.ruoyi.foreign.enums.BaseYesNoEnums;
import com.ruoyi.foreign.enums.ServerSuccessEnums;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service
public class InterfaceSendUtils {

    private static final Logger log = LoggerFactory.getLogger(InterfaceSendUtils.class);


    public InterfaceSendVO interfaceSend(InterfaceSendPO interfaceSendPO){

        InterfaceSendVO interfaceSendVO = new InterfaceSendVO();
        // The describe text is wrapped into a prefix that every log line and the success or
        // failure message reuse.
        String logDescribe = "调用"+interfaceSendPO.getInterfaceDescribe()+"接口";
        try {
            log.info(logDescribe+": 入参={}",interfaceSendPO.getPrintMap());
            // A new RestTemplate is built on each call, so no client state is shared between
            // calls.
            RestTemplate restTemplate=new RestTemplate();
            HttpHeaders headers = new HttpHeaders();
            MediaType type = MediaType.parseMediaType("application/json; charset=UTF-8");
            headers.setContentType(type);
            headers.add("Accept", MediaType.APPLICATION_JSON.toString());
            HttpEntity<Map<String, Object>> formEntity = new HttpEntity<Map<String, Object>>(interfaceSendPO.getSuppliedMap(), headers);
            // The response body is mapped onto InterfaceSendVO and replaces the empty instance
            // created above.
            interfaceSendVO = restTemplate.postForObject(interfaceSendPO.getVisitUrl(), formEntity, InterfaceSendVO.class);

            log.info(logDescribe+": Api出参 code={},msg={}",interfaceSendVO.getCode(),interfaceSendVO.getMessage());
        }catch (Exception e){
            log.error(logDescribe+"异常: e异常={}",e);
            log.error(logDescribe+"异常: 入参={}",interfaceSendPO.getPrintMap());
            // the remote call may have returned an empty body
            if (interfaceSendVO == null) {
                interfaceSendVO = new InterfaceSendVO();
            }
            // An exception such as a connection or parsing error gives a NO state instead of
            // reaching the caller.
            interfaceSendVO.setState(BaseYesNoEnums.NO.getValue());
            interfaceSendVO.setMsg(logDescribe+"失败");
            return interfaceSendVO;
        }

        // A reply whose code is not the success value counts as a failure even though the HTTP
        // call completed.
        if(interfaceSendVO == null || interfaceSendVO.getCode() != ServerSuccessEnums.SUCCESS.getValue()){
            log.error(logDescribe+"失败: 入参={},出参={}",interfaceSendPO.getPrintMap(),interfaceSendVO);
            interfaceSendVO.setState(BaseYesNoEnums.NO.getValue());
            interfaceSendVO.setMsg(logDescribe+"失败");
            return interfaceSendVO;
        }

        interfaceSendVO.setState(BaseYesNoEnums.YES.getValue());
        interfaceSendVO.setMsg(logDescribe+"成功");
        return interfaceSendVO;
    }

}
