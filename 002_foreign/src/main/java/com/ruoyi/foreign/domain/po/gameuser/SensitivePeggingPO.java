package com.ruoyi.foreign.domain.po.gameuser;

import lombok.Data;

/**
 * 37海外敏感词反查参数
 */
@Data
public class SensitivePeggingPO {

    /** 游戏ID */
    private String gid;

    /** 请求时间 */
    private String time;

    /** MD5签名 */
    private String sign;
}
