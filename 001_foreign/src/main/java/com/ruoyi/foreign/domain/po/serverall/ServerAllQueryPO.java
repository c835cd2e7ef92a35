package com.ruoyi.foreign.domain.po.serverall;

import lombok.Data;

/**
 * 联运商查询所有区服请求参数
 */
@Data
public class ServerAllQueryPO {

    /** 应用ID */
    private String appid;

    /** 游戏ID */
    private int gid;

    /** 请求时间 */
    private int time;

    /** 扩展参数 */
    private String ext;

    /** MD5签名 */
    private String sign;
}
