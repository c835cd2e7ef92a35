package com.ruoyi.foreign.domain.po.guild;

import lombok.Data;

/**
 * 联盟信息查询接口参数
 */
@Data
public class GuildQueryApiPO {

    /** 联盟ID */
    private Long leagueId;

    /** 服务器ID */
    private Integer serverId;

    /** 服务器IP */
    private String serverIp;

    /** 服务器端口 */
    private String serverPort;
}
