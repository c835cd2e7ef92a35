package com.ruoyi.foreign.service;

import com.ruoyi.foreign.domain.po.questionnaire.QuestionnairePO;
import com.ruoyi.foreign.domain.po.questionnaire.QuestionnaireStarPO;
import com.ruoyi.foreign.domain.vo.questionnaire.QuestionnaireStarVO;
import com.ruoyi.foreign.domain.vo.questionnaire.QuestionnaireVO;

import javax.servlet.http.HttpServletRequest;

public interface IQuestionnaireService {


    /**
     * 发送问卷调查回调接口
     * @param request 用户请求
     * @param callbackQuestionnairePO 入参
     * @return 数据
     */
    QuestionnaireVO callback(HttpServletRequest request, QuestionnairePO callbackQuestionnairePO);

    /**
     * 发送问卷
     * @param request              用户请求
     * @param questionnaireStarPO 问卷入参
     * @return 数据
     */
    QuestionnaireStarVO questionnaireStar(HttpServletRequest request, QuestionnaireStarPO questionnaireStarPO);
}
