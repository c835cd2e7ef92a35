/*
 * Lombok @Data holder of gift pack request fields, all kept as Strings, so callers must parse
 * giftNum themselves.
 */
package com.ruoyi.foreign.domain.po.giftpack;

import lombok.Data;

@Data
public class GiftPack37PO {

    private String userID;

    private String serverID;

    private String orderID;

    private String roleID;

    private String giftID;

    private String giftNum;

    private String cmd;

    private String sign;
}
