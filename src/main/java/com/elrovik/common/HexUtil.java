/*
 * Converts bytes to lowercase hex text and back using the JDK HexFormat.
 */
package com.elrovik.common;

import java.util.HexFormat;

/**
 * 16进制 工具类
 *
 */
public class HexUtil {

    public static String encodeToString(byte[] bytes) {
        return HexFormat.of().formatHex(bytes);
    }

    public static byte[] decode(String hex) {
        // Throws IllegalArgumentException on odd length or non-hex characters.
        return HexFormat.of().parseHex(hex);
    }
}
