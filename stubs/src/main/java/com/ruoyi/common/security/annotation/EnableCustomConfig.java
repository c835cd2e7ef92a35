package com.ruoyi.common.security.annotation;

import com.ruoyi.common.security.handler.GlobalExceptionHandler;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Import;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the framework's configuration switch: registers the mapper interfaces and the
 * global exception handler, the two parts the programs rely on.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
@MapperScan("com.ruoyi.**.mapper")
@Import(GlobalExceptionHandler.class)
public @interface EnableCustomConfig {
}
