package com.ruoyi.foreign.domain.po.giftpack;

import lombok.Data;

/**
 * 37海外发送邮件参数
 */
@Data
public class Mail37PO {

    /** 服务器ID */
    private String serverID;

    /** 角色ID */
    private String roleID;

    /** 邮件标题 */
    private String title;

    /** 邮件内容 */
    private String content;

    /** 请求时间 */
    private String time;

    /** RSA签名 */
    private String sign;
}
