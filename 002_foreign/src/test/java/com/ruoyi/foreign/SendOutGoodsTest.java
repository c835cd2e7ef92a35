/*
 * Tests the recharge endpoints. /sendOutGoods/call takes domestic orders signed by
 * EncryptionUtils.baoLiangHmacsha256. /sendOutGoods/overseasCall takes RSA-signed overseas orders
 * gated by an IP white list, and /sendOutGoods/overseasRefundGoods refunds delivered orders. Each
 * test builds bodies with a helper, posts them and checks the reply code, the payment requests the
 * game-server stub recorded, and the order and log rows. Several tests rely on call order:
 * failures are retried after the stub recovers, and duplicates are sent after a success to check
 * that nothing is paid twice.
 */
package com.ruoyi.foreign;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ruoyi.foreign.domain.po.sendoutgoods.SendOutGoodsPO;
import com.ruoyi.foreign.utils.EncryptionUtils;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class SendOutGoodsTest extends ForeignTestSupport {

    @Test
    void testAndVerifyAnswers() {
        assertThat(http.getForObject("/sendOutGoods/testAndVerify", String.class)).isEqualTo("对外服务正常");
    }

    /**
     * Jackson turns the order into a map keyed by its property names; any "sign" entry is removed
     * before signing, so the HMAC covers only the order fields and the key decides whether it
     * matches.
     */
    private Map<String, Object> baoLiang(String orderId, int serverId, String key) {
        SendOutGoodsPO order = new SendOutGoodsPO();
        order.setAmount(600L);
        order.setCash_fee(600L);
        order.setOrder_id(orderId);
        order.setServer_id(serverId);
        order.setAccount_id("acc");
        // The payReward request later carries orderNo 123 and playerId 456 taken from this string.
        order.setExtension("{orderNo=123, playerId=456}");
        order.setStatus("paid");
        order.setNonce("n1");
        order.setTimestamp("1700000000");
        Map<String, Object> body = new ObjectMapper().convertValue(order, Map.class);
        body.remove("sign");
        body.put("sign", EncryptionUtils.baoLiangHmacsha256(new HashMap<>(body), key));
        return body;
    }

    @Test
    void callDeliversTheBaoLiangOrderOnce() {
        // A delivered order answers the number 200, and the stub receives a payReward with
        // currency CNY and money 600 taken from the 600 fee.
        assertThat(postJson("/sendOutGoods/call", baoLiang("b-1", 1, "recharge-bao-liang-key")).get("code")).isEqualTo(200);
        JSONObject payReward = STUB.received("/payReward").get(0);
        assertThat(payReward.getString("currency")).isEqualTo("CNY");
        assertThat(payReward.getLong("orderNo")).isEqualTo(123L);
        assertThat(payReward.getLong("playerId")).isEqualTo(456L);
        assertThat(payReward.getLong("money")).isEqualTo(600L);

        // Sending b-1 again answers code 1 and makes no second payReward call.
        assertThat(postJson("/sendOutGoods/call", baoLiang("b-1", 1, "recharge-bao-liang-key")).get("code")).isEqualTo(1);
        assertThat(STUB.received("/payReward")).hasSize(1);
        // One order row in state "1" keeps the account id, and one log row records the delivery.
        assertThat(rows("select order_id, order_state, account_id from game_recharge_order"))
                .containsExactly(Map.of("order_id", "b-1", "order_state", "1", "account_id", "acc"));
        assertThat(rows("select order_state from game_recharge_order_log")).containsExactly(Map.of("order_state", "1"));
    }

    @Test
    void callFailures() {
        // A wrong key is refused with the string code "201" and no stub call.
        assertThat(postJson("/sendOutGoods/call", baoLiang("b-2", 1, "wrong")))
                .containsEntry("code", "201").containsEntry("msg", "发货失败");
        // Server 2 is not registered in this test, so the order is refused with "-9".
        assertThat(postJson("/sendOutGoods/call", baoLiang("b-3", 2, "recharge-bao-liang-key")))
                .containsEntry("code", "-9").containsEntry("msg", "游戏服不存在");
        // When the game server answers 0, the reply code is the number 201 and the log state is
        // "0".
        STUB.answer("/payReward", 0);
        assertThat(postJson("/sendOutGoods/call", baoLiang("b-4", 1, "recharge-bao-liang-key")).get("code")).isEqualTo(201);
        // With payReward down, the reply is "-1" and the order row is stored in state -1.
        STUB.down("/payReward");
        assertThat(postJson("/sendOutGoods/call", baoLiang("b-5", 1, "recharge-bao-liang-key")))
                .containsEntry("code", "-1").containsEntry("msg", "发货失败");
        assertThat(rows("select order_state from game_recharge_order where order_id = 'b-5'"))
                .containsExactly(Map.of("order_state", "-1"));
        // After the stub is reset, b-5 is delivered on retry, so an order in state -1 can be
        // delivered again.
        STUB.reset();
        assertThat(postJson("/sendOutGoods/call", baoLiang("b-5", 1, "recharge-bao-liang-key")).get("code")).isEqualTo(200);
        // The log holds every attempt in id order, refused ones included, each with its outcome
        // code as state; b-5 appears twice.
        assertThat(rows("select order_id, order_state from game_recharge_order_log order by id")).containsExactly(
                Map.of("order_id", "b-2", "order_state", "201"),
                Map.of("order_id", "b-3", "order_state", "-9"),
                Map.of("order_id", "b-4", "order_state", "0"),
                Map.of("order_id", "b-5", "order_state", "-1"),
                Map.of("order_id", "b-5", "order_state", "1"));
        // An order row with only order_id already present does not block delivery.
        jdbc.update("insert into game_recharge_order (order_id) values ('b-6')");
        assertThat(postJson("/sendOutGoods/call", baoLiang("b-6", 1, "recharge-bao-liang-key")).get("code")).isEqualTo(200);
    }

    @Test
    void callGivesUpOnAGameServerThatNeverAnswers() throws IOException {
        // Port 0 binds a free port that nothing serves, so the payment call hangs until the
        // service's own timeout. The call must come back with "-1" within 40 seconds;
        // assertTimeoutPreemptively aborts it otherwise. Closing the socket after the call returns
        // ends the wait for any later caller.
        try (ServerSocket silent = new ServerSocket(0)) {
            serverAt(2, silent.getLocalPort());
            assertThat(assertTimeoutPreemptively(Duration.ofSeconds(40), () -> postJson("/sendOutGoods/call", baoLiang("b-7", 2, "recharge-bao-liang-key"))))
                    .containsEntry("code", "-1");
        }
        // The hung call leaves b-7 in state -1.
        assertThat(rows("select order_state from game_recharge_order")).containsExactly(Map.of("order_state", "-1"));
    }

    /**
     * Money "0.99" and tax "0.29" reach the stub as 99 and 29, as the overseas tests assert.
     */
    private Map<String, String> overseas(String orderId, String payType, String serverId) {
        Map<String, String> fields = new HashMap<>();
        fields.put("userID", "u1");
        fields.put("serverID", serverId);
        fields.put("roleID", "777");
        fields.put("orderID", orderId);
        fields.put("cpOrderID", "888");
        fields.put("cpProductID", "p1");
        fields.put("currency", "USD");
        fields.put("money", "0.99");
        fields.put("tax", "0.29");
        fields.put("subCoin", "60");
        fields.put("subCoinType", "1");
        fields.put("extraCoin", "6");
        fields.put("extraCoinType", "2");
        fields.put("payType", payType);
        fields.put("orderType", "normal");
        return rsaSigned(fields);
    }

    /**
     * Only ip_superior "1" admits requests: the refusal test shows that no row and a row at level
     * "2" are both refused.
     */
    private void whiteList(String level) {
        jdbc.update("insert into rear_ip_white_list (ip_address, ip_superior) values ('127.0.0.1', ?)", level);
    }

    @Test
    void overseasCallDeliversByPayType() {
        whiteList("1");
        Map<String, Object> reply = postJson("/sendOutGoods/overseasCall", overseas("g-1", "1", "1"));
        assertThat(reply).containsEntry("result", 1).containsEntry("code", 1);
        // payType 1 goes to /payReward with money 0.99 as 99.
        assertThat(STUB.received("/payReward").get(0).getLong("money")).isEqualTo(99L);
        // payType 2 goes to /thirdPartyPayReward instead, carrying tax 29 and the product id; the
        // payReward count stays at 1.
        assertThat(postJson("/sendOutGoods/overseasCall", overseas("g-2", "2", "1")).get("result")).isEqualTo(1);
        JSONObject thirdParty = STUB.received("/thirdPartyPayReward").get(0);
        assertThat(thirdParty.getInteger("tax")).isEqualTo(29);
        assertThat(thirdParty.getString("productId")).isEqualTo("p1");

        // Repeating g-1 answers code 2 with no second payment.
        assertThat(postJson("/sendOutGoods/overseasCall", overseas("g-1", "1", "1")).get("code")).isEqualTo(2);
        assertThat(STUB.received("/payReward")).hasSize(1);
        assertThat(rows("select order_id, order_state, role_id from game_delivery_order order by id")).containsExactly(
                Map.of("order_id", "g-1", "order_state", "1", "role_id", "777"),
                Map.of("order_id", "g-2", "order_state", "1", "role_id", "777"));
        assertThat(rows("select order_id from game_delivery_order_log")).hasSize(2);
    }

    @Test
    void overseasCallRefusals() {
        // An order of type gsPay gets result 1 with no signature, white-list row or payment call.
        Map<String, String> gsPay = new HashMap<>(Map.of("orderID", "g-0", "orderType", "gsPay"));
        assertThat(postJson("/sendOutGoods/overseasCall", gsPay)).containsEntry("result", 1);
        // No white-list row yet, so the request is refused by IP.
        assertThat(postJson("/sendOutGoods/overseasCall", overseas("g-3", "1", "1")))
                .containsEntry("result", 0).containsEntry("msg", "IP 限制");
        whiteList("2");
        assertThat(postJson("/sendOutGoods/overseasCall", overseas("g-3", "1", "1"))).containsEntry("msg", "IP 限制");
        whiteList("1");
        Map<String, String> badSign = overseas("g-3", "1", "1");
        // money is changed after signing, so the signature check fails.
        badSign.put("money", "100");
        assertThat(postJson("/sendOutGoods/overseasCall", badSign)).containsEntry("result", 0).containsEntry("msg", "md5 校验错误");
        // Server 2 is not registered, which gives "-9".
        assertThat(postJson("/sendOutGoods/overseasCall", overseas("g-4", "1", "2")))
                .containsEntry("code", "-9").containsEntry("msg", "游戏服不存在");
        assertThat(STUB.received("/payReward")).isEmpty();
    }

    private Map<String, String> refund(String orderId) {
        Map<String, String> fields = new HashMap<>();
        fields.put("orderID", orderId);
        fields.put("orderType", "refund");
        fields.put("userID", "u1");
        fields.put("serverID", "1");
        fields.put("roleID", "777");
        fields.put("voucherNum", "60");
        fields.put("refundTime", "1700000001");
        return rsaSigned(fields);
    }

    /**
     * Seeds a delivery row; state "1" is refundable, while "0" is refused as a failed order.
     */
    private void delivered(String orderId, String state) {
        jdbc.update("insert into game_delivery_order (order_id, order_state) values (?, ?)", orderId, state);
    }

    @Test
    void overseasRefundTakesTheCoinsBackOnce() {
        delivered("g-1", "1");
        assertThat(postJson("/sendOutGoods/overseasRefundGoods", refund("g-1"))).containsEntry("result", 1).containsEntry("code", 1);
        // The voucherNum of 60 is passed to the game server unchanged.
        assertThat(STUB.received("/voucherVariationFromRefund").get(0).getString("voucherNum")).isEqualTo("60");
        assertThat(rows("select order_id, order_state, order_type from game_delivery_order_refund"))
                .containsExactly(Map.of("order_id", "g-1", "order_state", "1", "order_type", "refund"));
        assertThat(rows("select order_state from game_delivery_order_refund_log")).containsExactly(Map.of("order_state", "1"));

        // A second refund answers code 2 without calling the game server again.
        assertThat(postJson("/sendOutGoods/overseasRefundGoods", refund("g-1")))
                .containsEntry("code", 2).containsEntry("msg", "订单号重复，已成功退款");
        assertThat(STUB.received("/voucherVariationFromRefund")).hasSize(1);
    }

    @Test
    void overseasRefundRetriesARefundThatFailed() {
        delivered("g-1", "1");
        STUB.answer("/voucherVariationFromRefund", 0);
        // A game server answering 0 fails the refund with result 0, but the failure does not block
        // a retry: the second attempt succeeds. The refund table keeps a single row in state 1.
        assertThat(postJson("/sendOutGoods/overseasRefundGoods", refund("g-1")).get("result")).isEqualTo(0);
        STUB.answer("/voucherVariationFromRefund", 1);
        assertThat(postJson("/sendOutGoods/overseasRefundGoods", refund("g-1")).get("result")).isEqualTo(1);
        assertThat(STUB.received("/voucherVariationFromRefund")).hasSize(2);
        assertThat(rows("select order_state from game_delivery_order_refund")).containsExactly(Map.of("order_state", "1"));
    }

    @Test
    void overseasRefundRefusals() {
        delivered("g-2", "0");
        // An order with no delivery row is refused before any signature-dependent work reaches the
        // stub.
        assertThat(postJson("/sendOutGoods/overseasRefundGoods", refund("g-404")))
                .containsEntry("result", 0).containsEntry("msg", "未查询到此订单的记录,暂不支持该操作");
        assertThat(postJson("/sendOutGoods/overseasRefundGoods", refund("g-2")))
                .containsEntry("result", 0).containsEntry("msg", "此订单在订单表内为失败状态,暂不支持该操作");
        Map<String, String> badSign = refund("g-2");
        // voucherNum is changed after signing, so the refund fails the signature check.
        badSign.put("voucherNum", "6000");
        assertThat(postJson("/sendOutGoods/overseasRefundGoods", badSign)).containsEntry("result", 0).containsEntry("msg", "md5 校验错误");
        assertThat(STUB.received("/voucherVariationFromRefund")).isEmpty();
    }
}
