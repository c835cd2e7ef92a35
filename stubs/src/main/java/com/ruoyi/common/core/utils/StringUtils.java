package com.ruoyi.common.core.utils;

/**
 * Stand-in for the framework's string helper: commons-lang3's StringUtils under the framework's name.
 */
public class StringUtils extends org.apache.commons.lang3.StringUtils {
}
