/*
 * Plain data holder for a description, visit URL and two maps; Lombok @Data generates its
 * accessors, equals, hashCode and toString.
 */
package com.ruoyi.foreign.domain.po;

import java.util.Map;

import lombok.Data;

/*
 * 接口信息发送实体po
 *
 */
@Data
public class InterfaceSendPO {

    private String interfaceDescribe;
    private String visitUrl;
    private Map<String,Object> suppliedMap;
    private Map<String,Object> printMap;
}
