package com.elrovik.configuration;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 配置文件
 *
 */
@Data
@ConfigurationProperties(prefix = "swifty.shiro")
public class SwiftyProperties {

    /**
     * token存储方式 0：redis  1：数据库
     * */
    private Integer storeType = 0;

    /**
     * 拦截路径
     * */
    private String[] path = {"/**"};

    /**
     * 放行路径
     * */
    private List<String> excludePath = new ArrayList<>();

    /**
     * 每个用户最大同时登录Token数，默认为5
     * */
    private Integer maxToken = 5;

    /**
     * token有效期，单位：秒
     * */
    private long tokenExpire = 86400;

    /**
     * 生成签名密钥的key前缀
     * */
    private String prefixSignKey = "swifty:sign:";

    /**
     * 生成Token的key前缀
     * */
    private String prefixTokenKey = "swifty:token:";

    /**
     * 获取角色信息的key前缀
     * */
    private String prefixRolesKey = "swifty:roles:";

    /**
     * 获取权限信息的key前缀
     * */
    private String prefixPermsKey = "swifty:perms:";

}
