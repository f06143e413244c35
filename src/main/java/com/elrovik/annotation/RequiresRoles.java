/*
 * Marks a controller method with the role names the token interceptor demands.
 */
package com.elrovik.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 访问方法所需的角色
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface RequiresRoles {

    // Runtime retention lets getMethodAnnotation find it; the logical value picks all versus any.
    String[] value();

    Logical logical() default Logical.AND;

}
