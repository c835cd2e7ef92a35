/*
 * Request data carrier whose Bean Validation constraints reject missing values, but only once a
 * validator is run on it; Lombok's @Data supplies the accessors.
 */
package com.ruoyi.foreign.domain.po.sendoutgoods;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotBlank;

import lombok.Data;

@Data
public class IosRefundPO {
    @NotNull(message = "pid不能为空")
    private Integer pid;

    @NotNull(message = "gid不能为空")
    private Integer gid;

    @NotNull(message = "uid不能为空")
    private Integer uid;

    @NotBlank(message = "dsid不能为空")
    private String dsid;

    @NotBlank(message = "drid不能为空")
    private String drid;

    @NotNull(message = "money不能为空")
    private Float money;

    @NotBlank(message = "oid不能为空")
    private String oid;

    @NotBlank(message = "doid不能为空")
    private String doid;

    /**
     * Lombok keeps the underscore, so the accessors are getRefund_time and setRefund_time.
     */
    @NotBlank(message = "refund_time不能为空")
    private String refund_time;

    @NotNull(message = "time不能为空")
    private Integer time;

    @NotBlank(message = "sign不能为空")
    private String sign;
}
