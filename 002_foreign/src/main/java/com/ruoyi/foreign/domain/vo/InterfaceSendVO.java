package com.ruoyi.foreign.domain.vo;

import lombok.Data;

/**
 * 接口信息发送返回
 */
@Data
public class InterfaceSendVO {

    /** 返回码 */
    private Integer code;

    /** 返回信息 */
    private String message;

    /** 调用描述 */
    private String msg;

    /** 是否成功 */
    private Boolean state;

    /** 返回数据 */
    private Object data;
}
