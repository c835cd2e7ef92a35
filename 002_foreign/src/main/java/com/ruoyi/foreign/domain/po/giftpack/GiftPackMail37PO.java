/*
 * Lombok @Data holder of mail settings; its wrapper types leave unset fields null rather than
 * false or zero.
 */
package com.ruoyi.foreign.domain.po.giftpack;

import java.util.List;

import lombok.Data;

@Data
public class GiftPackMail37PO {

    private Integer serviceId;

    private String title;

    private String content;

    private Boolean checkOnce;

    private Long expireTime;

    private Boolean filterAfterPostCreate;

    /**
     * Conditions and rewards stay raw JSON text, and this class never parses them.
     */
    private String receiveConditionJson;

    private String validConditionJson;

    private String rewardJson;

    private List<String> appointedPlayerIds;

    private String mailBox;

    private String backStageMailId;
}
