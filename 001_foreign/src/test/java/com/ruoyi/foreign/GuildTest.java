/*
 * Calls the three GET jobs under /guild. Each is signed with md5 of serverId, asuramId and time
 * concatenated, followed by ordinary-key. The tests check the reply state and what the stub
 * received on /leagueInfo, /leagueContentReset and /leagueSetEditable.
 */
package com.ruoyi.foreign;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import org.junit.jupiter.api.Test;

class GuildTest extends ForeignTestSupport {

    private Map<String, Object> get(String job, int serverId, String key) {
        // For server 1 the signed text is "1421700000000" followed by the key.
        String sign = md5(serverId + "42" + "1700000000" + key);
        return http.getForObject("/guild/" + job + "?serverId=" + serverId + "&asuramId=42&time=1700000000&sign=" + sign, Map.class);
    }

    @Test
    void guildQueryAnswersTheLeague() {
        Map<String, Object> reply = get("guildQuery", 1, "ordinary-key");
        assertThat(reply.get("state")).isEqualTo(1);
        assertThat((Map<String, Object>) reply.get("data")).containsEntry("leagueId", 42).containsEntry("leagueName", "league-42");
        assertThat(STUB.received("/leagueInfo").get(0).getInteger("serviceId")).isEqualTo(1);
    }

    @Test
    void guildReductionResetsTheNotice() {
        assertThat(get("guildReduction", 1, "ordinary-key").get("state")).isEqualTo(1);
        JSONObject sent = STUB.received("/leagueContentReset").get(0);
        // The asuramId from the query reaches the stub as leagueId, and the reset is sent with
        // type 1.
        assertThat(sent.getLong("leagueId")).isEqualTo(42L);
        assertThat(sent.getInteger("type")).isEqualTo(1);
    }

    @Test
    void guildProhibitStopsEditing() {
        assertThat(get("guildProhibit", 1, "ordinary-key").get("state")).isEqualTo(1);
        assertThat(STUB.received("/leagueSetEditable").get(0).getBoolean("editable")).isFalse();
    }

    /**
     * Failures come in this order: a wrong key gives the md5 message, unregistered server 2 gives
     * "游戏服不存在", a /leagueInfo answer of 0 gives state 0 with null data. After down(), both query
     * and prohibit still reply with state 0.
     */
    @Test
    void guildFailures() {
        assertThat(get("guildQuery", 1, "wrong")).containsEntry("state", 0).containsEntry("msg", "查询公会接口md5校验错误");
        assertThat(get("guildReduction", 2, "ordinary-key")).containsEntry("state", 0).containsEntry("msg", "游戏服不存在");
        STUB.answer("/leagueInfo", 0);
        assertThat(get("guildQuery", 1, "ordinary-key")).containsEntry("state", 0).containsEntry("data", null);
        STUB.down("/leagueInfo");
        STUB.down("/leagueSetEditable");
        assertThat(get("guildQuery", 1, "ordinary-key").get("state")).isEqualTo(0);
        assertThat(get("guildProhibit", 1, "ordinary-key").get("state")).isEqualTo(0);
    }
}
