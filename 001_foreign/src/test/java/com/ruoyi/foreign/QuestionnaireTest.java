/*
 * Tests two endpoints. The /questionnaire/callback GET is signed with md5 of name=value pairs
 * sorted by name, plus ordinary-key. It finds the questionnaire whose district list covers dsid,
 * mails the reward of the gift pack with the same code to /finishQuestionnaire, and stores a use
 * row. The /questionnaire/questionnaireStar POST carries a list of items that are pushed to
 * /pushClientIcon.
 */
package com.ruoyi.foreign;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.ruoyi.foreign.domain.po.questionnaire.QuestionnaireStarDataPO;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

class QuestionnaireTest extends ForeignTestSupport {

    private String callback(String wjid, String dsid, String key) {
        // TreeMap keeps names sorted, so both sign text and query use the same order. For dsid 1
        // the text is "drid=r1dsid=1gid=2pid=1time=1700000000uid=u1wjid=" plus the key, with wjid
        // empty.
        Map<String, Object> fields = new TreeMap<>();
        fields.put("wjid", wjid);
        fields.put("pid", 1);
        fields.put("gid", 2);
        fields.put("uid", "u1");
        fields.put("dsid", dsid);
        fields.put("drid", "r1");
        fields.put("time", 1700000000);
        StringBuilder text = new StringBuilder();
        StringBuilder query = new StringBuilder("/questionnaire/callback?");
        fields.forEach((name, value) -> {
            text.append(name).append('=').append(value);
            query.append(name).append('=').append(value).append('&');
        });
        // The query already ends in '&', so sign is appended as the last parameter.
        return query + "sign=" + md5(text + key);
    }

    /**
     * For server 1, WJ0 (4,10-11,20-21) and WJ1 (5-9) do not match and WJ2 (1-3,7) does. So the
     * reward "[2]" of pack WJ2 is mailed. This endpoint reports success as state 200.
     */
    @Test
    void callbackMailsTheQuestionnaireRewardOfTheServer() {
        jdbc.update("insert into rear_gift_pack (gift_pack_code, district_server, gift_pack_reward_json, apply_frequency, gift_pack_state)"
                + " values ('WJ2', '0', '[2]', 0, '0')");
        jdbc.update("insert into rear_questionnaire (questionnaire_key, district_server, questionnaire_state) values"
                + " ('WJ0', '4,10-11,20-21', '0'), ('WJ1', '5-9', '0'), ('WJ2', '1-3,7', '0')");
        Map<String, Object> reply = http.getForObject(callback("", "1", "ordinary-key"), Map.class);
        assertThat(reply.get("state")).isEqualTo(200);
        assertThat(STUB.received("/finishQuestionnaire").get(0).getString("rewardJson")).isEqualTo("[2]");
        assertThat(rows("select gift_pack_code, gift_pack_use_state from rear_gift_pack_use"))
                .containsExactly(Map.of("gift_pack_code", "WJ2", "gift_pack_use_state", "1"));
    }

    @Test
    void callbackRefusals() {
        // Only WJ1 (5-9) exists, so server 1 has no questionnaire and gets the missing-pack
        // message. Nothing is mailed.
        jdbc.update("insert into rear_questionnaire (questionnaire_key, district_server, questionnaire_state) values ('WJ1', '5-9', '0')");
        assertThat(http.getForObject(callback("", "1", "wrong"), Map.class)).containsEntry("msg", "sign校验错误");
        assertThat(http.getForObject(callback("", "1", "ordinary-key"), Map.class))
                .containsEntry("msg", "礼包发货失败: 此礼包不存在或已下架");
        assertThat(STUB.received("/finishQuestionnaire")).isEmpty();
    }

    private Map<String, Object> star(String dsid, String key) {
        QuestionnaireStarDataPO item = new QuestionnaireStarDataPO();
        item.setType(1);
        item.setButton_id("b1");
        item.setUrl("https://survey.example/s/1");
        item.setRed(true);
        item.setEnd_time("2027-01-01");
        Map<String, Object> body = new TreeMap<>();
        body.put("time", 1700000000);
        body.put("uid", 3);
        body.put("pid", 1);
        body.put("gid", 2);
        body.put("dsid", dsid);
        body.put("dsname", "s1");
        body.put("drid", "r1");
        body.put("drname", "role");
        // The sign covers data as a JSON string with each "/" written as "\/". Before sending, the
        // entry is replaced by the list itself, so the body carries an array while the sign covers
        // the escaped text.
        body.put("data", JSON.toJSONString(List.of(item)).replaceAll("/", "\\\\/"));
        StringBuilder text = new StringBuilder();
        // Sorted names give
        // "data=...drid=r1drname=roledsid=1dsname=s1gid=2pid=1time=1700000000uid=3" before the key
        // is appended.
        body.forEach((name, value) -> text.append(name).append('=').append(value));
        body.put("sign", md5(text + key));
        body.put("data", List.of(item));
        return body;
    }

    @Test
    void questionnaireStarPushesEachItem() {
        assertThat(postJson("/questionnaire/questionnaireStar", star("1", "YOUR_SIGN_SECRET_KEY")).get("state")).isEqualTo(1);
        assertThat(STUB.received("/pushClientIcon").get(0).getString("url")).isEqualTo("https://survey.example/s/1");
    }

    /**
     * State 0 is returned for a wrong key, for unregistered server 2, and with "调用失败" when
     * /pushClientIcon answers 0.
     */
    @Test
    void questionnaireStarRefusals() {
        assertThat(postJson("/questionnaire/questionnaireStar", star("1", "wrong")))
                .containsEntry("state", 0).containsEntry("msg", "签名失败");
        assertThat(postJson("/questionnaire/questionnaireStar", star("2", "YOUR_SIGN_SECRET_KEY")).get("state")).isEqualTo(0);
        STUB.answer("/pushClientIcon", 0);
        assertThat(postJson("/questionnaire/questionnaireStar", star("1", "YOUR_SIGN_SECRET_KEY")))
                .containsEntry("state", 0).containsEntry("msg", "调用失败");
    }
}
