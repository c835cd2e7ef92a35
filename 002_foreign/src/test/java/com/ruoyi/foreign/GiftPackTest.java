/*
 * Drives the two gift-pack delivery endpoints end to end. Each test seeds a pack row through pack,
 * then posts signed requests through sending (sign from EncryptionUtils.calSign) or overseas
 * (fields signed by rsaSigned). It then checks the reply, the requests the game-server stub
 * recorded and the use rows written. The refusal tests rely on call order, because later cases
 * depend on earlier successful claims. fourAtOnce fires four identical claims in parallel to check
 * that a player or an order is served once.
 */
package com.ruoyi.foreign;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import com.ruoyi.foreign.utils.EncryptionUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

class GiftPackTest extends ForeignTestSupport {

    /**
     * Seeds a live pack (state '0') for a comma-separated district list; applyFrequency limits the
     * claims, so with 2 the claims by r1 and r2 succeed and the claim by r3 is refused in
     * sendingRefusals.
     */
    private void pack(String code, String districtServer, int applyFrequency) {
        jdbc.update("insert into rear_gift_pack (gift_pack_code, district_server, gift_pack_title, gift_pack_content,"
                + " gift_pack_reward_json, apply_frequency, gift_pack_state) values (?, ?, 'title', 'content', '[{\"id\":1}]', ?, '0')",
                code, districtServer, applyFrequency);
    }

    /**
     * The sign is computed over a copy of the three fields before "sign" itself is added, so it
     * covers giftPackCode, sid and actor_id. A null actor still goes into the map as a null value,
     * and a wrong key yields a sign the service rejects.
     */
    private Map<String, Object> sending(String code, Integer sid, String actor, String key) {
        Map<String, Object> body = new HashMap<>();
        body.put("giftPackCode", code);
        body.put("sid", sid);
        body.put("actor_id", actor);
        body.put("sign", EncryptionUtils.calSign(new HashMap<>(body), key));
        return postJson("/giftPack/sending", body);
    }

    @Test
    void sendingMailsThePackAndRecordsTheUse() {
        pack("GP1", "1,2", 0);
        assertThat(sending("GP1", 1, "r1", "gift-pack-key").get("code")).isEqualTo("1");
        // A successful claim reaches the stub as a mail addressed to the actor and carrying the
        // pack's title.
        JSONObject mail = STUB.received("/finishQuestionnaire").get(0);
        assertThat(mail.getString("playerId")).isEqualTo("r1");
        assertThat(mail.getString("title")).isEqualTo("title");
        assertThat(rows("select user_player_id, gift_pack_use_state from rear_gift_pack_use"))
                .containsExactly(Map.of("user_player_id", "r1", "gift_pack_use_state", "1"));
    }

    @Test
    void sendingRefusals() {
        // Server ids 2 and 3 both point at the stub, so the refusal for sid 3 comes from the
        // pack's district list "1,2" and not from an unknown server.
        pack("GP1", "1,2", 2);
        serverAt(2, STUB.port());
        serverAt(3, STUB.port());
        // A null actor is refused as a missing parameter before the sign is checked.
        assertThat(sending("GP1", 1, null, "gift-pack-key")).containsEntry("code", "0").containsEntry("msg", "参数缺失,请检查参数");
        assertThat(sending("GP1", 1, "r1", "wrong")).containsEntry("msg", "md5 校验错误");
        assertThat(sending("NONE", 1, "r1", "gift-pack-key")).containsEntry("msg", "礼包发货失败: 此礼包不存在或已下架");
        assertThat(sending("GP1", 3, "r1", "gift-pack-key")).containsEntry("msg", "礼包发货失败: 此区服下无礼包可以领取");
        // The order matters: r1 succeeds here, the same player is refused next, r2 succeeds on
        // district 2, and r3 is refused because the frequency of 2 counts claims across both
        // districts.
        assertThat(sending("GP1", 1, "r1", "gift-pack-key")).containsEntry("code", "1");
        assertThat(sending("GP1", 1, "r1", "gift-pack-key")).containsEntry("msg", "礼包发货失败: 此用户领取过该礼包");
        assertThat(sending("GP1", 2, "r2", "gift-pack-key")).containsEntry("code", "1");
        assertThat(sending("GP1", 2, "r3", "gift-pack-key")).containsEntry("msg", "礼包发货失败: 此礼包已经被兑换完了");
        // Only the two successful claims produced mails; every refusal stops before the stub is
        // called.
        assertThat(STUB.received("/finishQuestionnaire")).hasSize(2);
    }

    /**
     * With goodSign false, giftNum is changed after rsaSigned has signed the fields, so the body
     * no longer matches its signature.
     */
    private Map<String, Object> overseas(String orderId, String giftId, String serverId, boolean goodSign) {
        Map<String, String> fields = new HashMap<>();
        fields.put("userID", "u1");
        fields.put("serverID", serverId);
        fields.put("orderID", orderId);
        fields.put("roleID", "777");
        fields.put("giftID", giftId);
        fields.put("giftNum", "2");
        fields.put("cmd", "gift");
        Map<String, String> body = rsaSigned(fields);
        if (!goodSign) {
            body.put("giftNum", "3");
        }
        return postJson("/giftPack/overseasSending", body);
    }

    @Test
    void overseasSendingMailsThePackGiftNumTimes() {
        pack("GP1", "0", 0);
        assertThat(overseas("o-1", "GP1", "1", true)).containsEntry("result", "1").containsEntry("code", "1");
        // A giftNum of 2 yields two group mails, each addressed to the roleID 777.
        assertThat(STUB.received("/sendGroupMail")).hasSize(2);
        assertThat(STUB.received("/sendGroupMail").get(0).getJSONArray("appointedPlayerIds")).containsExactly("777");
        assertThat(rows("select order_id, gift_num, gift_pack_use_state from rear_gift_pack_overseas_use"))
                .containsExactly(Map.of("order_id", "o-1", "gift_num", 2, "gift_pack_use_state", "1"));
    }

    @Test
    void overseasSendingRefusals() {
        pack("GP1", "0", 0);
        assertThat(overseas("o-1", "GP1", "1", false)).containsEntry("result", "0").containsEntry("msg", "md5 校验错误");
        assertThat(overseas("o-1", "GP1", "1", true)).containsEntry("result", "1");
        // Repeating order o-1 answers code "2" without a new mail; the count at the end stays at
        // the two mails of the first delivery.
        assertThat(overseas("o-1", "GP1", "1", true)).containsEntry("code", "2").containsEntry("msg", "订单号重复,已成功发奖");
        assertThat(overseas("o-3", "NONE", "1", true)).containsEntry("result", "0").containsEntry("msg", "礼包发货失败: 此礼包不存在或已下架");
        // Server 2 is not registered in this test, so the order is refused as having no game
        // server.
        assertThat(overseas("o-4", "GP1", "2", true)).containsEntry("result", "0").containsEntry("msg", "游戏服不存在");
        assertThat(STUB.received("/sendGroupMail")).hasSize(2);
    }

    /**
     * toList collects all four futures before any join, so the four claims run together on the
     * four-thread pool. Joining inside the lazy stream would run them one after another. join
     * rethrows any failure, which fails the test.
     */
    private void fourAtOnce(Supplier<Map<String, Object>> claim) {
        ExecutorService pool = Executors.newFixedThreadPool(4);
        IntStream.range(0, 4).mapToObj(i -> CompletableFuture.supplyAsync(claim, pool)).toList().forEach(CompletableFuture::join);
        pool.shutdown();
    }

    @Test
    void claimsArrivingTogetherDeliverOnce() {
        pack("GP1", "0", 0);
        // Four simultaneous claims by r1 give one mail; four copies of order o-1 give the two
        // mails of one delivery.
        fourAtOnce(() -> sending("GP1", 1, "r1", "gift-pack-key"));
        assertThat(STUB.received("/finishQuestionnaire")).hasSize(1);
        fourAtOnce(() -> overseas("o-1", "GP1", "1", true));
        assertThat(STUB.received("/sendGroupMail")).hasSize(2);
    }
}
