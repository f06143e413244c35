/*
 * Stores the token store's entries as plain Redis string values; no key is given an expiry here.
 */
package com.elrovik.provider;

import com.elrovik.configuration.SwiftyProperties;

import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * Redis存储Token
 *
 */
public class RedisTokenStore extends TokenStore {

    private final StringRedisTemplate redisTemplate;

    public RedisTokenStore(StringRedisTemplate redisTemplate, SwiftyProperties properties) {
        super(properties);
        this.redisTemplate = redisTemplate;
    }

    @Override
    protected String get(String key) {
        // A missing key yields null, as the base class expects.
        return redisTemplate.opsForValue().get(key);
    }

    @Override
    protected void set(String key, String value) {
        redisTemplate.opsForValue().set(key, value);
    }
}
