package com.ruoyi.foreign.domain.po.guild;

import lombok.Data;

/**
 * 联盟公告还原接口参数
 */
@Data
public class GuildReductionApiPO {

    /** 联盟ID */
    private Long leagueId;

    /** 公告类型 */
    private Integer type;

    /** 服务器ID */
    private Integer serverId;

    /** 服务器IP */
    private String serverIp;

    /** 服务器端口 */
    private String serverPort;
}
