package com.ruoyi.foreign.domain.vo.serverall;

import lombok.Data;

/**
 * 37海外查询所有区服返回
 */
@Data
public class ServerAllQuery37VO {

    /** 结果 */
    private Integer result;

    /** 描述 */
    private String msg;

    /** 返回数据 */
    private Object data;
}
