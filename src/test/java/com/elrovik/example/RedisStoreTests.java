package com.elrovik.example;

/**
 * Redis存储
 *
 */
class RedisStoreTests extends ExampleApplicationTests {
}
