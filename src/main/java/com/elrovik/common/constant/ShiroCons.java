package com.elrovik.common.constant;

/**
 * 常量
 *
 */
public class ShiroCons {

    /**
     * 获取Token的数据名称
     */
    public static final String REQUEST_TOKEN_NAME = "SWIFTY_TOKEN";

}
