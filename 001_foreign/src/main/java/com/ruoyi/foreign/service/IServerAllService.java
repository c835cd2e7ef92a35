package com.ruoyi.foreign.service;

import com.ruoyi.foreign.domain.po.serverall.ServerAllQueryPO;
import com.ruoyi.foreign.domain.vo.serverall.ServerAllQueryVO;

/**
 * @description: 全服统一接口
 */
public interface IServerAllService {

    // 全服列表查询
    ServerAllQueryVO serverAll(ServerAllQueryPO serverAllQueryPO);
}
