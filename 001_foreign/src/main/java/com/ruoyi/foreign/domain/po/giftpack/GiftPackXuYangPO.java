package com.ruoyi.foreign.domain.po.giftpack;

import lombok.Data;

/**
 * (旭扬)礼包请求参数
 */
@Data
public class GiftPackXuYangPO {

    /** 游戏ID */
    private String gameid;

    /** 用户账号 */
    private String account;

    /** 区服ID */
    private String sid;

    /** 角色ID */
    private String roleid;

    /** 礼包码 */
    private String giftid;

    /** 请求时间 */
    private String time;

    /** MD5签名 */
    private String sign;
}
