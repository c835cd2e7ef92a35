package com.ruoyi.common.core.exception;

/**
 * Stand-in for the framework's business exception with a number code.
 */
public class CustomIntegerServiceException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    private final Integer code;

    public CustomIntegerServiceException(String message, Integer code) {
        super(message);
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
