/*
 * Reports whether a player exists on a server and, if so, the account, player id, name and level.
 * exist is a Boolean, so it can be true, false or null, and the field notes ask for a null
 * playerLevel when exist is false; the setters are independent and do not enforce that pairing.
 * equals, hashCode and toString cover all six fields.
 */
package com.ruoyi.foreign.domain.vo;

public class UserDetectionVO {

    /**
     * 区服名
     */
    private String  serviceId;

    /**
     * 帐号
     */
    private String account;

    /**
     * 玩家唯一id
     */
    private String playerId;

    /**
     * 玩家昵称
     */
    private String playerName;

    /**
     * 玩家是否存在
     */
    private Boolean  exist;

    /**
     * 玩家等级
     *
     * exist =false
     * null
     */
    private Integer playerLevel;

    public String getServiceId() {
        return this.serviceId;
    }

    public String getAccount() {
        return this.account;
    }

    public String getPlayerId() {
        return this.playerId;
    }

    public String getPlayerName() {
        return this.playerName;
    }

    /**
     * Returns the boxed Boolean; unboxing it in an if or with ! throws NullPointerException when
     * it was never set.
     */
    public Boolean getExist() {
        return this.exist;
    }

    public Integer getPlayerLevel() {
        return this.playerLevel;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    /**
     * Setting false leaves playerLevel untouched; callers must call setPlayerLevel(null)
     * themselves to keep the noted pairing.
     */
    public void setExist(Boolean exist) {
        this.exist = exist;
    }

    public void setPlayerLevel(Integer playerLevel) {
        this.playerLevel = playerLevel;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UserDetectionVO)) return false;
        final UserDetectionVO other = (UserDetectionVO) o;
        if (!other.canEqual(this)) return false;
        // Compares exist and playerLevel first, then the strings, each null-safe, so an unset
        // exist differs from false.
        final Object this$exist = this.getExist();
        final Object other$exist = other.getExist();
        if (this$exist == null ? other$exist != null : !this$exist.equals(other$exist)) return false;
        final Object this$playerLevel = this.getPlayerLevel();
        final Object other$playerLevel = other.getPlayerLevel();
        if (this$playerLevel == null ? other$playerLevel != null : !this$playerLevel.equals(other$playerLevel))
            return false;
        final Object this$serviceId = this.getServiceId();
        final Object other$serviceId = other.getServiceId();
        if (this$serviceId == null ? other$serviceId != null : !this$serviceId.equals(other$serviceId)) return false;
        final Object this$account = this.getAccount();
        final Object other$account = other.getAccount();
        if (this$account == null ? other$account != null : !this$account.equals(other$account)) return false;
        final Object this$playerId = this.getPlayerId();
        final Object other$playerId = other.getPlayerId();
        if (this$playerId == null ? other$playerId != null : !this$playerId.equals(other$playerId)) return false;
        final Object this$playerName = this.getPlayerName();
        final Object other$playerName = other.getPlayerName();
        if (this$playerName == null ? other$playerName != null : !this$playerName.equals(other$playerName))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof UserDetectionVO;
    }

    @Override
    public int hashCode() {
        // Combines fields as result*59 plus each hash, or 43 for null. Boolean.TRUE hashes to 1231
        // and FALSE to 1237, so exist = true gives 1*59+1231 = 1290, and a null playerLevel then
        // gives 1290*59+43 = 76153.
        final int PRIME = 59;
        int result = 1;
        final Object $exist = this.getExist();
        result = result * PRIME + ($exist == null ? 43 : $exist.hashCode());
        final Object $playerLevel = this.getPlayerLevel();
        result = result * PRIME + ($playerLevel == null ? 43 : $playerLevel.hashCode());
        final Object $serviceId = this.getServiceId();
        result = result * PRIME + ($serviceId == null ? 43 : $serviceId.hashCode());
        final Object $account = this.getAccount();
        result = result * PRIME + ($account == null ? 43 : $account.hashCode());
        final Object $playerId = this.getPlayerId();
        result = result * PRIME + ($playerId == null ? 43 : $playerId.hashCode());
        final Object $playerName = this.getPlayerName();
        result = result * PRIME + ($playerName == null ? 43 : $playerName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints all six fields in declaration order, with unset ones shown as null.
        return "UserDetectionVO(serviceId=" + this.getServiceId() + ", account=" + this.getAccount() + ", playerId=" + this.getPlayerId() + ", playerName=" + this.getPlayerName() + ", exist=" + this.getExist() + ", playerLevel=" + this.getPlayerLevel() + ")";
    }
}
