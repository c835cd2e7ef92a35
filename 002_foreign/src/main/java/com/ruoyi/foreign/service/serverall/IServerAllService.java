/*
 * Declares two queries over all servers: serverAll maps a ServerAllQueryPO to a ServerAllQueryVO,
 * and serverAll37 is the fixed-IP form with its own request and result types.
 */
package com.ruoyi.foreign.service.serverall;

import com.ruoyi.foreign.domain.po.serverall.ServerAllQuery37PO;
import com.ruoyi.foreign.domain.po.serverall.ServerAllQueryPO;
import com.ruoyi.foreign.domain.vo.serverall.ServerAllQuery37VO;
import com.ruoyi.foreign.domain.vo.serverall.ServerAllQueryVO;

//全部服务器接口
public interface IServerAllService {
    ServerAllQueryVO serverAll(ServerAllQueryPO serverAllQueryPO);//全部服务器接口
    ServerAllQuery37VO serverAll37(ServerAllQuery37PO serverAllQuery37PO);//全部服务器接口固定ip
}
