package com.ruoyi.foreign.utils;

import java.util.UUID;

/**
 * 编号生成
 */
public class IdWorker {

    /**
     * 由随机uuid得到的非负数字
     */
    public static Long uuidNumber() {
        return UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE;
    }
}
