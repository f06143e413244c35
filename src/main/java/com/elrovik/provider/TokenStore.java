/*
 * Issues and checks signed tokens per user on top of a key/value store that subclasses supply.
 * Each user has four entries, each keyed by a configured prefix plus the user ID: a hex signing
 * key, a comma-joined list of live tokens, and the comma-joined roles and permissions.
 * createNewToken writes these entries at login. checkToken verifies a token against the stored key
 * and requires it to be in the live list. findRoles and findPerms return the sets the interceptor
 * compares against.
 */
package com.elrovik.provider;

import com.auth0.jwt.exceptions.JWTDecodeException;
import com.elrovik.common.TokenUtil;
import com.elrovik.configuration.SwiftyProperties;
import com.elrovik.exception.ErrorTokenException;

import io.jsonwebtoken.JwtException;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lombok.RequiredArgsConstructor;

/**
 * Token存储，子类实现键值读写
 *
 */
@RequiredArgsConstructor
public abstract class TokenStore {

    protected final SwiftyProperties properties;

    /**
     * 读取，不存在时返回null
     */
    protected abstract String get(String key);

    protected abstract void set(String key, String value);

    /**
     * 登录时生成Token，保存角色与权限
     */
    public AccessToken createNewToken(String userId, Set<String> roles, Set<String> perms) {
        // The signing key is created once per user and then reused, so tokens from earlier logins
        // still verify.
        String signKey = get(properties.getPrefixSignKey() + userId);
        if (signKey == null) {
            signKey = TokenUtil.getHexKey();
            set(properties.getPrefixSignKey() + userId, signKey);
        }
        AccessToken token = TokenUtil.buildToken(userId, properties.getTokenExpire(), signKey);
        // Newest first; the oldest beyond maxToken drop off.
        List<String> tokens = split(get(properties.getPrefixTokenKey() + userId));
        // Removing the token before the insert keeps a repeated token string from appearing twice.
        tokens.remove(token.getToken());
        tokens.add(0, token.getToken());
        // With maxToken 2 and a stored list "b,a", a new token c gives "c,b", and a is refused
        // from then on.
        tokens = tokens.subList(0, Math.min(tokens.size(), properties.getMaxToken()));
        set(properties.getPrefixTokenKey() + userId, String.join(",", tokens));
        set(properties.getPrefixRolesKey() + userId, String.join(",", roles));
        set(properties.getPrefixPermsKey() + userId, String.join(",", perms));
        return token;
    }

    /**
     * 校验Token，返回用户ID
     */
    public String checkToken(String token) {
        try {
            String userId = TokenUtil.obtainUserId(token);
            TokenUtil.parseToken(token, get(properties.getPrefixSignKey() + userId));
            // A good signature is not enough; a token pushed out of the list fails here.
            if (split(get(properties.getPrefixTokenKey() + userId)).contains(token)) {
                return userId;
            }
        } catch (JWTDecodeException | JwtException | IllegalArgumentException e) {
            // Garbled, wrongly signed or expired.
        }
        // Reached on any failure, including a well-formed token that is no longer in the list.
        throw new ErrorTokenException();
    }

    public Set<String> findRoles(String userId) {
        return Set.copyOf(split(get(properties.getPrefixRolesKey() + userId)));
    }

    public Set<String> findPerms(String userId) {
        return Set.copyOf(split(get(properties.getPrefixPermsKey() + userId)));
    }

    private static List<String> split(String value) {
        // Returns a mutable list so createNewToken can remove and insert; a null or empty stored
        // value gives an empty list.
        return new ArrayList<>(value == null || value.isEmpty() ? List.of() : List.of(value.split(",")));
    }
}
