package com.elrovik.example;

import org.springframework.test.context.TestPropertySource;

/**
 * 数据库存储
 *
 */
@TestPropertySource(properties = "swifty.shiro.store-type=1")
class JdbcStoreTests extends ExampleApplicationTests {
}
