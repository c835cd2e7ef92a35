/*
 * Holds eight request fields, all required: Bean Validation rejects a missing value with that
 * field's message, and Lombok generates accessors, equals, hashCode and toString.
 */
package com.ruoyi.foreign.domain.po.questionnaire;

import javax.validation.constraints.NotNull;

import lombok.Data;
import org.hibernate.validator.constraints.NotBlank;

@Data
public class QuestionnairePO {

    /**
     * NotBlank on the String fields also rejects empty or whitespace-only text, while NotNull on
     * the Integer fields rejects only null.
     */
    @NotBlank(message = "wjid不能为空")
    private String wjid;

    @NotNull(message = "pid不能为空")
    private Integer pid;

    @NotNull(message = "gid不能为空")
    private Integer gid;

    @NotBlank(message = "uid不能为空")
    private String uid;

    @NotBlank(message = "dsid不能为空")
    private String dsid;

    @NotBlank(message = "drid不能为空")
    private String drid;

    @NotNull(message = "time不能为空")
    private Integer time;

    @NotBlank(message = "sign不能为空")
    private String sign;
}
