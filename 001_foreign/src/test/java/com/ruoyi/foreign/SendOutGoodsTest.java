/*
 * Tests the delivery endpoints under /sendOutGoods: a health text, recharge /call, /xuYangCall,
 * /iosRefund and /advertRealization. The tests check stub payloads and rows in game_delivery_order
 * and game_delivery_order_log. Money values sent as decimals arrive at the stub multiplied by 100,
 * for example 4.35 as 435.
 */
package com.ruoyi.foreign;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import com.ruoyi.foreign.utils.EncryptionUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

class SendOutGoodsTest extends ForeignTestSupport {

    @Test
    void testAndVerifyAnswers() {
        assertThat(http.getForObject("/sendOutGoods/testAndVerify", String.class)).isEqualTo("三七对外服务正常");
    }

    private Map<String, Object> order(String oid, String dsid, boolean goodSign) {
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("pid", "1");
        form.put("gid", "2");
        form.put("time", 1700000000);
        form.put("oid", oid);
        form.put("doid", "123456");
        form.put("dsid", dsid);
        form.put("drid", 777);
        form.put("drname", "role");
        form.put("uid", "u1");
        form.put("money", "4.35");
        form.put("coin", 65);
        form.put("istest", 0);
        // The sign text is time + key + oid + doid + dsid + uid + money + coin, e.g.
        // "1700000000recharge-key" "o-1" "123456" "1" "u1" "4.35" "65". A bad sign is the good one
        // with "bad" in front.
        String sign = md5("1700000000recharge-key" + oid + "123456" + dsid + "u14.3565");
        form.put("sign", goodSign ? sign : "bad" + sign);
        return form;
    }

    /**
     * doid and drid arrive as orderNo and playerId. Repeating oid o-1 still answers state 1, but
     * it neither delivers again nor adds a second log row.
     */
    @Test
    void callDeliversOnceAndRecordsTheOrder() {
        Map<String, Object> reply = postForm("/sendOutGoods/call", order("o-1", "1", true));
        assertThat(reply.get("state")).isEqualTo(1);
        JSONObject payReward = STUB.received("/payReward").get(0);
        assertThat(payReward.getInteger("money")).isEqualTo(435);
        assertThat(payReward.getLong("orderNo")).isEqualTo(123456L);
        assertThat(payReward.getLong("playerId")).isEqualTo(777L);

        Map<String, Object> again = postForm("/sendOutGoods/call", order("o-1", "1", true));
        assertThat(again.get("state")).isEqualTo(1);
        assertThat(STUB.received("/payReward")).hasSize(1);
        assertThat(rows("select order_state from game_delivery_order where order_oid = 'o-1'"))
                .containsExactly(Map.of("order_state", "1"));
        assertThat(rows("select order_state from game_delivery_order_log")).hasSize(1);
    }

    /**
     * An existing order row with state '201' from an earlier failure is delivered again and its
     * state moves to "1".
     */
    @Test
    void callRetriesAnOrderThatFailedBefore() {
        jdbc.update("insert into game_delivery_order (order_oid, order_state) values ('o-2', '201')");
        assertThat(postForm("/sendOutGoods/call", order("o-2", "1", true)).get("state")).isEqualTo(1);
        assertThat(STUB.received("/payReward")).hasSize(1);
        assertThat(rows("select order_state from game_delivery_order where order_oid = 'o-2'"))
                .containsExactly(Map.of("order_state", "1"));
    }

    /**
     * 204 means a bad sign, 209 an unregistered server, and 201 that /payReward is down. All three
     * are logged in call order. Only o-5, which got as far as delivery, leaves a row in
     * game_delivery_order.
     */
    @Test
    void callAnswersErrorCodesAndLogsThem() {
        assertThat(postForm("/sendOutGoods/call", order("o-3", "1", false)).get("code")).isEqualTo(204);
        assertThat(postForm("/sendOutGoods/call", order("o-4", "2", true)).get("code")).isEqualTo(209);
        STUB.down("/payReward");
        assertThat(postForm("/sendOutGoods/call", order("o-5", "1", true)).get("code")).isEqualTo(201);

        assertThat(rows("select order_oid, order_state from game_delivery_order_log order by id")).containsExactly(
                Map.of("order_oid", "o-3", "order_state", "204"),
                Map.of("order_oid", "o-4", "order_state", "209"),
                Map.of("order_oid", "o-5", "order_state", "201"));
        assertThat(rows("select order_oid, order_state from game_delivery_order"))
                .containsExactly(Map.of("order_oid", "o-5", "order_state", "201"));
    }

    private Map<String, Object> xuYangOrder(String orderno, String key) {
        // (1 << 41) + 99 = 2199023255552 + 99 = 2199023255651.
        long other = (1L << 41) + 99;
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("act", "pay");
        form.put("account", "acc");
        form.put("ts", 1700000000);
        form.put("gameid", "g");
        form.put("partnerid", "p");
        form.put("sid", "1");
        form.put("money", "19.99");
        form.put("clientip", "10.0.0.1");
        form.put("orderno", orderno);
        form.put("other", String.valueOf(other));
        // The sign is md5 of act + ts + gameid + partnerid + sid + money + clientip + orderno +
        // key. account is not part of it.
        form.put("sign", md5("pay1700000000gp119.9910.0.0.1" + orderno + key));
        return form;
    }

    /**
     * 19.99 arrives as 1999 at server 1. A repeated orderno gets -17, a wrong key gets -2, and
     * neither delivers.
     */
    @Test
    void xuYangCallDeliversToTheServerInTheGameOrder() {
        Map<String, Object> reply = postForm("/sendOutGoods/xuYangCall", xuYangOrder("x-1", "xu-yang-key"));
        assertThat(reply.get("code")).isEqualTo(1);
        assertThat(reply.get("data")).isEqualTo(Map.of("orderno", "x-1", "result", "发货成功"));
        assertThat(STUB.received("/payReward").get(0).getInteger("serviceId")).isEqualTo(1);
        assertThat(STUB.received("/payReward").get(0).getInteger("money")).isEqualTo(1999);

        assertThat(postForm("/sendOutGoods/xuYangCall", xuYangOrder("x-1", "xu-yang-key")).get("code")).isEqualTo(-17);
        assertThat(postForm("/sendOutGoods/xuYangCall", xuYangOrder("x-2", "other-key")).get("code")).isEqualTo(-2);
        assertThat(STUB.received("/payReward")).hasSize(1);
    }

    private Map<String, Object> refund(String dsid, boolean goodSign) {
        Map<String, Object> body = new TreeMap<>();
        body.put("pid", 1);
        body.put("gid", 2);
        body.put("uid", 3);
        body.put("dsid", dsid);
        body.put("drid", "777");
        body.put("money", 2.35);
        body.put("oid", "o-9");
        body.put("doid", "d-9");
        body.put("refund_time", "1700000001");
        body.put("time", 1700000000);
        // The sign covers every field before sign is added. A bad sign is the good one with "0" in
        // front.
        String sign = EncryptionUtils.calSign(new HashMap<>(body), "recharge-key");
        body.put("sign", goodSign ? sign : "0" + sign);
        return body;
    }

    /**
     * 2.35 arrives as 235 and doid becomes orderNo. serverPort is the registered port of server 1,
     * which is the stub's port.
     */
    @Test
    void iosRefundGoesToTheRechargeService() {
        Map<String, Object> reply = postJson("/sendOutGoods/iosRefund", refund("1", true));
        assertThat(reply.get("state")).isEqualTo(1);
        JSONObject sent = STUB.received("/recharge/iosRefund").get(0);
        assertThat(sent.getInteger("money")).isEqualTo(235);
        assertThat(sent.getString("orderNo")).isEqualTo("d-9");
        assertThat(sent.getInteger("serverPort")).isEqualTo(STUB.port());
    }

    /**
     * A bad sign and an unknown server reply with code 0 and a message. With the refund path down,
     * the reply is state 0.
     */
    @Test
    void iosRefundFailures() {
        assertThat(postJson("/sendOutGoods/iosRefund", refund("1", false)))
                .containsEntry("code", 0).containsEntry("msg", "sign校验错误");
        assertThat(postJson("/sendOutGoods/iosRefund", refund("2", true)))
                .containsEntry("code", 0).containsEntry("msg", "游戏服不存在");
        STUB.down("/recharge/iosRefund");
        assertThat(postJson("/sendOutGoods/iosRefund", refund("1", true)).get("state")).isEqualTo(0);
    }

    private Map<String, Object> advert(String dsid, String key) {
        // The names are sorted ignoring case. Since all are lowercase, the text starts
        // "appid=acodeid=cdrid=777drname=roledsid=1" and the key is appended last.
        Map<String, Object> form = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        form.put("uid", 1);
        form.put("pid", 2);
        form.put("gid", 3);
        form.put("dsid", dsid);
        form.put("dsname", "s1");
        form.put("drid", "777");
        form.put("drname", "role");
        form.put("medianame", "m");
        form.put("appid", "a");
        form.put("codeid", "c");
        form.put("transid", "t-1");
        form.put("time", 1700000000);
        StringBuilder text = new StringBuilder();
        form.forEach((name, value) -> text.append(name).append('=').append(value));
        form.put("sign", md5(text + key));
        return form;
    }

    @Test
    void advertRealizationHandsTheEventToTheGameServer() {
        assertThat(postForm("/sendOutGoods/advertRealization", advert("1", "ordinary-key")).get("state")).isEqualTo(1);
        // transid and drid reach /forwardAdInfo as transId and playerId.
        JSONObject sent = STUB.received("/forwardAdInfo").get(0);
        assertThat(sent.getString("transId")).isEqualTo("t-1");
        assertThat(sent.getString("playerId")).isEqualTo("777");
    }

    /**
     * State 0 is returned for a wrong key, for unregistered server 2, and with "调用失败" when
     * /forwardAdInfo answers 0.
     */
    @Test
    void advertRealizationFailures() {
        assertThat(postForm("/sendOutGoods/advertRealization", advert("1", "wrong")).get("state")).isEqualTo(0);
        assertThat(postForm("/sendOutGoods/advertRealization", advert("2", "ordinary-key")).get("state")).isEqualTo(0);
        STUB.answer("/forwardAdInfo", 0);
        assertThat(postForm("/sendOutGoods/advertRealization", advert("1", "ordinary-key")))
                .containsEntry("state", 0).containsEntry("msg", "调用失败");
    }
}
