package com.ruoyi.foreign.domain.vo.sendoutgoods;

import lombok.Data;

/**
 * 发货返回数据
 **/
@Data
public class XuYangDataVO {
    /**
     * 返回值
     **/
    private String result;
    /**
     * 订单号orderno
     **/
    private String orderno;
}
