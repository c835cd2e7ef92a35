/*
 * Receives questionnaire traffic under /questionnaire: a GET callback whose query parameters bind
 * onto QuestionnairePO, and a POST whose JSON body becomes QuestionnaireStarPO. Both pass the raw
 * request and the PO to IQuestionnaireService and return its VO as is, with no validation in the
 * controller.
 */
package com.ruoyi.foreign.controller;

import com.ruoyi.common.log.annotation.Log;
import com.ruoyi.common.log.enums.BusinessType;
import com.ruoyi.foreign.domain.po.questionnaire.QuestionnairePO;
import com.ruoyi.foreign.domain.po.questionnaire.QuestionnaireStarPO;
import com.ruoyi.foreign.domain.vo.questionnaire.QuestionnaireStarVO;
import com.ruoyi.foreign.domain.vo.questionnaire.QuestionnaireVO;
import com.ruoyi.foreign.service.IQuestionnaireService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/questionnaire")
public class QuestionnaireController {

    @Autowired
    private IQuestionnaireService iQuestionnaireService;

    /**
     * @描述 问卷回调
     **/
    @Log(title ="问卷回调", businessType = BusinessType.OTHER)
    @GetMapping("/callback")
    public QuestionnaireVO callback(HttpServletRequest request, QuestionnairePO questionnairePO){
        // Parameter names must match QuestionnairePO property names to be filled; unmatched ones
        // are ignored and absent ones stay null.
        QuestionnaireVO questionnaireVO = iQuestionnaireService.callback(request, questionnairePO);
        return questionnaireVO;
    }

    /**
     * @CP弹窗-问卷星
     **/
    @Log(title ="CP弹窗-问卷星", businessType = BusinessType.OTHER)
    @PostMapping("/questionnaireStar")
    public QuestionnaireStarVO questionnaireStar(HttpServletRequest request, @RequestBody QuestionnaireStarPO questionnaireStarPO){
        // @RequestBody is required by default, so a missing or malformed JSON body fails in
        // Spring's message conversion and this call never runs.
        return iQuestionnaireService.questionnaireStar(request,questionnaireStarPO);
    }
}
