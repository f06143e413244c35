/*
 * Unchecked base exception that carries a numeric code; the example application sends that code
 * back as the HTTP status.
 */
package com.elrovik.exception;

import lombok.Getter;

/**
 * Swifty-Shiro异常基类
 *
 */
@Getter
public class SwiftyShiroException extends RuntimeException {

    private static final long serialVersionUID = 4032150982747513874L;

    private final int code;

    public SwiftyShiroException(int code, String message)
    {
        super(message);
        this.code = code;
    }

}
