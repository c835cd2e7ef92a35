/*
 * Lombok-generated holder for one server's id, name, start time and three flags.
 */
package com.ruoyi.foreign.domain.vo.serverall;

import lombok.Data;

@Data
public class ServerAll37VO {

    private String sid;

    private String serverName;

    /**
     * These three flags default to false, not null, when never set.
     */
    private Boolean isTest = false;

    private Boolean isShow = false;

    private Boolean isMaintain = false;

    private String startTime;

}
