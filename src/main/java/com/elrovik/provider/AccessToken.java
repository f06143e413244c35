/*
 * Lombok @Data bean returned by login; the tests read its token field from the JSON.
 */
package com.elrovik.provider;

import java.util.Date;

import lombok.Data;

/**
 * Token对象
 *
 */
@Data
public class AccessToken {

    private String token;

    private String userId;

    private Date expireTime;

}
