/*
 * Lombok @Data holder for league fields, without logic.
 */
package com.ruoyi.foreign.domain.vo.guild;

import lombok.Data;

@Data
public class GuildQueryVO {
    private Long leagueId;
    private String leagueName;
    private String announcement;
    private String manifesto;
    /**
     * Boxed Boolean, so it can be null besides true or false.
     */
    private Boolean announcementEditable;
}
