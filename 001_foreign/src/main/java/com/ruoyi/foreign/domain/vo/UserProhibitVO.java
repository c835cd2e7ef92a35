package com.ruoyi.foreign.domain.vo;

import lombok.Data;

/**
 * 用户封禁返回
 */
@Data
public class UserProhibitVO {

    /** 状态 */
    private Integer state;

    /** 描述 */
    private String msg;
}
