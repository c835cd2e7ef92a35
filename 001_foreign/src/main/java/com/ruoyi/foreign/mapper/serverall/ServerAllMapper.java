package com.ruoyi.foreign.mapper.serverall;

import com.ruoyi.foreign.domain.po.serverall.ServerAllQueryPO;
import com.ruoyi.foreign.domain.vo.serverall.ServerAllQuerySqlVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @description: 全服所有的DAO接口
 */
public interface ServerAllMapper {

    // 全服列表查询
    List<ServerAllQuerySqlVO> serverAllList(@Param("serverAllQueryPO") ServerAllQueryPO serverAllQueryPO);
}
