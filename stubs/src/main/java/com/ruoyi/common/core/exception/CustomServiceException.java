package com.ruoyi.common.core.exception;

/**
 * Stand-in for the framework's business exception with a text code.
 */
public class CustomServiceException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    private final String code;

    public CustomServiceException(String message, String code) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
