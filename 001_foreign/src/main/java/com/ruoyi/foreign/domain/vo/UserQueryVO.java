package com.ruoyi.foreign.domain.vo;

import java.util.List;

import lombok.Data;

/**
 * (旭扬)角色查询返回
 */
@Data
public class UserQueryVO {

    /** 返回码 */
    private Integer code;

    /** 描述 */
    private String msg;

    /** 角色列表 */
    private List<UserDetailsVO> data;
}
