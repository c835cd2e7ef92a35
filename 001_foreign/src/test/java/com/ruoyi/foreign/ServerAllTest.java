/*
 * Tests the partner server-list query end to end. Rows seeded in rear_server_list come back with
 * dsid as a string, the name, the open time and a status word. A missing field or a mismatched
 * signature is refused with code "0" and its own message.
 */
package com.ruoyi.foreign;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ServerAllTest extends ForeignTestSupport {

    /**
     * Sends a GET with ext fixed to x. The callers sign time, appid, gid and the key login-key,
     * with ext left out of the signed text.
     */
    private Map<String, Object> query(String appid, int gid, int time, String sign) {
        return http.getForObject("/serverAll/query?appid=" + appid + "&gid=" + gid + "&time=" + time + "&ext=x&sign=" + sign, Map.class);
    }

    @Test
    void queryListsTheServersWithTheirPartnerStatus() {
        // Run states 0, 4 and 2 are chosen so the reply shows all three statuses: close, expect
        // and open.
        jdbc.update("insert into rear_server_list (server_id, server_name, open_server_time, server_run_state) values"
                + " (1, 's1', '2026-01-02 03:04:05', 0), (2, 's2', '2026-01-03 00:00:00', 4), (3, 's3', '2026-01-04 00:00:00', 2)");
        Map<String, Object> reply = query("app", 7, 1700000000, md5("1700000000app7login-key"));
        assertThat(reply.get("state")).isEqualTo(1);
        assertThat((List<Object>) reply.get("data")).containsExactly(
                Map.of("dsid", "1", "dsname", "s1", "start_time", "2026-01-02 03:04:05", "statue", "close"),
                Map.of("dsid", "2", "dsname", "s2", "start_time", "2026-01-03 00:00:00", "statue", "expect"),
                Map.of("dsid", "3", "dsname", "s3", "start_time", "2026-01-04 00:00:00", "statue", "open"));
    }

    @Test
    void queryRejectsIncompleteOrBadlySignedRequests() {
        String sign = md5("1700000000app7login-key");
        assertThat(query("", 7, 1700000000, sign)).containsEntry("code", "0").containsEntry("msg", "appid不能为空");
        assertThat(query("app", 0, 1700000000, sign)).containsEntry("msg", "gid不能为0");
        assertThat(query("app", 7, 0, sign)).containsEntry("msg", "时间戳不能为0");
        assertThat(query("app", 7, 1700000000, "")).containsEntry("msg", "sign不能为空");
        // The sign covers time 1700000000, so sending 1700000001 leaves only the signature check
        // failing.
        assertThat(query("app", 7, 1700000001, sign)).containsEntry("msg", "sign校验错误");
    }
}
