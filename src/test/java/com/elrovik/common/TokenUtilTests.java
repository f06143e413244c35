/*
 * Checks that a token verifies under its own key and yields its user ID, is rejected under another
 * key or once expired, and that hex keys must be well-formed.
 */
package com.elrovik.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.jsonwebtoken.JwtException;

import org.junit.jupiter.api.Test;

/**
 * TokenUtil 测试
 *
 */
class TokenUtilTests {

    @Test
    void tokenAndKeyRules() {
        String key = TokenUtil.getHexKey();
        String token = TokenUtil.buildToken("alice", 60, key).getToken();
        TokenUtil.parseToken(token, key);
        assertEquals("alice", TokenUtil.obtainUserId(token));
        assertThrows(JwtException.class, () -> TokenUtil.parseToken(token, TokenUtil.getHexKey()));
        // A negative expiry produces a token that is already expired.
        assertThrows(JwtException.class, () -> TokenUtil.parseToken(TokenUtil.buildToken("bob", -1, key).getToken(), key));
        // Dropping two hex characters must make the key unusable.
        assertThrows(JwtException.class, () -> TokenUtil.parseHexKey(key.substring(2)));
        // Blank input yields null rather than an exception.
        assertNull(TokenUtil.parseHexKey(" "));
    }
}
