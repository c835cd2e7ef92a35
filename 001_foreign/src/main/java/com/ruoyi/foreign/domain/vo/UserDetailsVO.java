/*
 * Describes one game role for output: its id and name, level, combat power, VIP level, the server
 * it belongs to and when it was created. The three numeric stats start at 0, so a freshly built
 * instance reports zeros rather than nulls for them, while the ids, names, sid and creation time
 * stay null until set. It is a mutable bean whose equals, hashCode and toString use all eight
 * fields.
 */
package com.ruoyi.foreign.domain.vo;

/**
 * 用户角色详情
 */

public class UserDetailsVO {

    /**
     * 角色ID
     */
    private String role_id;

    /**
     * 角色名
     */
    private String role_name;

    /**
     * 角色等级
     */
    private Integer level = 0;

    /**
     * 角色战力
     */
    private Integer fight = 0;


    /**
     * 角色VIp等级
     */
    private Integer vip = 0;

    /**
     * 服务器ID
     */
    private Integer sid;

    /**
     * 服务器名称
     */
    private String server_name;

    /**
     * 创建角色时间
     */
    private String create_time;

    public String getRole_id() {
        return this.role_id;
    }

    public String getRole_name() {
        return this.role_name;
    }

    /**
     * Returns 0 unless a setter has changed it; setLevel(null) replaces the default, so null is
     * still possible here.
     */
    public Integer getLevel() {
        return this.level;
    }

    public Integer getFight() {
        return this.fight;
    }

    public Integer getVip() {
        return this.vip;
    }

    /**
     * sid has no default, unlike the three stats, so it reads as null until setSid is called.
     */
    public Integer getSid() {
        return this.sid;
    }

    public String getServer_name() {
        return this.server_name;
    }

    /**
     * create_time is a free-form String; no date format is parsed or checked in this class.
     */
    public String getCreate_time() {
        return this.create_time;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    /**
     * No range check: negative values or null are stored as given and overwrite the default of 0.
     */
    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setFight(Integer fight) {
        this.fight = fight;
    }

    public void setVip(Integer vip) {
        this.vip = vip;
    }

    public void setSid(Integer sid) {
        this.sid = sid;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UserDetailsVO)) return false;
        final UserDetailsVO other = (UserDetailsVO) o;
        if (!other.canEqual(this)) return false;
        // Compares the Integer fields first and then the strings, each null-safe: two nulls match,
        // while a null against a value does not.
        final Object this$level = this.getLevel();
        final Object other$level = other.getLevel();
        if (this$level == null ? other$level != null : !this$level.equals(other$level)) return false;
        final Object this$fight = this.getFight();
        final Object other$fight = other.getFight();
        if (this$fight == null ? other$fight != null : !this$fight.equals(other$fight)) return false;
        final Object this$vip = this.getVip();
        final Object other$vip = other.getVip();
        if (this$vip == null ? other$vip != null : !this$vip.equals(other$vip)) return false;
        final Object this$sid = this.getSid();
        final Object other$sid = other.getSid();
        if (this$sid == null ? other$sid != null : !this$sid.equals(other$sid)) return false;
        final Object this$role_id = this.getRole_id();
        final Object other$role_id = other.getRole_id();
        if (this$role_id == null ? other$role_id != null : !this$role_id.equals(other$role_id)) return false;
        final Object this$role_name = this.getRole_name();
        final Object other$role_name = other.getRole_name();
        if (this$role_name == null ? other$role_name != null : !this$role_name.equals(other$role_name)) return false;
        final Object this$server_name = this.getServer_name();
        final Object other$server_name = other.getServer_name();
        if (this$server_name == null ? other$server_name != null : !this$server_name.equals(other$server_name))
            return false;
        final Object this$create_time = this.getCreate_time();
        final Object other$create_time = other.getCreate_time();
        if (this$create_time == null ? other$create_time != null : !this$create_time.equals(other$create_time))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof UserDetailsVO;
    }

    @Override
    public int hashCode() {
        // Applies result = result*59 plus each field's hash, or 43 if null, in the same field
        // order as equals. For a new instance level 0 gives 59, fight 0 gives 3481, vip 0 gives
        // 205379, and the null sid gives 205379*59+43 = 12117404.
        final int PRIME = 59;
        int result = 1;
        final Object $level = this.getLevel();
        result = result * PRIME + ($level == null ? 43 : $level.hashCode());
        final Object $fight = this.getFight();
        result = result * PRIME + ($fight == null ? 43 : $fight.hashCode());
        final Object $vip = this.getVip();
        result = result * PRIME + ($vip == null ? 43 : $vip.hashCode());
        final Object $sid = this.getSid();
        result = result * PRIME + ($sid == null ? 43 : $sid.hashCode());
        final Object $role_id = this.getRole_id();
        result = result * PRIME + ($role_id == null ? 43 : $role_id.hashCode());
        final Object $role_name = this.getRole_name();
        result = result * PRIME + ($role_name == null ? 43 : $role_name.hashCode());
        final Object $server_name = this.getServer_name();
        result = result * PRIME + ($server_name == null ? 43 : $server_name.hashCode());
        final Object $create_time = this.getCreate_time();
        result = result * PRIME + ($create_time == null ? 43 : $create_time.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, so a new instance shows level=0, fight=0, vip=0
        // and null for the rest.
        return "UserDetailsVO(role_id=" + this.getRole_id() + ", role_name=" + this.getRole_name() + ", level=" + this.getLevel() + ", fight=" + this.getFight() + ", vip=" + this.getVip() + ", sid=" + this.getSid() + ", server_name=" + this.getServer_name() + ", create_time=" + this.getCreate_time() + ")";
    }
}
