/*
 * Holds the incoming parameters of a punishment call: request time, user id, game id, server id,
 * punishment type, operator id and name, and a request signature. Bean Validation annotations mark
 * every field except actor_name as required, each with its own message, and they take effect only
 * when a validator is run on the object. Like the other beans here it is mutable, and equals,
 * hashCode and toString cover all eight fields.
 */
package com.ruoyi.foreign.domain.po.userprohibit;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotBlank;

/**
 * 函数入参
 */

public class UserProhibitPO {
    /**
     * 请求时间
     */
    @NotNull(message = "atime不能为空")
    private  Integer  atime;
    /**
     * 用户唯一id
     */
    @NotBlank(message = "uid不能为空")
    private String uid;
    /**
     * 游戏的唯一id
     */
    @NotNull(message = "gid不能为空")
    private Integer gid;
    /**
     * 区服id
     */
    @NotBlank(message = "dsid不能为空")
    private String dsid;
    /**
     * 处罚类型
     */
    @NotNull(message = "treat_type不能为空")
    private Integer treat_type;
    /**
     * 操作人
     */
    @NotBlank(message = "actor_id不能为空")
    private String actor_id;
    /**
     * 操作人姓名
     */
    private String actor_name;
    /**
     * 此次请求的签名，由接口方根据约定的校验字段按约定规则生成
     */
    @NotBlank(message = "sign不能为空")
    private String sign;

    public Integer getAtime() {
        return this.atime;
    }

    public String getUid() {
        return this.uid;
    }

    public Integer getGid() {
        return this.gid;
    }

    public String getDsid() {
        return this.dsid;
    }

    /**
     * The getter and setter keep the underscore, so the bean property name is treat_type; NotNull
     * rules out only null, so 0 or a negative type still passes validation.
     */
    public Integer getTreat_type() {
        return this.treat_type;
    }

    public String getActor_id() {
        return this.actor_id;
    }

    /**
     * actor_name carries no constraint, so it may still be null, empty or blank after validation
     * succeeds.
     */
    public String getActor_name() {
        return this.actor_name;
    }

    /**
     * NotBlank on sign rejects null, an empty string or whitespace only; nothing in this class
     * computes or checks the value itself.
     */
    public String getSign() {
        return this.sign;
    }

    public void setAtime(Integer atime) {
        this.atime = atime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setGid(Integer gid) {
        this.gid = gid;
    }

    public void setDsid(String dsid) {
        this.dsid = dsid;
    }

    public void setTreat_type(Integer treat_type) {
        this.treat_type = treat_type;
    }

    public void setActor_id(String actor_id) {
        this.actor_id = actor_id;
    }

    public void setActor_name(String actor_name) {
        this.actor_name = actor_name;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UserProhibitPO)) return false;
        final UserProhibitPO other = (UserProhibitPO) o;
        // Delegating to the other object's canEqual keeps a.equals(b) and b.equals(a) in agreement
        // across subclasses.
        if (!other.canEqual(this)) return false;
        // The Integer fields are compared first and then the strings; the order only changes how
        // early a mismatch returns false, not the outcome.
        final Object this$atime = this.getAtime();
        final Object other$atime = other.getAtime();
        if (this$atime == null ? other$atime != null : !this$atime.equals(other$atime)) return false;
        final Object this$gid = this.getGid();
        final Object other$gid = other.getGid();
        if (this$gid == null ? other$gid != null : !this$gid.equals(other$gid)) return false;
        final Object this$treat_type = this.getTreat_type();
        final Object other$treat_type = other.getTreat_type();
        if (this$treat_type == null ? other$treat_type != null : !this$treat_type.equals(other$treat_type))
            return false;
        final Object this$uid = this.getUid();
        final Object other$uid = other.getUid();
        if (this$uid == null ? other$uid != null : !this$uid.equals(other$uid)) return false;
        final Object this$dsid = this.getDsid();
        final Object other$dsid = other.getDsid();
        if (this$dsid == null ? other$dsid != null : !this$dsid.equals(other$dsid)) return false;
        final Object this$actor_id = this.getActor_id();
        final Object other$actor_id = other.getActor_id();
        if (this$actor_id == null ? other$actor_id != null : !this$actor_id.equals(other$actor_id)) return false;
        final Object this$actor_name = this.getActor_name();
        final Object other$actor_name = other.getActor_name();
        if (this$actor_name == null ? other$actor_name != null : !this$actor_name.equals(other$actor_name))
            return false;
        final Object this$sign = this.getSign();
        final Object other$sign = other.getSign();
        // Because sign takes part, two requests identical except for their signature are not
        // equal.
        if (this$sign == null ? other$sign != null : !this$sign.equals(other$sign)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof UserProhibitPO;
    }

    @Override
    public int hashCode() {
        // Same scheme and field order as equals: start at 1, then multiply by 59 and add each
        // field's hash, or 43 for null. With atime = 1 the first step gives 1*59+1 = 60, and a
        // null gid then gives 60*59+43 = 3583.
        final int PRIME = 59;
        int result = 1;
        final Object $atime = this.getAtime();
        result = result * PRIME + ($atime == null ? 43 : $atime.hashCode());
        final Object $gid = this.getGid();
        result = result * PRIME + ($gid == null ? 43 : $gid.hashCode());
        final Object $treat_type = this.getTreat_type();
        result = result * PRIME + ($treat_type == null ? 43 : $treat_type.hashCode());
        final Object $uid = this.getUid();
        result = result * PRIME + ($uid == null ? 43 : $uid.hashCode());
        final Object $dsid = this.getDsid();
        result = result * PRIME + ($dsid == null ? 43 : $dsid.hashCode());
        final Object $actor_id = this.getActor_id();
        result = result * PRIME + ($actor_id == null ? 43 : $actor_id.hashCode());
        final Object $actor_name = this.getActor_name();
        result = result * PRIME + ($actor_name == null ? 43 : $actor_name.hashCode());
        final Object $sign = this.getSign();
        result = result * PRIME + ($sign == null ? 43 : $sign.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order through string concatenation, so unset fields
        // print as null.
        return "UserProhibitPO(atime=" + this.getAtime() + ", uid=" + this.getUid() + ", gid=" + this.getGid() + ", dsid=" + this.getDsid() + ", treat_type=" + this.getTreat_type() + ", actor_id=" + this.getActor_id() + ", actor_name=" + this.getActor_name() + ", sign=" + this.getSign() + ")";
    }
}
