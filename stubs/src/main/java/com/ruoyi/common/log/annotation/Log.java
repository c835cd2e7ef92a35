package com.ruoyi.common.log.annotation;

import com.ruoyi.common.log.enums.BusinessType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the framework's operation-log annotation: it only marks handlers, no audit log is kept.
 */
@Target({ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface Log {
    String title() default "";

    BusinessType businessType() default BusinessType.OTHER;
}
