/*
 * Signals denied access with status 403 and a fixed message.
 */
package com.elrovik.exception;

/**
 * 没有权限异常
 *
 */
public class UnauthorizedException extends SwiftyShiroException {

    private static final long serialVersionUID = 8109117719383003891L;

    public UnauthorizedException()
    {
        super(403, "没有访问权限");
    }

}
