package com.ruoyi.foreign.domain.vo.serverall;

import lombok.Data;

/**
 * 刷服(发放道具)接口服务器开启实体
 */
@Data
public class ServerAllVO {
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
    private String start_time;

    /**
     * 服务器状态：--0：维护，1：期待，2：流畅，3：爆满，4：预备
     */
    private String statue;
}
