/*
 * Lombok data holder with a list of data entries plus scalar fields; unlike QuestionnairePO, it
 * has no validation constraints.
 */
package com.ruoyi.foreign.domain.po.questionnaire;

import java.util.List;

import lombok.Data;

@Data
public class QuestionnaireStarPO {

    private List<QuestionnaireStarDataPO> data;

    private int time;

    /**
     * uid is a primitive int here, but QuestionnairePO holds it as a String.
     */
    private int uid;

    private int pid;

    private int gid;

    private String dsid;

    private String dsname;

    private String drid;

    private String drname;

    private String sign;
}
