package com.ruoyi.foreign.domain.po.guild;

import lombok.Data;

/**
 * 公告还原请求参数
 */
@Data
public class GuildReductionPO {

    /** 服务器ID */
    private Long serverId;

    /** 战盟ID */
    private String asuramId;

    /** 请求时间 */
    private String time;

    /** MD5签名 */
    private String sign;
}
