package com.ruoyi.foreign.domain.vo.questionnaire;

import lombok.Data;

/**
 * 问卷回调返回
 */
@Data
public class QuestionnaireVO {

    /** 状态 */
    private Integer state;

    /** 描述 */
    private String msg;
}
