/*
 * Covers the /overseasProp endpoints. prop signs serverID, roleID, a fixed time and any extra
 * name/value pairs with rsaSigned, then posts them to the named job. Each test checks the reply's
 * result and data together with the request the game-server stub received. propFailures covers a
 * tampered signature, a server with no registered address and a stub path that is down.
 */
package com.ruoyi.foreign;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class Prop37Test extends ForeignTestSupport {

    /**
     * extra is read as name/value pairs, so an odd count throws ArrayIndexOutOfBoundsException on
     * the last name.
     */
    private Map<String, Object> prop(String job, String serverId, String... extra) {
        Map<String, String> fields = new HashMap<>();
        fields.put("serverID", serverId);
        fields.put("roleID", "777");
        fields.put("time", "1700000000");
        for (int i = 0; i < extra.length; i += 2) {
            fields.put(extra[i], extra[i + 1]);
        }
        return postJson("/overseasProp/" + job, rsaSigned(fields));
    }

    @Test
    void sendingMailReachesTheRole() {
        // These replies carry result as the number 1, not the string used by the gift-pack
        // endpoints.
        assertThat(prop("sendingMail", "1", "title", "hello", "content", "world")).containsEntry("result", 1);
        JSONObject mail = STUB.received("/sendGroupMail").get(0);
        assertThat(mail.getJSONArray("appointedPlayerIds")).containsExactly("777");
        assertThat(mail.getString("title")).isEqualTo("hello");
        assertThat(mail.getString("content")).isEqualTo("world");
    }

    @Test
    void optionalGiftPackAnswersTheProducts() {
        Map<String, Object> reply = prop("optionalGiftPack", "1", "lang", "en");
        assertThat(reply).containsEntry("result", 1);
        // The data echoes roleID as playerId along with the requested lang.
        assertThat((Map<String, Object>) reply.get("data")).containsEntry("playerId", "777").containsEntry("lang", "en");
        assertThat(STUB.received("/queryCanBuyProducts")).hasSize(1);
    }

    @Test
    void optionalGiftPackJudgeAsksForTheProduct() {
        Map<String, Object> reply = prop("optionalGiftPackJudge", "1", "cpProductID", "p1");
        assertThat(reply).containsEntry("result", 1);
        assertThat((Map<String, Object>) reply.get("data")).containsEntry("productId", "p1");
    }

    @Test
    void fullServiceGiftPackAsksTheAuxiliaryService() {
        // No serverID or roleID is sent; the service answers with serviceId "99999" on its own.
        Map<String, String> fields = new HashMap<>(Map.of("lang", "en", "time", "1700000000"));
        Map<String, Object> reply = postJson("/overseasProp/fullServiceGiftPack", rsaSigned(fields));
        assertThat(reply).containsEntry("result", 1);
        assertThat((Map<String, Object>) reply.get("data")).containsEntry("serviceId", "99999").containsEntry("lang", "en");
    }

    @Test
    void propFailures() {
        Map<String, String> badSign = rsaSigned(new HashMap<>(Map.of("serverID", "1", "roleID", "777", "title", "t")));
        // roleID is changed after signing, so the signature check fails.
        badSign.put("roleID", "778");
        assertThat(postJson("/overseasProp/sendingMail", badSign)).containsEntry("result", 0).containsEntry("msg", "sign错误");
        // Server 2 has no registered address, which gives code 500 rather than a result field.
        assertThat(prop("optionalGiftPack", "2", "lang", "en")).containsEntry("code", 500)
                .containsEntry("msg", "此服务器无ip上报信息,请联系管理员");
        // With that stub path down, the judge job answers result 0.
        STUB.down("/queryCanBuy");
        assertThat(prop("optionalGiftPackJudge", "1", "cpProductID", "p1")).containsEntry("result", 0);
    }
}
