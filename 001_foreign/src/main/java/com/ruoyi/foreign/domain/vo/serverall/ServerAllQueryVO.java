package com.ruoyi.foreign.domain.vo.serverall;

import java.util.List;

import lombok.Data;

/**
 * 联运商查询所有区服返回
 */
@Data
public class ServerAllQueryVO {

    /** 状态 */
    private Integer state;

    /** 描述 */
    private String msg;

    /** 区服列表 */
    private List<ServerAllVO> data;
}
