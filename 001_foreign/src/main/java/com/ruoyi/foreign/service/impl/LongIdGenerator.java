/*
 * Packs three unsigned integer fields (prefix, middle and suffix) into one long, from high bits to
 * low, each in a fixed bit width. It can also read back or clear any one field of such a long.
 * Instances come only from the two static factories: one derives the widths from maximum values,
 * the other derives the maximums from widths. The private constructor validates the result, and
 * the fields never change afterwards. getId and every decoder shift and mask by the same widths,
 * so an id is decoded correctly only with the widths that built it.
 */
package com.ruoyi.foreign.service.impl;

import org.apache.commons.lang3.Validate;

public class LongIdGenerator {

    private final long prefixMax;
    private final int prefixBitCount;
    private final long middleMax;
    private final int middleBitCount;
    private final long suffixMax;
    private final int suffixBitCount;

    /**
     * Each width must be 0–32 and the three together at most 63, and each maximum must fit its
     * width; commons-lang3 Validate throws IllegalArgumentException otherwise.
     */
    private LongIdGenerator(final long prefixMax, final int prefixBitCount, final long middleMax, final int middleBitCount, final long suffixMax, final int suffixBitCount) {
        Validate.inclusiveBetween(0, 32, prefixBitCount);
        Validate.inclusiveBetween(0, 32, middleBitCount);
        Validate.inclusiveBetween(0, 32, suffixBitCount);
        Validate.inclusiveBetween(0, 63, (long) prefixBitCount + middleBitCount + suffixBitCount);
        Validate.inclusiveBetween(0, (1L << prefixBitCount) - 1, prefixMax);
        Validate.inclusiveBetween(0, (1L << middleBitCount) - 1, middleMax);
        Validate.inclusiveBetween(0, (1L << suffixBitCount) - 1, suffixMax);

        this.prefixMax = prefixMax;
        this.middleMax = middleMax;
        this.suffixMax = suffixMax;
        this.prefixBitCount = prefixBitCount;
        this.middleBitCount = middleBitCount;
        this.suffixBitCount = suffixBitCount;
    }

    /**
     * Widths are the bit lengths of the maximums, e.g. maximums 1000, 255, 0 give widths 10, 8, 0.
     * A negative maximum widens to a negative long and fails the constructor's range check.
     */
    public static LongIdGenerator valueOfMax(final int prefixMax, final int middleMax, final int suffixMax) {
        int prefixBitCount = bitLength(prefixMax);
        int middleBitCount = bitLength(middleMax);
        int suffixBitCount = bitLength(suffixMax);
        return new LongIdGenerator(prefixMax, prefixBitCount, middleMax, middleBitCount, suffixMax, suffixBitCount);
    }

    public static LongIdGenerator valueOfBitCount(final int prefixBitCount, final int middleBitCount, final int suffixBitCount) {
        // Maximums are all ones in each width: 4 bits gives 15 and 32 bits gives 4294967295.
        long prefixMax = (1L << prefixBitCount) - 1;
        long middleMax = (1L << middleBitCount) - 1;
        long suffixMax = (1L << suffixBitCount) - 1;
        return new LongIdGenerator(prefixMax, prefixBitCount, middleMax, middleBitCount, suffixMax, suffixBitCount);
    }

    public static int bitLength(int value) {
        // 0 gives 0, 255 gives 8, 1000 gives 10, and any negative value gives 32 because its sign
        // bit is set.
        return 32 - Integer.numberOfLeadingZeros(value);
    }

    /**
     * 根据前缀、中缀以及后缀生成一个全局唯一的long的id
     *
     * @param prefix 前缀无符号整型
     * @param middle 中缀无符号整型
     * @param suffix 后缀无符号整型
     * @return 由前缀、中缀、后缀依次拼接而成的long的id
     */
    public long getId(int prefix, int middle, int suffix) {
        // Arguments are read as unsigned 32-bit values, so a negative int counts as a number of
        // 2^31 or more and passes only if the field's maximum allows it.
        Validate.inclusiveBetween(0, prefixMax, Integer.toUnsignedLong(prefix));
        Validate.inclusiveBetween(0, middleMax, Integer.toUnsignedLong(middle));
        Validate.inclusiveBetween(0, suffixMax, Integer.toUnsignedLong(suffix));
        long id = prefix;
        // Middle and suffix are masked after widening to drop sign-extension bits. With widths 4,
        // 8, 8, getId(3, 5, 7) gives 0x305 here and 0x30507 (197895) after the next line.
        id = (id << middleBitCount) | (((long) middle) & ((1L << middleBitCount) - 1));
        id = (id << suffixBitCount) | (((long) suffix) & ((1L << suffixBitCount) - 1));
        return id;
    }

    /**
     * 去除前缀信息，仅保留中缀和后缀信息
     *
     * @param id 生成的id信息
     * @return 前缀为0，后缀和中缀为生成信息的long
     */
    public long removePrefix(long id) {
        // With widths 4, 8, 8 the mask covers the low 16 bits, so 0x30507 becomes 0x507.
        long mask = (1L << (suffixBitCount + middleBitCount)) - 1;
        return id & mask;
    }

    /**
     * 去除后缀信息，仅保留前缀和中缀信息
     *
     * @param id 生成的id信息
     * @return 前缀和中缀为生成信息，后缀为0的long
     */
    public long removeSuffix(long id) {
        // 0x30507 becomes 0x30500 with widths 4, 8, 8.
        long mask = (1L << suffixBitCount) - 1;
        return id & ~mask;
    }

    /**
     * 去除中缀信息，仅保留前缀和后缀信息
     *
     * @param id 生成的id信息
     * @return 前缀和后缀为生成信息，中缀为0的long
     */
    public long removeMiddle(long id) {
        // The middle field's ones are shifted above the suffix, so 0x30507 becomes 0x30007 with
        // widths 4, 8, 8.
        long mask = ((1L << middleBitCount) - 1) << suffixBitCount;
        return id & ~mask;
    }

    /**
     * 获取前缀信息
     *
     * @param id 由{@link #getId(int, int, int)}生成的id
     * @return 前缀信息，位数为{@link #getPrefixBitCount()}
     */
    public int getPrefix(long id) {
        // No mask is applied, so every bit above middle and suffix is returned; 0x30507 gives 3
        // with widths 4, 8, 8.
        long prefix = id >> (middleBitCount + suffixBitCount);
        return (int) prefix;
    }

    /**
     * 获取后缀信息
     *
     * @param id 由{@link #getId(int, int, int)}生成的id
     * @return 后缀信息，位数为{@link #getSuffixBitCount()}
     */
    public int getSuffix(long id) {
        // 0x30507 gives 7; a 32-bit suffix with its top bit set comes back as a negative int.
        long suffix = id & ((1L << suffixBitCount) - 1);
        return (int) suffix;
    }

    /**
     * 获取中缀信息
     *
     * @param id 由{@link #getId(int, int, int)}生成的id
     * @return 中缀信息，位数为{@link #getMiddleBitCount()}
     */
    public int getMiddle(long id) {
        // 0x30507 shifted right by 8 is 0x305, and masking to 8 bits leaves 5.
        long v = (id >> (suffixBitCount)) & ((1L << (middleBitCount)) - 1);
        return (int) v;
    }

    /**
     * @return 前缀的最大值
     */
    public long getPrefixMax() {
        return prefixMax;
    }

    /**
     * @return 前缀的位数
     */
    public int getPrefixBitCount() {
        return prefixBitCount;
    }

    /**
     * @return 中缀的最大值
     */
    public long getMiddleMax() {
        return middleMax;
    }

    /**
     * @return 中缀的位数
     */
    public int getMiddleBitCount() {
        return middleBitCount;
    }

    /**
     * @return 后缀的最大值
     */
    public long getSuffixMax() {
        return suffixMax;
    }

    /**
     * @return 后缀的位数
     */
    public int getSuffixBitCount() {
        return suffixBitCount;
    }

}
