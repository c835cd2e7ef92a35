/*
 * Turns each of the three business exceptions into a logged JSON map of code and message; a plain
 * ServiceException has no code, so it always answers 500.
 */
package com.ruoyi.common.security.handler;

import com.ruoyi.common.core.exception.CustomIntegerServiceException;
import com.ruoyi.common.core.exception.CustomServiceException;
import com.ruoyi.common.core.exception.ServiceException;

import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * Stand-in for the framework's global exception handler: the services throw these exceptions to
 * answer a caller, and this turns them into a JSON reply with their code and message.
 */
@RestControllerAdvice
public class GlobalExceptionHandler {
    private static final Logger log = LoggerFactory.getLogger(GlobalExceptionHandler.class);

    @ExceptionHandler(ServiceException.class)
    public Map<String, Object> handleServiceException(ServiceException e) {
        return reply(500, e.getMessage());
    }

    @ExceptionHandler(CustomServiceException.class)
    public Map<String, Object> handleCustomServiceException(CustomServiceException e) {
        return reply(e.getCode(), e.getMessage());
    }

    @ExceptionHandler(CustomIntegerServiceException.class)
    public Map<String, Object> handleCustomIntegerServiceException(CustomIntegerServiceException e) {
        return reply(e.getCode(), e.getMessage());
    }

    private static Map<String, Object> reply(Object code, String msg) {
        log.error("业务异常: code={}, msg={}", code, msg);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        return body;
    }
}
