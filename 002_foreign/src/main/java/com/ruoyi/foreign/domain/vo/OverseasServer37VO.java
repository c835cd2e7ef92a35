package com.ruoyi.foreign.domain.vo;

import lombok.Data;

/**
 * 37海外接口返回
 */
@Data
public class OverseasServer37VO {

    /** 结果 */
    private Integer result;

    /** 返回码 */
    private Integer code;

    /** 描述 */
    private String msg;

    /** 返回数据 */
    private Object data;
}
