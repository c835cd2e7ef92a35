package com.ruoyi.foreign.domain.po.gameuser;

import lombok.Data;

/**
 * 37海外角色时段表现参数
 */
@Data
public class RoleTimeSlotShowPO {

    /** 查询时段(yyyy-MM-dd HH) */
    private String date;

    /** 服务器ID(为空查全部) */
    private String serverID;

    /** 请求时间 */
    private String time;

    /** RSA签名 */
    private String sign;
}
