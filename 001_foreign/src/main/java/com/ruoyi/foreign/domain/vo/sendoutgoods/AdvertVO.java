package com.ruoyi.foreign.domain.vo.sendoutgoods;

import lombok.Data;

/**
 * 广告变现事件通知返回
 */
@Data
public class AdvertVO {

    /** 状态 */
    private Integer state;

    /** 描述 */
    private String msg;
}
