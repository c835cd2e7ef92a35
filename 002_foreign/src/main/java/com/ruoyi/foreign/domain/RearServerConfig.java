/*
 * Holds one server's connection settings: where its server side and game side listen, and which
 * database name and address it uses. Accessors store and return values unchanged with no format or
 * range checks, so a port outside 0 to 65535 or an empty address is kept as given. equals and
 * hashCode use the same nine own fields in the same order, which keeps equal objects hashing
 * alike, and BaseEntity's audit fields play no part. toString prints every field, including the
 * database address.
 */
package com.ruoyi.foreign.domain;

import com.ruoyi.common.core.annotation.Excel;
import com.ruoyi.common.core.web.domain.BaseEntity;

/**
 * 服务器配置对象
 * 
 */
public class RearServerConfig extends BaseEntity
{
    /**
     * Java serialization matches this value between writer and reader.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The field is named Id with a capital, yet the getId and setId pair exposes it to bean tools
     * as the property id.
     */
    private Long Id;

    /** 服务器编码 */
    @Excel(name = "服务器编码")
    private String serverId;

    /** 服务端ip地址 */
    @Excel(name = "服务端ip地址")
    private String serverIp;

    /** 服务端端口 */
    @Excel(name = "服务端端口")
    private Integer serverPort;

    /** 游戏端ip地址 */
    @Excel(name = "游戏端ip地址")
    private String gameIp;

    /** 游戏端端口 */
    @Excel(name = "游戏端端口")
    private Integer gamePort;

    /** 数据库名称 */
    @Excel(name = "数据库名称")
    private String databaseName;

    /** 数据库地址. */
    @Excel(name = "数据库地址.")
    private String databaseAddress;

    /** 删除标记 */
    private String delFlag;

    public Long getId() {
        return Id;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerIp() {
        return serverIp;
    }

    public Integer getServerPort() {
        return serverPort;
    }

    public String getGameIp() {
        return gameIp;
    }

    public Integer getGamePort() {
        return gamePort;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public String getDatabaseAddress() {
        return databaseAddress;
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

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    /**
     * The port is an Integer, so null means not set; no check keeps it within the valid TCP range.
     */
    public void setServerPort(Integer serverPort) {
        this.serverPort = serverPort;
    }

    public void setGameIp(String gameIp) {
        this.gameIp = gameIp;
    }

    /**
     * Like the server port, any Integer, null included, is stored.
     */
    public void setGamePort(Integer gamePort) {
        this.gamePort = gamePort;
    }

    public void setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
    }

    /**
     * The address is free text; nothing splits it into host and port or checks that it is
     * reachable.
     */
    public void setDatabaseAddress(String databaseAddress) {
        this.databaseAddress = databaseAddress;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * After the identity and type checks, other.canEqual(this) lets a subclass refuse equality so
     * that the relation stays symmetric. Fields are then compared pairwise, numbers first, with
     * null matching only null. Two configs that differ only in createTime or remark compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RearServerConfig)) return false;
        final RearServerConfig other = (RearServerConfig) o;
        if (!other.canEqual(this)) return false;
        final Object this$Id = this.getId();
        final Object other$Id = other.getId();
        if (this$Id == null ? other$Id != null : !this$Id.equals(other$Id)) return false;
        final Object this$serverPort = this.getServerPort();
        final Object other$serverPort = other.getServerPort();
        if (this$serverPort == null ? other$serverPort != null : !this$serverPort.equals(other$serverPort))
            return false;
        final Object this$gamePort = this.getGamePort();
        final Object other$gamePort = other.getGamePort();
        if (this$gamePort == null ? other$gamePort != null : !this$gamePort.equals(other$gamePort)) return false;
        final Object this$serverId = this.getServerId();
        final Object other$serverId = other.getServerId();
        if (this$serverId == null ? other$serverId != null : !this$serverId.equals(other$serverId)) return false;
        final Object this$serverIp = this.getServerIp();
        final Object other$serverIp = other.getServerIp();
        if (this$serverIp == null ? other$serverIp != null : !this$serverIp.equals(other$serverIp)) return false;
        final Object this$gameIp = this.getGameIp();
        final Object other$gameIp = other.getGameIp();
        if (this$gameIp == null ? other$gameIp != null : !this$gameIp.equals(other$gameIp)) return false;
        final Object this$databaseName = this.getDatabaseName();
        final Object other$databaseName = other.getDatabaseName();
        if (this$databaseName == null ? other$databaseName != null : !this$databaseName.equals(other$databaseName))
            return false;
        final Object this$databaseAddress = this.getDatabaseAddress();
        final Object other$databaseAddress = other.getDatabaseAddress();
        if (this$databaseAddress == null ? other$databaseAddress != null : !this$databaseAddress.equals(other$databaseAddress))
            return false;
        final Object this$delFlag = this.getDelFlag();
        final Object other$delFlag = other.getDelFlag();
        if (this$delFlag == null ? other$delFlag != null : !this$delFlag.equals(other$delFlag)) return false;
        return true;
    }

    /**
     * Returns true for any RearServerConfig, subclasses included, unless a subclass overrides it.
     */
    protected boolean canEqual(Object other) {
        return other instanceof RearServerConfig;
    }

    /**
     * Starts at 1 and, for each field, multiplies by 59 and adds the field's hash, or 43 for null;
     * the int wraps on overflow. With only Id set to 1 and every other field null, the first step
     * gives 1*59 + 1 = 60 and the second gives 60*59 + 43 = 3583.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $Id = this.getId();
        result = result * PRIME + ($Id == null ? 43 : $Id.hashCode());
        final Object $serverPort = this.getServerPort();
        result = result * PRIME + ($serverPort == null ? 43 : $serverPort.hashCode());
        final Object $gamePort = this.getGamePort();
        result = result * PRIME + ($gamePort == null ? 43 : $gamePort.hashCode());
        final Object $serverId = this.getServerId();
        result = result * PRIME + ($serverId == null ? 43 : $serverId.hashCode());
        final Object $serverIp = this.getServerIp();
        result = result * PRIME + ($serverIp == null ? 43 : $serverIp.hashCode());
        final Object $gameIp = this.getGameIp();
        result = result * PRIME + ($gameIp == null ? 43 : $gameIp.hashCode());
        final Object $databaseName = this.getDatabaseName();
        result = result * PRIME + ($databaseName == null ? 43 : $databaseName.hashCode());
        final Object $databaseAddress = this.getDatabaseAddress();
        result = result * PRIME + ($databaseAddress == null ? 43 : $databaseAddress.hashCode());
        final Object $delFlag = this.getDelFlag();
        result = result * PRIME + ($delFlag == null ? 43 : $delFlag.hashCode());
        return result;
    }

    /**
     * Concatenates all nine fields; any null field shows up as the text null.
     */
    @Override
    public String toString() {
        return "RearServerConfig(Id=" + this.getId() + ", serverId=" + this.getServerId() + ", serverIp=" + this.getServerIp() + ", serverPort=" + this.getServerPort() + ", gameIp=" + this.getGameIp() + ", gamePort=" + this.getGamePort() + ", databaseName=" + this.getDatabaseName() + ", databaseAddress=" + this.getDatabaseAddress() + ", delFlag=" + this.getDelFlag() + ")";
    }
}
