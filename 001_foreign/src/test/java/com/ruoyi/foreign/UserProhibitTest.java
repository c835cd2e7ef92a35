/*
 * Tests three account actions over HTTP. The GET prohibit call is signed with MD5 over its sorted
 * name=value pairs. The forbiddenSpeech and userDetails form posts are signed with MD5 over their
 * joined values plus a key. Seeded roles give account acc role r1 on server 1 and r2 on server 2,
 * and account other role r9 on server 2. Each game-server call is checked through what STUB
 * recorded.
 */
package com.ruoyi.foreign;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class UserProhibitTest extends ForeignTestSupport {

    /**
     * JUnit runs the inherited cleanState first, so these rows land in freshly truncated tables.
     */
    @BeforeEach
    void roles() {
        jdbc.update("insert into rear_server_list (server_id, server_name) values (1, 's1'), (2, 's2')");
        jdbc.update("insert into game_user_content (server_id, user_account, user_role_id, user_role_name, create_time) values"
                + " ('1', 'acc', 'r1', 'role1', '2026-01-02 03:04:05'), ('2', 'acc', 'r2', 'role2', '2026-01-03 00:00:00'),"
                + " ('2', 'other', 'r9', 'role9', '2026-01-03 00:00:00')");
    }

    private Map<String, Object> prohibit(String uid, int treatType, String key) {
        // A TreeMap iterates by key: actor_id, atime, dsid, gid, treat_type, uid. The signed text
        // is therefore e.g. actor_id=gmatime=1700000000dsid=1gid=2treat_type=1uid=acc followed by
        // the key.
        Map<String, Object> fields = new TreeMap<>();
        fields.put("atime", 1700000000);
        fields.put("uid", uid);
        fields.put("gid", 2);
        // dsid 1 selects server 1, so the expected target role is r1.
        fields.put("dsid", "1");
        fields.put("treat_type", treatType);
        fields.put("actor_id", "gm");
        StringBuilder text = new StringBuilder();
        StringBuilder query = new StringBuilder("/user/prohibit?");
        fields.forEach((name, value) -> {
            text.append(name).append('=').append(value);
            query.append(name).append('=').append(value).append('&');
        });
        return http.getForObject(query + "sign=" + md5(text + key), Map.class);
    }

    @Test
    void prohibitActsOnTheRoleOfTheAccount() {
        // Entry n-1 holds the expected stub path, type and forbid flag for treat_type n. A null
        // type expects no type field, and a null flag skips the flag and list checks.
        String[][] expected = {{"/forbid", "chat", "true"}, {"/forbid", "chat", "false"}, {"/kick", null, null},
                {"/forbid", "login", "true"}, {"/forbid", "login", "false"}, {"/playerRename", null, null}};
        for (int type = 1; type <= 6; type++) {
            // Reset each round so get(0) reads this treat_type's request only.
            STUB.reset();
            assertThat(prohibit("acc", type, "ordinary-key").get("state")).isEqualTo(1);
            String[] want = expected[type - 1];
            JSONObject sent = STUB.received(want[0]).get(0);
            assertThat(sent.getString("type")).isEqualTo(want[1]);
            if (want[2] != null) {
                assertThat(sent.getBoolean("forbid")).isEqualTo(Boolean.valueOf(want[2]));
                assertThat(sent.getJSONArray("list")).containsExactly("r1");
            }
        }
        // Checked after the loop, when the stub holds only the treat_type 6 requests.
        assertThat(STUB.received("/playerRename").get(0).getString("playerId")).isEqualTo("r1");
    }

    @Test
    void prohibitFailures() {
        assertThat(prohibit("acc", 1, "wrong").get("state")).isEqualTo(204);
        assertThat(prohibit("nobody", 1, "ordinary-key").get("state")).isEqualTo(205);
        assertThat(prohibit("acc", 7, "ordinary-key").get("state")).isEqualTo(208);
        // Once the kick endpoint is told to answer 0, treat_type 3 fails with code 500 and a
        // message instead of a state.
        STUB.answer("/kick", 0);
        assertThat(prohibit("acc", 3, "ordinary-key")).containsEntry("code", 500).containsEntry("msg", "踢用户下线失败: 调用踢用户下线接口失败");
        // With every server address row gone, the call ends in state 209.
        jdbc.update("delete from rear_server_config");
        assertThat(prohibit("acc", 1, "ordinary-key").get("state")).isEqualTo(209);
    }

    /**
     * Adds sign, the MD5 of the caller-built value text plus key, then posts the form.
     */
    private Map<String, Object> xuYang(String path, Map<String, Object> form, String signed, String key) {
        form.put("sign", md5(signed + key));
        return postForm(path, form);
    }

    private Map<String, Object> ban(String roleid, String key) {
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("gameid", "g");
        form.put("sid", "2");
        form.put("roleid", roleid);
        form.put("type", 4);
        form.put("time", "1700000000");
        // The signed text joins gameid, sid, roleid, type and time, e.g. g2r241700000000.
        return xuYang("/user/forbiddenSpeech", form, "g2" + roleid + "41700000000", key);
    }

    @Test
    void forbiddenSpeechBansTheRoleOnItsServer() {
        // cleanState registers only server 1, and r2 lives on server 2, so server 2 must point at
        // the stub too.
        serverAt(2, STUB.port());
        assertThat(ban("r2", "xu-yang-key").get("state")).isEqualTo(1);
        JSONObject sent = STUB.received("/forbid").get(0);
        assertThat(sent.getString("serviceId")).isEqualTo("2");
        // Type 4 is sent as a login forbid for server 2.
        assertThat(sent.getString("type")).isEqualTo("login");
        assertThat(ban("r2", "wrong").get("state")).isEqualTo(204);
        assertThat(ban("r404", "xu-yang-key").get("state")).isEqualTo(205);
    }

    private Map<String, Object> details(String account, String roleid, String key) {
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("gameid", "g");
        form.put("account", account);
        form.put("roleid", roleid);
        form.put("time", "1700000000");
        // The signed text joins gameid, account, roleid and time.
        return xuYang("/user/userDetails", form, "g" + account + roleid + "1700000000", key);
    }

    @Test
    void userDetailsListsTheRoles() {
        Map<String, Object> reply = details("acc", "r1", "xu-yang-key");
        assertThat(reply.get("code")).isEqualTo(1);
        List<Map<String, Object>> data = (List<Map<String, Object>>) reply.get("data");
        assertThat(data).extracting(row -> row.get("role_id")).containsExactly("r1", "r2");
        assertThat(data.get(0)).containsEntry("role_name", "role1").containsEntry("sid", 1)
                .containsEntry("server_name", "s1").containsEntry("create_time", "2026-01-02 03:04:05");
        // Role r9 belongs to account other, yet it comes first, ahead of acc's r1 and r2.
        assertThat((List<Map<String, Object>>) details("acc", "r9", "xu-yang-key").get("data"))
                .extracting(row -> row.get("role_id")).containsExactly("r9", "r1", "r2");
        // A blank account with an unknown role gives an empty list, not an error.
        assertThat((List<Object>) details("", "r404", "xu-yang-key").get("data")).isEmpty();
        assertThat(details("acc", "r9", "wrong").get("code")).isEqualTo(-2);
    }
}
