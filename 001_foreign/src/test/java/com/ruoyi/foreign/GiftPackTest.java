/*
 * Tests the three gift pack entry points: /giftPack/sending, /giftPack/giftPackXuYang and
 * /giftPack/roleSendOutGoods. Each is signed its own way: calSign with gift-pack-key, md5 with
 * xu-yang-key, or md5 with gift-pack-key placed first. Packs are inserted straight into
 * rear_gift_pack. The tests then check the reply, the mails the stub received, and rows in
 * rear_gift_pack_use or rear_android_gift_pack_log.
 */
package com.ruoyi.foreign;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import com.ruoyi.foreign.utils.EncryptionUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

class GiftPackTest extends ForeignTestSupport {

    /**
     * The reward JSON is fixed at [{"id":1}], so the tests can match it in the mail. State "1" is
     * used for a pack that must be refused as unavailable. districtServer "0" is accepted for
     * server 1.
     */
    private void pack(String code, String districtServer, int applyFrequency, String state) {
        jdbc.update("insert into rear_gift_pack (gift_pack_code, district_server, gift_pack_title, gift_pack_content,"
                + " gift_pack_reward_json, apply_frequency, gift_pack_state) values (?, ?, 'title', 'content', '[{\"id\":1}]', ?, ?)",
                code, districtServer, applyFrequency, state);
    }

    /**
     * The sign covers giftPackCode, sid and actor_id and is computed before sign itself is added.
     * Removing a field later still leaves the sign of the full set in the form.
     */
    private Map<String, Object> sending(String code, Integer sid, String actor, String key) {
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("giftPackCode", code);
        form.put("sid", sid);
        form.put("actor_id", actor);
        form.put("sign", EncryptionUtils.calSign(new HashMap<>(form), key));
        return form;
    }

    private Map<String, Object> send(String code, int sid, String actor) {
        return postForm("/giftPack/sending", sending(code, sid, actor, "gift-pack-key"));
    }

    /**
     * On success the code comes back as the string "1". The pack's reward JSON and the actor reach
     * /finishQuestionnaire, and one use row is stored with state "1".
     */
    @Test
    void sendingMailsThePackAndRecordsTheUse() {
        pack("GP1", "0", 0, "0");
        Map<String, Object> reply = send("GP1", 1, "r1");
        assertThat(reply.get("code")).isEqualTo("1");
        JSONObject mail = STUB.received("/finishQuestionnaire").get(0);
        assertThat(mail.getString("playerId")).isEqualTo("r1");
        assertThat(mail.getString("rewardJson")).isEqualTo("[{\"id\":1}]");
        assertThat(rows("select server_id, user_player_id, gift_pack_use_state from rear_gift_pack_use"))
                .containsExactly(Map.of("server_id", "1", "user_player_id", "r1", "gift_pack_use_state", "1"));
    }

    /**
     * GP1 allows two deliveries: r1 and r3 succeed, and r4 finds it used up. r2's failed delivery,
     * where /finishQuestionnaire answered 0, does not count toward the limit. Every refused call
     * writes a use row with state "0": missing actor, wrong sign, OFF, server 2, r1 again, r2 and
     * r4 make 7.
     */
    @Test
    void sendingRefusals() {
        pack("GP1", "0", 2, "0");
        pack("OFF", "0", 0, "1");
        Map<String, Object> missing = sending("GP1", 1, "r1", "gift-pack-key");
        missing.remove("actor_id");
        assertThat(postForm("/giftPack/sending", missing)).containsEntry("code", "0").containsEntry("msg", "参数缺失,请检查参数");
        assertThat(postForm("/giftPack/sending", sending("GP1", 1, "r1", "wrong"))).containsEntry("msg", "sign校验错误");
        assertThat(send("OFF", 1, "r1")).containsEntry("msg", "礼包发货失败: 此礼包不存在或已下架");
        assertThat(send("GP1", 2, "r1")).containsEntry("msg", "游戏服不存在");
        assertThat(send("GP1", 1, "r1")).containsEntry("code", "1");
        assertThat(send("GP1", 1, "r1")).containsEntry("msg", "礼包发货失败: 此用户领取过该礼包");
        STUB.answer("/finishQuestionnaire", 0);
        assertThat(send("GP1", 1, "r2")).containsEntry("msg", "失败");
        STUB.reset();
        assertThat(send("GP1", 1, "r3")).containsEntry("code", "1");
        assertThat(send("GP1", 1, "r4")).containsEntry("msg", "礼包发货失败: 此礼包已经被兑换完了");
        assertThat(rows("select gift_pack_use_state from rear_gift_pack_use where gift_pack_use_state = '0'")).hasSize(7);
    }

    /**
     * "3,7" lists single ids, "5-9" is an inclusive range (9 passes, 10 fails), and entries can be
     * mixed. For "4,7-8,1-2", 8 lies in 7-8 while 3 is in no entry. The servers are registered
     * first, so each refusal comes from the district check and not from a missing server.
     */
    @Test
    void sendingChecksTheServerAgainstThePackDistrictList() {
        pack("LIST", "3,7", 0, "0");
        pack("RANGE", "5-9", 0, "0");
        pack("MIXED", "1-3,7", 0, "0");
        pack("RANGES", "4,7-8,1-2", 0, "0");
        for (int sid : new int[]{3, 7, 8, 9, 10}) {
            serverAt(sid, STUB.port());
        }
        assertThat(send("LIST", 7, "r1")).containsEntry("code", "1");
        assertThat(send("LIST", 8, "r2")).containsEntry("msg", "礼包发货失败: 此区服下无礼包可以领取");
        assertThat(send("RANGE", 9, "r1")).containsEntry("code", "1");
        assertThat(send("RANGE", 10, "r2")).containsEntry("msg", "礼包发货失败: 此区服下无礼包可以领取");
        assertThat(send("MIXED", 3, "r1")).containsEntry("code", "1");
        assertThat(send("MIXED", 7, "r2")).containsEntry("code", "1");
        assertThat(send("MIXED", 8, "r3")).containsEntry("msg", "礼包发货失败: 此区服下无礼包可以领取");
        assertThat(send("RANGES", 8, "r1")).containsEntry("code", "1");
        assertThat(send("RANGES", 3, "r2")).containsEntry("msg", "礼包发货失败: 此区服下无礼包可以领取");
    }

    /**
     * Four simultaneous claims by the same actor on a pack with applyFrequency 0 must produce
     * exactly one mail.
     */
    @Test
    void claimsArrivingTogetherDeliverOnce() {
        pack("GP1", "0", 0, "0");
        ExecutorService pool = Executors.newFixedThreadPool(4);
        IntStream.range(0, 4).mapToObj(i -> CompletableFuture.supplyAsync(() -> send("GP1", 1, "r1"), pool)).toList()
                .forEach(CompletableFuture::join);
        pool.shutdown();
        assertThat(STUB.received("/finishQuestionnaire")).hasSize(1);
    }

    /**
     * The sign is md5 of gameid, account, sid, roleid, giftid and time joined with no separators,
     * followed by the key.
     */
    private Map<String, Object> xuYang(String key) {
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("gameid", "g");
        form.put("account", "acc");
        form.put("sid", "1");
        form.put("roleid", "r1");
        form.put("giftid", "GP1");
        form.put("time", "1700000000");
        form.put("sign", md5("gacc1r1GP11700000000" + key));
        return form;
    }

    /**
     * This endpoint answers with integer codes: 1 for success, -2 for a bad sign, -1 for a missing
     * roleid. The mail goes to /sendGroupMail with the role in its list.
     */
    @Test
    void giftPackXuYangMailsTheRole() {
        pack("GP1", "0", 0, "0");
        assertThat(postForm("/giftPack/giftPackXuYang", xuYang("xu-yang-key")).get("code")).isEqualTo(1);
        JSONObject mail = STUB.received("/sendGroupMail").get(0);
        assertThat(mail.getJSONArray("list")).containsExactly("r1");
        assertThat(mail.getString("rewardJson")).isEqualTo("[{\"id\":1}]");
        assertThat(mail.getString("backStageMailId")).isNotEmpty();

        assertThat(postForm("/giftPack/giftPackXuYang", xuYang("wrong")).get("code")).isEqualTo(-2);
        Map<String, Object> missing = xuYang("xu-yang-key");
        missing.remove("roleid");
        assertThat(postForm("/giftPack/giftPackXuYang", missing).get("code")).isEqualTo(-1);
    }

    /**
     * Sign text is key + pid + gid + dsid + drname + drid + uid + uuid + time + prizedesc. The
     * pack code travels inside prizedesc as JSON.
     */
    private Map<String, Object> android(long drid, String uuid, String key) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("pid", 1);
        body.put("gid", 2);
        body.put("uid", "u1");
        body.put("dsid", "1");
        body.put("drid", String.valueOf(drid));
        body.put("drname", "role");
        body.put("uuid", uuid);
        body.put("prizedesc", "{\"prizeid\":\"GP1\"}");
        body.put("time", 1700000000);
        body.put("title", "t");
        body.put("content", "c");
        body.put("sign", md5(key + "121role" + drid + "u1" + uuid + "1700000000{\"prizeid\":\"GP1\"}"));
        return body;
    }

    @Test
    void roleSendOutGoodsMailsOncePerUuid() {
        pack("GP1", "0", 0, "0");
        // (5 << 17) | 1 = 655360 + 1 = 655361. This drid is accepted with dsid "1".
        long drid = (5L << 17) | 1;
        assertThat(postJson("/giftPack/roleSendOutGoods", android(drid, "uu-1", "gift-pack-key")))
                .containsEntry("state", 1).containsEntry("msg", "通知成功");
        assertThat(STUB.received("/sendGroupMail").get(0).getString("title")).isEqualTo("t");
        assertThat(rows("select gift_pack_number, user_role_id from rear_android_gift_pack_log"))
                .containsExactly(Map.of("gift_pack_number", "uu-1", "user_role_id", String.valueOf(drid)));

        // Repeating the same uuid returns state 1 with "该订单已发货", and no second mail is sent.
        assertThat(postJson("/giftPack/roleSendOutGoods", android(drid, "uu-1", "gift-pack-key")))
                .containsEntry("state", 1).containsEntry("msg", "该订单已发货");
        assertThat(STUB.received("/sendGroupMail")).hasSize(1);
    }

    @Test
    void roleSendOutGoodsRefusals() {
        long drid = (5L << 17) | 1;
        // drid 655362 differs from the accepted 655361 only in its low part, and with dsid "1" it
        // is refused with 10002.
        assertThat(postJson("/giftPack/roleSendOutGoods", android((5L << 17) | 2, "uu-2", "gift-pack-key")).get("state")).isEqualTo(10002);
        Map<String, Object> missing = android(drid, "uu-2", "gift-pack-key");
        missing.remove("uuid");
        // 10003 is returned for a missing uuid, and 10006 for a sign made with the wrong key.
        assertThat(postJson("/giftPack/roleSendOutGoods", missing).get("state")).isEqualTo(10003);
        assertThat(postJson("/giftPack/roleSendOutGoods", android(drid, "uu-2", "wrong")).get("state")).isEqualTo(10006);
        assertThat(STUB.received("/sendGroupMail")).isEmpty();
    }
}
