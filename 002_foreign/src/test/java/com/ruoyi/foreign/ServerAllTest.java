/*
 * Tests the two server-list queries. /serverAll/query is a GET whose sign is an md5 of time,
 * appid, gid and "login-key" concatenated. /serverAll/overseasQuery is a form post signed by
 * rsaSigned. The rows inserted before each test give three servers whose run state, status and
 * region differ, and the assertions check how these show in each list.
 */
package com.ruoyi.foreign;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ServerAllTest extends ForeignTestSupport {

    @BeforeEach
    void servers() {
        // s1 has run state 0, status 0 and region '0'; s2 has 1, 1 and '1'; s3 has 2, 0 and '1'.
        jdbc.update("insert into rear_server_list (server_id, server_name, open_server_time, server_run_state, server_status, region_id) values"
                + " (1, 's1', '2026-01-02 03:04:05', 0, 0, '0'), (2, 's2', '2026-01-03 00:00:00', 1, 1, '1'), (3, 's3', '2026-01-04 00:00:00', 2, 0, '1')");
    }

    private Map<String, Object> query(String appid, int gid, int time, String sign) {
        return http.getForObject("/serverAll/query?appid=" + appid + "&gid=" + gid + "&time=" + time + "&sign=" + sign, Map.class);
    }

    @Test
    void queryListsTheServersWithTheirPartnerStatus() {
        // The sign concatenates "1700000000", "app", "7" and "login-key" before hashing, with no
        // separator.
        Map<String, Object> reply = query("app", 7, 1700000000, md5("1700000000app7login-key"));
        assertThat(reply).containsEntry("state", 1);
        // The servers come back in order s1, s2, s3 with statue close, expect and open; the run
        // states of those rows are 0, 1 and 2.
        assertThat((List<Map<String, Object>>) reply.get("data")).extracting(row -> row.get("statue"))
                .containsExactly("close", "expect", "open");
        assertThat(((List<Map<String, Object>>) reply.get("data")).get(0))
                .isEqualTo(Map.of("dsid", "1", "dsname", "s1", "start_time", "2026-01-02 03:04:05", "statue", "close"));
    }

    @Test
    void queryRejectsIncompleteOrBadlySignedRequests() {
        String sign = md5("1700000000app7login-key");
        // Each empty or zero field is refused by name before the sign is checked.
        assertThat(query("", 7, 1700000000, sign)).containsEntry("code", "0").containsEntry("msg", "appid不能为空");
        assertThat(query("app", 0, 1700000000, sign)).containsEntry("msg", "gid不能为0");
        assertThat(query("app", 7, 0, sign)).containsEntry("msg", "时间戳不能为0");
        assertThat(query("app", 7, 1700000000, "")).containsEntry("msg", "sign不能为空");
        // gid 8 is sent with the sign made for gid 7, so the hashes differ.
        assertThat(query("app", 8, 1700000000, sign)).containsEntry("msg", "md5 校验错误");
    }

    private Map<String, Object> overseasQuery(boolean goodSign) {
        Map<String, String> request = rsaSigned(new HashMap<>(Map.of("time", "1700000000")));
        // For the bad case, time is changed after signing.
        request.put("time", goodSign ? "1700000000" : "1700000001");
        return postForm("/serverAll/overseasQuery", request);
    }

    @Test
    void overseasQueryListsTheServers() {
        Map<String, Object> reply = overseasQuery(true);
        assertThat(reply).containsEntry("result", 1);
        List<Map<String, Object>> list = (List<Map<String, Object>>) ((Map<String, Object>) reply.get("data")).get("list");
        // s1 maps to all three flags true, and s2 to all three false.
        assertThat(list.get(0)).containsEntry("sid", "1").containsEntry("serverName", "s1").containsEntry("startTime", "2026-01-02 03:04:05")
                .containsEntry("isTest", true).containsEntry("isMaintain", true).containsEntry("isShow", true);
        assertThat(list.get(1)).containsEntry("isTest", false).containsEntry("isMaintain", false).containsEntry("isShow", false);
        assertThat(overseasQuery(false)).containsEntry("result", 0).containsEntry("msg", "sign错误");
    }
}
