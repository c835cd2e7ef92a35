package com.ruoyi.foreign.domain.vo.serverall;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.util.Date;

/**
 * 刷服(发放道具)接口服务器开启实体
 */
@Data
public class ServerAllQuerySqlVO {
    /**
     * 服务器ID key
     */
    private String dsid;

    /**
     * 服务器名称
     */
    private String dsname;

    /**
     * 服务器开启时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date openServerTime;

    /**
     * 服务器状态：--0：维护，1：期待，2：流畅，3：爆满，4：预备
     */
    private Integer serverRunState;
}
