/*
 * Plain data carrier with only fields and no validation or logic; Lombok's @Data generates its
 * getters, setters, equals, hashCode and toString.
 */
package com.ruoyi.foreign.domain.po.sendoutgoods;

import lombok.Data;

@Data
public class AdvertPO {
    private Integer uid;
    private Integer pid;
    private Integer gid;
    private String dsid;
    private String dsname;
    private String drid;
    private String drname;
    private String medianame;
    private String appid;
    private String codeid;
    private String transid;
    private Integer time;
    private String sign;
}
