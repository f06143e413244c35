package com.elrovik.annotation;

/**
 * <p>注解上有多个角色或权限时，通过该值确定是需要满足全部还是满足其中一个</p>
 */
public enum Logical {

    /**
     * AND
     */
    AND,
    /**
     * OR
     */
    OR

}
