CREATE TABLE swifty_store (
    store_key VARCHAR(255) PRIMARY KEY,
    store_value VARCHAR(4000)
);
