package com.ruoyi.foreign.domain.vo.sendoutgoods;

import lombok.Data;

/**
 * (旭扬)充值发货返回
 */
@Data
public class SendOutGoodsXuYangVO {

    /** 返回码 */
    private Integer code;

    /** 返回数据 */
    private XuYangDataVO data;
}
