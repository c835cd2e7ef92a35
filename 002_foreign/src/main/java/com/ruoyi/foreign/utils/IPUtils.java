/*
 * Resolves the caller's address from four proxy headers tried in fixed order. When none holds a
 * usable value, it falls back to the connection's remote address.
 */
package com.ruoyi.foreign.utils;

import javax.servlet.http.HttpServletRequest;

/**
 * 获取调用方ip
 */
public class IPUtils {

    private static final String UNKNOWN = "unknown";

    /**
     * 先取代理头中的第一个ip,都没有时取连接的远端地址
     */
    public static String getIpAddr(HttpServletRequest request) {
        for (String header : new String[]{"X-Forwarded-For", "Proxy-Client-IP", "WL-Proxy-Client-IP", "X-Real-IP"}) {
            String ip = request.getHeader(header);
            if (ip != null && !ip.isEmpty() && !UNKNOWN.equalsIgnoreCase(ip)) {
                // Keeps the first entry of a list such as "a, b", trimmed.
                return ip.split(",")[0].trim();
            }
        }
        return request.getRemoteAddr();
    }
}
