package com.ruoyi.common.log.enums;

/**
 * Stand-in for the framework's operation types.
 */
public enum BusinessType {
    OTHER,
    INSERT
}
