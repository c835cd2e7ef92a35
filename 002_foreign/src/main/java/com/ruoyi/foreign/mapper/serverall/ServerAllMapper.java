/*
 * Reads server listings: one filtered by a ServerAllQueryPO bound under its @Param name, and one
 * unfiltered query returning ServerAllQuerySql37VO rows.
 */
package com.ruoyi.foreign.mapper.serverall;

import com.ruoyi.foreign.domain.po.serverall.ServerAllQueryPO;
import com.ruoyi.foreign.domain.vo.serverall.ServerAllQuerySql37VO;
import com.ruoyi.foreign.domain.vo.serverall.ServerAllQuerySqlVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Both methods return an empty list rather than null when no rows match, as MyBatis does for list
 * results.
 */
public interface ServerAllMapper {

    /**
     * 服务器数据列表查询
     *
     * @param serverAllQueryPO
     * @return
     */
    public List<ServerAllQuerySqlVO> serverAllList(@Param("serverAllQueryPO") ServerAllQueryPO serverAllQueryPO);

    /**
     * 服务器数据列表查询(37运营)
     *
     * @return
     */
    public List<ServerAllQuerySql37VO> serverAll37List();

}
