/*
 * Issues and checks HMAC-signed JWTs whose keys are passed around as hex strings. buildToken signs
 * a subject and an expiry with a key from parseHexKey. parseToken checks the signature and the
 * expiry and reports failure only by letting the parser throw. obtainUserId reads the subject
 * without checking the signature. getHexKey creates a fresh HS256 key in the hex form that
 * parseHexKey turns back into a key.
 */
package com.elrovik.common;

import com.auth0.jwt.JWT;
import com.elrovik.provider.AccessToken;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import io.jsonwebtoken.security.Keys;

import java.security.Key;
import java.util.Date;

/**
 * Token 工具类
 *
 */
public class TokenUtil {

    /**
     * 构建Token对象
     * @param userId   用户ID
     * @param expire   过期时间 单位：秒
     * @param jwtSignKey 用于签名的密钥
     */
    public static AccessToken buildToken(String userId, long expire, String jwtSignKey) {
        Key key = parseHexKey(jwtSignKey);
        // expire is in seconds, so it is scaled to milliseconds: 86400 becomes 86,400,000 ms after
        // the current time.
        Date expireDate = new Date(System.currentTimeMillis() + expire * 1000);
        String accessToken = Jwts.builder()
                .signWith(key)
                .setSubject(userId)
                .setExpiration(expireDate)
                .compact();
        AccessToken token = new AccessToken();
        token.setToken(accessToken);
        token.setUserId(userId);
        token.setExpireTime(expireDate);
        return token;
    }

    /**
     * 解析token，判断是否合法
     * @param token   token字符串
     * @param hexKey   小写16进制密钥
     */
    public static void parseToken(String token, String hexKey){
        // The parsed body is discarded, because the parser throws on a bad signature or an expired
        // token.
        Jwts.parser()
                .setSigningKey(parseHexKey(hexKey))
                .parseClaimsJws(token)
                .getBody();
    }

    /**
     * 获取用户ID
     * @param token token字符串
     */
    public static String obtainUserId(String token){
        return JWT.decode(token).getSubject();
    }

    /**
     * 获取小写字符串密钥
     */
    public static String getHexKey() {
        Key key = Keys.secretKeyFor(SignatureAlgorithm.HS256);
        return getHexKey(key);
    }

    /**
     * Key转字符串密钥
     */
    public static String getHexKey(Key key) {
        return HexUtil.encodeToString(key.getEncoded());
    }

    /**
     * 字符串密钥转Key
     */
    public static Key parseHexKey(final String hexKey) {
        // A null or blank hex string gives null instead of a key.
        if (null == hexKey || hexKey.trim().isEmpty()) {
            return null;
        }
        // hmacShaKeyFor rejects keys shorter than 256 bits, so the hex must decode to at least 32
        // bytes.
        return Keys.hmacShaKeyFor(HexUtil.decode(hexKey));
    }
}
