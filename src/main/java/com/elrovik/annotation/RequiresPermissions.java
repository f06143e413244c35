/*
 * Marks a controller method with the permission names the token interceptor demands.
 */
package com.elrovik.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 访问方法所需的权限
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface RequiresPermissions {

    // With AND every name is needed; with OR any one of them is enough.
    String[] value();

    Logical logical() default Logical.AND;

}
