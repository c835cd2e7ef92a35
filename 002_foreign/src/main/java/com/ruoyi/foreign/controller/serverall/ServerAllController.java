/*
 * Exposes two HTTP endpoints under /serverAll, each binding request parameters into its own query
 * object and validating it. Each hands the object to the injected service and returns the
 * service's result unchanged as the response body.
 */
package com.ruoyi.foreign.controller.serverall;

import com.ruoyi.foreign.domain.po.serverall.ServerAllQuery37PO;
import com.ruoyi.foreign.domain.po.serverall.ServerAllQueryPO;
import com.ruoyi.foreign.domain.vo.serverall.ServerAllQuery37VO;
import com.ruoyi.foreign.domain.vo.serverall.ServerAllQueryVO;
import com.ruoyi.foreign.service.serverall.IServerAllService;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/serverAll")
public class ServerAllController {
    @Autowired
    private IServerAllService iServerAllService;
    /**
     * No HTTP method is set here, so any method reaches this handler. A parameter that breaks its
     * constraints ends the request before the service is called.
     */
    @RequestMapping("/query")
    public ServerAllQueryVO query(@Valid ServerAllQueryPO serverAllQueryPO){
        ServerAllQueryVO serverAllQueryVO = iServerAllService.serverAll(serverAllQueryPO);
        return serverAllQueryVO;
    }
    @RequestMapping("/overseasQuery")
    public ServerAllQuery37VO overseasQuery(@Valid ServerAllQuery37PO serverAllQuery37PO){
        ServerAllQuery37VO serverAllQuery37VO = iServerAllService.serverAll37(serverAllQuery37PO);
        return serverAllQuery37VO;
    }
}
