/*
 * Holds the fields of a goods-delivery request for one order, with Bean Validation constraints
 * that reject it when required values are missing. @NotNull fields only need to be present, while
 * @NotBlank on sign, oid and dsid also rejects empty or whitespace-only strings. drlevel, dtype
 * and dendtime fall back to 0 when the caller omits them.
 */
package com.ruoyi.foreign.domain.po.sendoutgoods;

import javax.validation.constraints.NotNull;

import lombok.Data;
import org.hibernate.validator.constraints.NotBlank;

/**
 * Lombok generates accessors, equals, hashCode and toString from every field, so any field added
 * here joins equality and string output.
 */
@Data
public class SendOutGoodsPO {

    /**
     * 商品归属平台ID
     */
    @NotNull(message = "pid不能为空")
    private String pid;


    /**
     * 商品归属参数游戏ID
     */
    @NotNull(message = "gid不能为空")
    private String gid;


    /**
     * unix时间戳
     */
    @NotNull(message = "time不能为空")
    private Integer time;


    /**
     * 订单签名值
     */
    @NotBlank(message = "sign不能为空")
    private String sign;


    /**
     * 订单号
     */
    @NotBlank(message = "oid不能为空")
    private String oid;


    /**
     * 对接订单号
     */
    private String doid;


    /**
     * 对接区服ID
     */
    @NotBlank(message = "dsid不能为空")
    private String dsid;


    /**
     * 对接透传参数
     */
    private String dext;


    /**
     * 角色ID
     */
    private Integer drid;


    /**
     * 角色名称
     */
    private String drname;


    /**
     * 角色等级
     */
    private Integer drlevel = 0;


    /**
     * 用户ID
     */
    @NotNull(message = "uid不能为空")
    private String uid;


    /**
     * 支付货币金额
     */
    @NotNull(message = "money不能为空")
    private String money;


    /**
     * 支付游戏币数量
     */
    @NotNull(message = "coin不能为空")
    private Integer coin;


    /**
     * 备注
     */
    private String remark;


    /**
     * 支付透传参数
     */
    private String paid;


    /**
     * 发货类型
     */
    private Integer dtype = 0;


    /**
     * 角色维护到期时间戳
     */
    private Integer dendtime = 0;


    /**
     * 是否测试订单
     */
    private Integer istest;


    /**
     * Has no constraint and no default, so it stays null when absent and never causes a validation
     * failure.
     */
    private String orderExpand;

}
