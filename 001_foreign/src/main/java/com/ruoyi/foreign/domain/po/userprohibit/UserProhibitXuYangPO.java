package com.ruoyi.foreign.domain.po.userprohibit;

import lombok.Data;

/**
 * (旭扬)用户封禁请求参数
 */
@Data
public class UserProhibitXuYangPO {

    /** 游戏ID */
    private String gameid;

    /** 区服ID */
    private String sid;

    /** 角色ID */
    private String roleid;

    /** 操作类型(UserProhibitTypeEnums) */
    private Integer type;

    /** 请求时间 */
    private String time;

    /** MD5签名 */
    private String sign;
}
