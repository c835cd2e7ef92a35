/*
 * Lombok data holder for server rows as queried, carrying numeric state codes and a region id
 * alongside id, name and start time.
 */
package com.ruoyi.foreign.domain.vo.serverall;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

/**
 * @ClassName: ServerAllQuerySql37VO
 */
@Data
public class ServerAllQuerySql37VO {
    private String sid;

    private String serverName;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private String startTime;

    private Integer serverRunState;

    private Integer serverStatus;

    private String regionId;
}
