package com.ruoyi.foreign.utils;

import java.util.UUID;

/**
 * 编号生成
 */
public class IdWorker {

    /**
     * 由随机uuid得到的非负数字, 不超过 int 范围, 调用方 intValue() 后仍非负
     */
    public static Long uuidNumber() {
        return UUID.randomUUID().getMostSignificantBits() & Integer.MAX_VALUE;
    }
}
