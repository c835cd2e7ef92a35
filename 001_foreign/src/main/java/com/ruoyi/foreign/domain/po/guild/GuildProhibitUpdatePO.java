package com.ruoyi.foreign.domain.po.guild;

import lombok.Data;

/**
 * 禁止修改公告请求参数
 */
@Data
public class GuildProhibitUpdatePO {

    /** 服务器ID */
    private Long serverId;

    /** 战盟ID */
    private String asuramId;

    /** 请求时间 */
    private String time;

    /** MD5签名 */
    private String sign;
}
