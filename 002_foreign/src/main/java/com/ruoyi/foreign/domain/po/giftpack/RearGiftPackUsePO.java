package com.ruoyi.foreign.domain.po.giftpack;

import java.util.Date;

import lombok.Data;

/**
 * @description: 礼包码使用记录实体类
 */
@Data
public class RearGiftPackUsePO {

    // 礼包码
    private String giftPackCode;

    // 区服ID
    private String serverId;

    // 会员玩家ID
    private String userPlayerId;

    // 礼包内容(json形式)
    private String giftPackJson;

    // 请求方ip
    private String callerIp;

    // 礼包发放状态
    private String giftPackUseState;

    // 错误描述
    private String errorDescribe;



    // 创建者
    private String createBy;

    // 创建时间
    private Date createTime;
}
