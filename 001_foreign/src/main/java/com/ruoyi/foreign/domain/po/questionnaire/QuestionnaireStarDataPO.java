/*
 * Holds one data-list entry, which fastjson serializes with its properties in the order type,
 * button_id, url, red, end_time.
 */
package com.ruoyi.foreign.domain.po.questionnaire;

import com.alibaba.fastjson.annotation.JSONType;
import lombok.Data;

@Data
@JSONType(orders={"type","button_id","url","red","end_time"})
public class QuestionnaireStarDataPO {

    private int type;

    private String button_id;

    private String url;

    private Boolean red;

    private String end_time;
}
