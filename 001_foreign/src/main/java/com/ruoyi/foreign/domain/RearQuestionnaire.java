package com.ruoyi.foreign.domain;

import lombok.Data;

/**
 * 问卷配置(rear_questionnaire)
 */
@Data
public class RearQuestionnaire {

    /** 问卷ID */
    private String questionnaireKey;

    /** 可领取区服(全服,逗号分隔或区间) */
    private String districtServer;
}
