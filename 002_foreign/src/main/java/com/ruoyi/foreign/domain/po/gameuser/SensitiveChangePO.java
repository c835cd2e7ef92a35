package com.ruoyi.foreign.domain.po.gameuser;

import java.util.List;

import lombok.Data;

/**
 * 37海外敏感词变更参数
 */
@Data
public class SensitiveChangePO {

    /** 操作类型 */
    private String operation;

    /** 游戏ID */
    private String gid;

    /** 语言 */
    private String lang;

    /** 请求时间 */
    private String time;

    /** 敏感词集合 */
    private List<String> word_list;

    /** MD5签名 */
    private String sign;
}
