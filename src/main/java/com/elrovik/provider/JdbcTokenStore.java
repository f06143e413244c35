/*
 * Stores the token store's entries as key/value rows in the swifty_store table, through a
 * JdbcTemplate built from the DataSource.
 */
package com.elrovik.provider;

import com.elrovik.configuration.SwiftyProperties;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 数据库存储Token，表见swifty-store.sql
 *
 */
public class JdbcTokenStore extends TokenStore {

    private final JdbcTemplate jdbcTemplate;

    public JdbcTokenStore(DataSource dataSource, SwiftyProperties properties) {
        super(properties);
        this.jdbcTemplate = new JdbcTemplate(dataSource);
    }

    @Override
    protected String get(String key) {
        // Yields the first matching value, or null when no row exists, which the base class reads
        // as absence.
        return jdbcTemplate.query("SELECT store_value FROM swifty_store WHERE store_key = ?",
                rs -> rs.next() ? rs.getString(1) : null, key);
    }

    @Override
    protected void set(String key, String value) {
        // Deleting before inserting makes a repeated set replace the row rather than add a second
        // one for the key.
        jdbcTemplate.update("DELETE FROM swifty_store WHERE store_key = ?", key);
        jdbcTemplate.update("INSERT INTO swifty_store (store_key, store_value) VALUES (?, ?)", key, value);
    }
}
