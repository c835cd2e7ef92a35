/*
 * Serves one endpoint, /serverAll/query, which binds request parameters onto a validated
 * ServerAllQueryPO and returns whatever IServerAllService.serverAll produces. Unlike the other
 * controllers here, it has no @Log and does not pass on the request.
 */
package com.ruoyi.foreign.controller;

import com.ruoyi.foreign.domain.po.serverall.ServerAllQueryPO;
import com.ruoyi.foreign.domain.vo.serverall.ServerAllQueryVO;
import com.ruoyi.foreign.service.IServerAllService;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @描述 查询
 */
@RestController
@RequestMapping("/serverAll")
public class ServerAllController {

    @Autowired
    private IServerAllService iServerAllService;
    /**
     * @描述 全服查询
     **/
    @RequestMapping("/query")
    public ServerAllQueryVO query(@Valid ServerAllQueryPO serverAllQueryPO){
        // Any HTTP method is accepted, and invalid input raises BindException before this call.
        ServerAllQueryVO serverAllQueryVO = iServerAllService.serverAll(serverAllQueryPO);
        return  serverAllQueryVO;

    }

}
