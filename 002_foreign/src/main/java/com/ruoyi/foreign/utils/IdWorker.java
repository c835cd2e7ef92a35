/*
 * Draws a random number with exactly the given count of digits; digits 3 gives 100 to 999, since
 * the upper bound is exclusive.
 */
package com.ruoyi.foreign.utils;

import java.util.concurrent.ThreadLocalRandom;

/**
 * 编号生成
 */
public class IdWorker {

    /**
     * 指定位数的随机数
     */
    public static Long randomNumber(int digits) {
        long min = (long) Math.pow(10, digits - 1);
        return ThreadLocalRandom.current().nextLong(min, min * 10);
    }
}
