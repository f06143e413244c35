/*
 * Connects token checking to Spring MVC. tokenStore picks a Redis-backed or JDBC-backed store from
 * storeType and from the beans found in the application context. addInterceptors registers a
 * TokenInterceptor built on that store for the configured include and exclude paths. The context
 * is captured through ApplicationContextAware, so it must be set before tokenStore runs.
 */
package com.elrovik.configuration;

import com.elrovik.TokenInterceptor;
import com.elrovik.provider.JdbcTokenStore;
import com.elrovik.provider.RedisTokenStore;
import com.elrovik.provider.TokenStore;

import java.util.Collection;

import javax.sql.DataSource;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.annotation.Bean;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 配置类
 *
 */
@EnableConfigurationProperties(SwiftyProperties.class)
public class SwiftyConfiguration implements WebMvcConfigurer, ApplicationContextAware {

    @Autowired
    private SwiftyProperties properties;

    private ApplicationContext applicationContext;

    @Bean
    public TokenStore tokenStore(){
        // A null or 0 storeType selects Redis, and any other value, such as 1, selects the
        // database.
        if(properties.getStoreType() == null || properties.getStoreType() == 0){
            // If several StringRedisTemplate beans exist, the first one in iteration order is
            // used.
            Collection<StringRedisTemplate> stringRedisTemplates = applicationContext.getBeansOfType(StringRedisTemplate.class).values();
            if(stringRedisTemplates.size() > 0)
                return new RedisTokenStore(stringRedisTemplates.iterator().next(), properties);
        }else {
            Collection<DataSource> dataSources = applicationContext.getBeansOfType(DataSource.class).values();
            if(dataSources.size() > 0)
                return new JdbcTokenStore(dataSources.iterator().next(), properties);
        }
        // Reached when the selected backend has no matching bean in the context, so no store is
        // created.
        return null;
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    @Override
    public void addInterceptors(InterceptorRegistry registry){
        registry.addInterceptor(new TokenInterceptor(tokenStore())).addPathPatterns(properties.getPath()).excludePathPatterns(properties.getExcludePath());
    }

}
