/*
 * Signals a failed token check with status 401 and a fixed message.
 */
package com.elrovik.exception;

/**
 * Token不合法异常
 *
 */
public class ErrorTokenException extends SwiftyShiroException {

    private static final long serialVersionUID = -2283411683871567063L;

    public ErrorTokenException()
    {
        super(401, "TOKEN验证失败");
    }

}
