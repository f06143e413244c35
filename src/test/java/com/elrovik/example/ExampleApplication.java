/*
 * Spring Boot application that enables the library and exposes a login endpoint which issues
 * tokens from the store. It also serves three endpoints used to test token, role and permission
 * checks, and it maps any SwiftyShiroException to a response whose status is the exception's code.
 * Login must come first: its returned token is what the other endpoints accept, and the roles and
 * permissions passed to it are what the annotations are checked against.
 */
package com.elrovik.example;

import com.elrovik.annotation.Logical;
import com.elrovik.annotation.RequiresPermissions;
import com.elrovik.annotation.RequiresRoles;
import com.elrovik.common.TokenUtil;
import com.elrovik.common.constant.ShiroCons;
import com.elrovik.configuration.EnableSwiftyShiro;
import com.elrovik.exception.SwiftyShiroException;
import com.elrovik.provider.AccessToken;
import com.elrovik.provider.TokenStore;

import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.*;

/**
 * 示例应用，供手动启动和测试使用，不随库发布
 *
 */
@SpringBootApplication
@EnableSwiftyShiro
@RestController
@RestControllerAdvice
public class ExampleApplication {

    @Autowired
    private TokenStore tokenStore;

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @PostMapping("/login")
    public AccessToken login(String userId, @RequestParam Set<String> roles, @RequestParam Set<String> perms) {
        return tokenStore.createNewToken(userId, roles, perms);
    }

    @GetMapping("/hello")
    public String hello(@RequestHeader(ShiroCons.REQUEST_TOKEN_NAME) String token) {
        // Only the user ID is decoded here; the tests rely on bad tokens being rejected with 401
        // before this method runs.
        return "hello " + TokenUtil.obtainUserId(token);
    }

    /**
     * Either admin or ops is enough, since the logical value is OR.
     */
    @GetMapping("/admin")
    @RequiresRoles(value = {"admin", "ops"}, logical = Logical.OR)
    public String admin() {
        return "admin";
    }

    /**
     * Default AND: both user:read and user:write are required.
     */
    @GetMapping("/users")
    @RequiresPermissions({"user:read", "user:write"})
    public String users() {
        return "users";
    }

    @ExceptionHandler(SwiftyShiroException.class)
    public ResponseEntity<String> handle(SwiftyShiroException e) {
        // The exception's code becomes the HTTP status, which is what the tests check for 401 and
        // 403.
        return ResponseEntity.status(e.getCode()).body(e.getMessage());
    }
}
