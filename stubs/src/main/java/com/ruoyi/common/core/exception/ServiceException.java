package com.ruoyi.common.core.exception;

/**
 * Stand-in for the framework's business exception: a message the caller gets back.
 */
public class ServiceException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public ServiceException(String message) {
        super(message);
    }
}
