package com.ruoyi.foreign.domain.po.serverall;

import lombok.Data;

/**
 * 37海外查询所有区服参数
 */
@Data
public class ServerAllQuery37PO {

    /** 请求时间 */
    private String time;

    /** RSA签名 */
    private String sign;
}
