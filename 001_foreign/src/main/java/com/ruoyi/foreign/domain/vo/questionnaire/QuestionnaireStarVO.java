package com.ruoyi.foreign.domain.vo.questionnaire;

import lombok.Data;

/**
 * CP弹窗-问卷星返回
 */
@Data
public class QuestionnaireStarVO {

    /** 状态 */
    private Integer state;

    /** 描述 */
    private String msg;
}
