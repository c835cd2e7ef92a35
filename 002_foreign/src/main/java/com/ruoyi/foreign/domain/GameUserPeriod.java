/*
 * Holds one server's daily figures, the peak online count and the number of roles created,
 * together with the report day. Accessors store and return values unchanged. equals and hashCode
 * use the same six own fields, so two equal instances always hash alike, and inherited BaseEntity
 * fields such as createTime take part in neither. The Jackson pattern on the date keeps only the
 * day when the value is written to or read from JSON.
 */
package com.ruoyi.foreign.domain;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.ruoyi.common.core.annotation.Excel;
import com.ruoyi.common.core.web.domain.BaseEntity;

import java.util.Date;

/**
 * 用户在线人数、创角数对象
 */
public class GameUserPeriod extends BaseEntity {
    private static final long serialVersionUID = 1L;

    private Long Id;

    /**
     * 服务器编码
     */
    @Excel(name = "服务器编码")
    private String serverId;

    /**
     * 最大在线数
     */
    @Excel(name = "最大在线数")
    private Integer maxOnline;

    /**
     * 创角数量
     */
    @Excel(name = "创角数量")
    private Integer newCreate;

    /**
     * With this pattern Jackson writes the Date as year-month-day text and drops the time of day.
     * The setter carries the same pattern, so parsing input uses it too.
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "上报时间", width = 30, dateFormat = "yyyy-MM-dd" )
    private Date escalationTime;

    private String delFlag;

    public Long getId() {
        return Id;
    }

    public String getServerId() {
        return serverId;
    }

    public Integer getMaxOnline() {
        return maxOnline;
    }

    public Integer getNewCreate() {
        return newCreate;
    }

    public Date getEscalationTime() {
        return escalationTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setMaxOnline(Integer maxOnline) {
        this.maxOnline = maxOnline;
    }

    public void setNewCreate(Integer newCreate) {
        this.newCreate = newCreate;
    }

    @JsonFormat(pattern = "yyyy-MM-dd")
    public void setEscalationTime(Date escalationTime) {
        this.escalationTime = escalationTime;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * Checks identity first, then type, then asks the other object's canEqual so that a subclass
     * which narrows canEqual is refused from both sides. After that each field is compared, with
     * null equal only to null, stopping at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GameUserPeriod)) return false;
        final GameUserPeriod other = (GameUserPeriod) o;
        if (!other.canEqual(this)) return false;
        final Object this$Id = this.getId();
        final Object other$Id = other.getId();
        if (this$Id == null ? other$Id != null : !this$Id.equals(other$Id)) return false;
        final Object this$maxOnline = this.getMaxOnline();
        final Object other$maxOnline = other.getMaxOnline();
        if (this$maxOnline == null ? other$maxOnline != null : !this$maxOnline.equals(other$maxOnline)) return false;
        final Object this$newCreate = this.getNewCreate();
        final Object other$newCreate = other.getNewCreate();
        if (this$newCreate == null ? other$newCreate != null : !this$newCreate.equals(other$newCreate)) return false;
        final Object this$serverId = this.getServerId();
        final Object other$serverId = other.getServerId();
        if (this$serverId == null ? other$serverId != null : !this$serverId.equals(other$serverId)) return false;
        final Object this$escalationTime = this.getEscalationTime();
        final Object other$escalationTime = other.getEscalationTime();
        if (this$escalationTime == null ? other$escalationTime != null : !this$escalationTime.equals(other$escalationTime))
            return false;
        final Object this$delFlag = this.getDelFlag();
        final Object other$delFlag = other.getDelFlag();
        if (this$delFlag == null ? other$delFlag != null : !this$delFlag.equals(other$delFlag)) return false;
        return true;
    }

    /**
     * A hook for subclasses: one that overrides this to require its own type keeps equals
     * symmetric with plain GameUserPeriod instances.
     */
    protected boolean canEqual(Object other) {
        return other instanceof GameUserPeriod;
    }

    /**
     * Folds each field into result as result*59 plus the field's hash, or 43 for null, and int
     * overflow wraps silently. With every field null the steps run 102, 6061, 357642, 21100921 and
     * 1244954382, then wrap to 437864549.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $Id = this.getId();
        result = result * PRIME + ($Id == null ? 43 : $Id.hashCode());
        final Object $maxOnline = this.getMaxOnline();
        result = result * PRIME + ($maxOnline == null ? 43 : $maxOnline.hashCode());
        final Object $newCreate = this.getNewCreate();
        result = result * PRIME + ($newCreate == null ? 43 : $newCreate.hashCode());
        final Object $serverId = this.getServerId();
        result = result * PRIME + ($serverId == null ? 43 : $serverId.hashCode());
        final Object $escalationTime = this.getEscalationTime();
        result = result * PRIME + ($escalationTime == null ? 43 : $escalationTime.hashCode());
        final Object $delFlag = this.getDelFlag();
        result = result * PRIME + ($delFlag == null ? 43 : $delFlag.hashCode());
        return result;
    }

    /**
     * Plain concatenation, so null fields print as null. escalationTime appears in Date's own
     * toString form, not in the yyyy-MM-dd pattern.
     */
    @Override
    public String toString() {
        return "GameUserPeriod(Id=" + this.getId() + ", serverId=" + this.getServerId() + ", maxOnline=" + this.getMaxOnline() + ", newCreate=" + this.getNewCreate() + ", escalationTime=" + this.getEscalationTime() + ", delFlag=" + this.getDelFlag() + ")";
    }
}
