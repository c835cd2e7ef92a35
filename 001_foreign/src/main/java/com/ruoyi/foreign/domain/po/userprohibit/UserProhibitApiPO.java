/*
 * Carries the parameters of one ban request to a game server: where to send it (server id, ip and
 * port, all as strings), the kind of operation, whether the target is an account or a role, who is
 * targeted, for how many seconds and why. It is a plain mutable holder with no checks of its own:
 * callers fill it through the setters and read it back through the getters. equals, hashCode and
 * toString each cover all eight fields, so two instances built from the same values compare equal
 * and hash alike.
 */
package com.ruoyi.foreign.domain.po.userprohibit;

/**
 * 禁言api入参
 */

public class UserProhibitApiPO {

    /**
     *  服id
     */
    private  String serverId;

    /**
     *  服ip
     */
    private  String serverIp;

    /**
     *  服端口
     */
    private  String serverPort;


    /**
     *  操作类型-禁言
     */
    private  String  banType;

    /**
     *  禁言范围-1注册帐号 2用户角色
     */
    private  String   banRangeType;

    /**
     *  被禁言用户名称/角色id
     */
    private  String   banName;


    /**
     *  禁言时间-秒
     * 大于0=设置禁言
     * 等于-1=永久禁言
     * 等于0=解禁
     */
    private  Long   banTime;



    /**
     *  禁言理由
     */
    private  String   banReason;

    public String getServerId() {
        return this.serverId;
    }

    public String getServerIp() {
        return this.serverIp;
    }

    public String getServerPort() {
        return this.serverPort;
    }

    public String getBanType() {
        return this.banType;
    }

    public String getBanRangeType() {
        return this.banRangeType;
    }

    public String getBanName() {
        return this.banName;
    }

    /**
     * May return null if never set; the field notes give meaning only to positive values, -1 and
     * 0, and nothing in this class maps null or other negative numbers to any of them.
     */
    public Long getBanTime() {
        return this.banTime;
    }

    public String getBanReason() {
        return this.banReason;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public void setServerPort(String serverPort) {
        this.serverPort = serverPort;
    }

    public void setBanType(String banType) {
        this.banType = banType;
    }

    public void setBanRangeType(String banRangeType) {
        this.banRangeType = banRangeType;
    }

    public void setBanName(String banName) {
        this.banName = banName;
    }

    /**
     * Stores the value unchecked, so -5 or null is kept exactly as given and handed on to whatever
     * reads getBanTime.
     */
    public void setBanTime(Long banTime) {
        this.banTime = banTime;
    }

    public void setBanReason(String banReason) {
        this.banReason = banReason;
    }

    /**
     * Compares all eight fields by value and reads their current state, so an instance used as a
     * HashMap key or held in a HashSet must not be changed through its setters afterwards.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UserProhibitApiPO)) return false;
        final UserProhibitApiPO other = (UserProhibitApiPO) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass overrides
        // canEqual to reject instances of this class.
        if (!other.canEqual(this)) return false;
        final Object this$banTime = this.getBanTime();
        final Object other$banTime = other.getBanTime();
        // Null-safe comparison: two nulls count as equal, a null against a value does not, and
        // otherwise Long.equals decides, so 60L matches 60L but not an unset banTime.
        if (this$banTime == null ? other$banTime != null : !this$banTime.equals(other$banTime)) return false;
        final Object this$serverId = this.getServerId();
        final Object other$serverId = other.getServerId();
        if (this$serverId == null ? other$serverId != null : !this$serverId.equals(other$serverId)) return false;
        final Object this$serverIp = this.getServerIp();
        final Object other$serverIp = other.getServerIp();
        if (this$serverIp == null ? other$serverIp != null : !this$serverIp.equals(other$serverIp)) return false;
        final Object this$serverPort = this.getServerPort();
        final Object other$serverPort = other.getServerPort();
        if (this$serverPort == null ? other$serverPort != null : !this$serverPort.equals(other$serverPort))
            return false;
        final Object this$banType = this.getBanType();
        final Object other$banType = other.getBanType();
        if (this$banType == null ? other$banType != null : !this$banType.equals(other$banType)) return false;
        final Object this$banRangeType = this.getBanRangeType();
        final Object other$banRangeType = other.getBanRangeType();
        if (this$banRangeType == null ? other$banRangeType != null : !this$banRangeType.equals(other$banRangeType))
            return false;
        final Object this$banName = this.getBanName();
        final Object other$banName = other.getBanName();
        if (this$banName == null ? other$banName != null : !this$banName.equals(other$banName)) return false;
        final Object this$banReason = this.getBanReason();
        final Object other$banReason = other.getBanReason();
        if (this$banReason == null ? other$banReason != null : !this$banReason.equals(other$banReason)) return false;
        return true;
    }

    /**
     * Returns true for this class and any subclass; a subclass that adds fields can override it to
     * return false for plain instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof UserProhibitApiPO;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals: result starts at 1 and for each field
        // becomes result*59 plus the field's hash, or plus 43 when the field is null. A null
        // banTime gives 1*59+43 = 102, then a null serverId gives 102*59+43 = 6061; int overflow
        // simply wraps.
        final int PRIME = 59;
        int result = 1;
        final Object $banTime = this.getBanTime();
        result = result * PRIME + ($banTime == null ? 43 : $banTime.hashCode());
        final Object $serverId = this.getServerId();
        result = result * PRIME + ($serverId == null ? 43 : $serverId.hashCode());
        final Object $serverIp = this.getServerIp();
        result = result * PRIME + ($serverIp == null ? 43 : $serverIp.hashCode());
        final Object $serverPort = this.getServerPort();
        result = result * PRIME + ($serverPort == null ? 43 : $serverPort.hashCode());
        final Object $banType = this.getBanType();
        result = result * PRIME + ($banType == null ? 43 : $banType.hashCode());
        final Object $banRangeType = this.getBanRangeType();
        result = result * PRIME + ($banRangeType == null ? 43 : $banRangeType.hashCode());
        final Object $banName = this.getBanName();
        result = result * PRIME + ($banName == null ? 43 : $banName.hashCode());
        final Object $banReason = this.getBanReason();
        result = result * PRIME + ($banReason == null ? 43 : $banReason.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, with unset fields shown as the text null.
        return "UserProhibitApiPO(serverId=" + this.getServerId() + ", serverIp=" + this.getServerIp() + ", serverPort=" + this.getServerPort() + ", banType=" + this.getBanType() + ", banRangeType=" + this.getBanRangeType() + ", banName=" + this.getBanName() + ", banTime=" + this.getBanTime() + ", banReason=" + this.getBanReason() + ")";
    }
}
