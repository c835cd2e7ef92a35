package com.ruoyi.foreign.domain.po.giftpack;

import java.util.List;

import lombok.Data;

/**
 * @description: 邮件接口实体类
 */
@Data
public class GameMailApiPO {

    // 服务器标识
    private Integer serviceId;

    // 邮箱标题
    private String title;
    // 邮箱内容
    private String content;
    // 是否只能领取一次
    private Boolean checkOnce;
    // 邮箱过期时间戳
    private Long expireTime;
    // 创建后是否需过滤
    private Boolean filterAfterPostCreate;
    // 领取条件
    private String receiveConditionJson;
    // 有效条件
    private String validConditionJson;
    // 奖励物品JSON
    private String rewardJson;
    // 指定接收人列表
    private List<String> list;
    // 指定哪些接收人适用
    private String target;
    // 接收人
    private String mailBox;
    // 是否加星标
    private Boolean star;

    // 后台邮箱ID
    private String backStageMailId;
}
