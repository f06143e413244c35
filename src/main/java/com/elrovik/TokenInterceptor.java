/*
 * Checks each request before its handler runs. The token comes from a request header, or from a
 * query parameter of the same name when the header is absent. The store resolves the token to a
 * user ID and throws if the token is invalid, so every request this interceptor sees needs a live
 * token, even on a handler without annotations. For annotated controller methods, the user's
 * stored roles and permissions are then compared with what the method requires. The method never
 * returns false: it either passes the request on or throws.
 */
package com.elrovik;

import com.elrovik.annotation.Logical;
import com.elrovik.annotation.RequiresPermissions;
import com.elrovik.annotation.RequiresRoles;
import com.elrovik.common.constant.ShiroCons;
import com.elrovik.exception.UnauthorizedException;
import com.elrovik.provider.TokenStore;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import lombok.RequiredArgsConstructor;

import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * Token拦截器，校验Token及角色、权限
 *
 */
@RequiredArgsConstructor
public class TokenInterceptor implements HandlerInterceptor {

    private final TokenStore tokenStore;

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
        String token = request.getHeader(ShiroCons.REQUEST_TOKEN_NAME);
        if (token == null) {
            token = request.getParameter(ShiroCons.REQUEST_TOKEN_NAME);
        }
        String userId = tokenStore.checkToken(token);
        if (handler instanceof HandlerMethod method) {
            RequiresRoles roles = method.getMethodAnnotation(RequiresRoles.class);
            RequiresPermissions perms = method.getMethodAnnotation(RequiresPermissions.class);
            // && binds tighter than ||, so failing either check throws. Permissions are only
            // loaded once the role check has passed.
            if (roles != null && denied(tokenStore.findRoles(userId), roles.value(), roles.logical())
                    || perms != null && denied(tokenStore.findPerms(userId), perms.value(), perms.logical())) {
                throw new UnauthorizedException();
            }
        }
        return true;
    }

    /**
     * With AND, access is refused unless every required name is owned. With OR, it is refused when
     * nothing overlaps: owned {ops} against {admin, ops} passes. An empty requirement passes with
     * AND but is refused with OR.
     */
    private static boolean denied(Set<String> owned, String[] required, Logical logical) {
        return logical == Logical.AND ? !owned.containsAll(List.of(required)) : Collections.disjoint(owned, List.of(required));
    }
}
