package com.ruoyi.foreign.domain.vo.guild;

import lombok.Data;

/**
 * 公会返回
 */
@Data
public class GuildVO {

    /** 状态 */
    private Integer state;

    /** 描述 */
    private String msg;

    /** 公会数据 */
    private GuildQueryVO data;
}
