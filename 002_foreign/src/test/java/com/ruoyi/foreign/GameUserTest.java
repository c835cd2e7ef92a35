/*
 * Tests the /gameUser endpoints end to end. Role lookup, hourly statistics and the prop list are
 * posted as JSON signed with the partner RSA keys. Sensitive-word change and lookup are signed
 * with MD5 of a key followed by the values, and change is also gated by the IP whitelist. Replies
 * carry result 1 or 0, except a missing server address, which yields code 500.
 */
package com.ruoyi.foreign;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class GameUserTest extends ForeignTestSupport {

    /**
     * Adds the RSA sign over the given values only, since no time field is passed, then posts the
     * map as JSON.
     */
    private Map<String, Object> signed(String path, Map<String, String> fields) {
        return postJson(path, rsaSigned(new HashMap<>(fields)));
    }

    @Test
    void roleQueryAnswersTheRoleOfTheAccount() {
        Map<String, Object> reply = signed("/gameUser/RoleQuery", Map.of("serverID", "1", "userID", "acc"));
        assertThat(reply).containsEntry("result", 1);
        // The account reaches the stub's queryPlayer as target, and the returned role is built
        // from the stub's answer.
        assertThat(STUB.received("/queryPlayer").get(0).getString("target")).isEqualTo("acc");
        Map<String, Object> role = ((List<Map<String, Object>>) ((Map<String, Object>) reply.get("data")).get("roleList")).get(0);
        assertThat(role).containsEntry("roleName", "player-acc").containsEntry("roleLevel", "1").containsEntry("roleCoin", 0)
                .containsKey("roleId");
    }

    @Test
    void roleTimeSlotShowReadsThePeriodStatistics() {
        // Hour 03 keeps three rows. Server 1 gives max(10, 30) = 30 online and 2 + 3 = 5 created,
        // and server 2 gives 5 and 1. Server 2's 04:00 row falls outside the hour.
        jdbc.update("insert into game_user_period (server_id, max_online, new_create, escalation_time, create_time) values"
                + " ('1', 10, 2, '2026-01-02 03:10:00', '2026-01-02 03:10:00'), ('1', 30, 3, '2026-01-02 03:40:00', '2026-01-02 03:40:00'),"
                + " ('2', 5, 1, '2026-01-02 03:20:00', '2026-01-02 03:20:00'), ('2', 99, 9, '2026-01-02 04:00:00', '2026-01-02 04:00:00')");
        Map<String, Object> all = signed("/gameUser/roleTimeSlotShow", Map.of("date", "2026-01-02 03"));
        assertThat(all).containsEntry("result", 1);
        assertThat((Map<String, Object>) ((Map<String, Object>) all.get("data")).get("serverInfo")).isEqualTo(Map.of(
                "1", Map.of("maxOnline", 30, "newCreate", 5), "2", Map.of("maxOnline", 5, "newCreate", 1)));
        // serverID narrows the result to that one server.
        Map<String, Object> one = signed("/gameUser/roleTimeSlotShow", Map.of("date", "2026-01-02 03", "serverID", "2"));
        assertThat((Map<String, Object>) ((Map<String, Object>) one.get("data")).get("serverInfo"))
                .isEqualTo(Map.of("2", Map.of("maxOnline", 5, "newCreate", 1)));
    }

    private Map<String, Object> sensitiveChange(String key) {
        Map<String, Object> body = new HashMap<>();
        body.put("operation", "add");
        body.put("gid", "7");
        body.put("lang", "en");
        body.put("time", "1700000000");
        body.put("word_list", List.of("foo", "bar"));
        // The signed text is the key, then operation, gid, lang, time and the words joined by
        // commas.
        body.put("sign", md5(key + "add7en1700000000foo,bar"));
        return postJson("/gameUser/sensitiveChange", body);
    }

    @Test
    void sensitiveChangeUpdatesTheWords() {
        // Whitelists the test client's address, which sensitiveChange requires.
        jdbc.update("insert into rear_ip_white_list (ip_address, ip_superior) values ('127.0.0.1', '4')");
        assertThat(sensitiveChange("sensitive-key")).containsEntry("result", 1);
        // The words reach the stub's updateDirtyWord as wordList, in the order sent.
        assertThat(STUB.received("/updateDirtyWord").get(0).getJSONArray("wordList")).containsExactly("foo", "bar");
    }

    private Map<String, Object> sensitivePegging(String key) {
        // The signed text is the key followed by gid and time.
        return postJson("/gameUser/sensitivePegging", Map.of("gid", "7", "time", "1700000000", "sign", md5(key + "71700000000")));
    }

    @Test
    void sensitivePeggingAnswersTheWordService() {
        Map<String, Object> reply = sensitivePegging("sensitive-key");
        assertThat(reply).containsEntry("result", 1);
        assertThat((Map<String, Object>) reply.get("data")).containsEntry("serviceId", "10001");
        assertThat(STUB.received("/queryDirtyWord")).hasSize(1);
    }

    @Test
    void rolePropListAnswersTheGameServer() {
        Map<String, Object> reply = signed("/gameUser/rolePropList", Map.of("serverID", "1", "roleID", "777"));
        assertThat(reply).containsEntry("result", 1);
        assertThat((Map<String, Object>) reply.get("data")).containsEntry("playerId", "777");
    }

    @Test
    void gameUserFailures() {
        Map<String, String> badSign = rsaSigned(new HashMap<>(Map.of("serverID", "1", "roleID", "777")));
        // The sign covers roleID 777, so sending 778 fails only the signature check.
        badSign.put("roleID", "778");
        assertThat(postJson("/gameUser/rolePropList", badSign)).containsEntry("result", 0).containsEntry("msg", "sign错误");
        // The whitelist is empty after cleanState, so the IP check refuses the call before the
        // sign is checked.
        assertThat(sensitiveChange("sensitive-key")).containsEntry("result", 0).containsEntry("msg", "IP 限制");
        jdbc.update("insert into rear_ip_white_list (ip_address, ip_superior) values ('10.0.0.1', '4')");
        // An entry for a different address does not admit the caller.
        assertThat(sensitiveChange("sensitive-key")).containsEntry("result", 0).containsEntry("msg", "IP 限制");
        jdbc.update("insert into rear_ip_white_list (ip_address, ip_superior) values ('127.0.0.1', '4')");
        // Once the address is whitelisted, a wrong key reaches the sign check.
        assertThat(sensitiveChange("wrong")).containsEntry("result", 0).containsEntry("msg", "sign错误");
        assertThat(sensitivePegging("wrong")).containsEntry("result", 0).containsEntry("msg", "sign错误");
        // Server 2 has no config row here, which gives code 500 instead of a result.
        assertThat(signed("/gameUser/RoleQuery", Map.of("serverID", "2", "userID", "acc")))
                .containsEntry("code", 500).containsEntry("msg", "此服务器无ip上报信息,请联系管理员");
        STUB.down("/queryPlayer");
        // A failing queryPlayer call comes back as result 0, not code 500.
        assertThat(signed("/gameUser/RoleQuery", Map.of("serverID", "1", "userID", "acc"))).containsEntry("result", 0);
        // No sensitiveChange here passed both checks, so no words were forwarded.
        assertThat(STUB.received("/updateDirtyWord")).isEmpty();
    }
}
