package com.ruoyi.foreign.domain;

import lombok.Data;

/**
 * 服务器地址
 */
@Data
public class ServerEntity {

    /** 服务器IP */
    private String serverIp;
}
