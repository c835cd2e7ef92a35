package com.ruoyi.foreign.domain.po.giftpack;

import lombok.Data;

/**
 * 安卓渠道角色请求发货参数
 */
@Data
public class AndroidGiftPackPO {

    /** 渠道ID */
    private int pid;

    /** 游戏ID */
    private int gid;

    /** 用户ID */
    private String uid;

    /** 区服ID */
    private String dsid;

    /** 角色ID */
    private String drid;

    /** 角色名称 */
    private String drname;

    /** 礼包编号 */
    private String uuid;

    /** 礼包内容(json,含prizeid) */
    private String prizedesc;

    /** 请求时间 */
    private int time;

    /** MD5签名 */
    private String sign;

    /** 邮件标题 */
    private String title;

    /** 邮件内容 */
    private String content;
}
