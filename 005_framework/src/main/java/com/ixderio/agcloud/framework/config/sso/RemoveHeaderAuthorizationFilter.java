/*
 * Lets the configured open URLs skip token checks in resource-server mode by hiding the
 * Authorization header from later filters. For each request it strips the context path and matches
 * the rest against the merged not-filtered patterns. On a match it wraps the request so
 * getHeaders("Authorization") reports a single empty value; other requests pass through unchanged.
 * The bean exists only when the raw client model property is "r".
 */
package com.ixderio.agcloud.framework.config.sso;

import com.ixderio.agcloud.framework.config.FrameworkSsoProperties;

import java.io.IOException;
import java.util.Enumeration;
import java.util.NoSuchElementException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.stereotype.Component;
import org.springframework.util.AntPathMatcher;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * 改写HttpServletRequest的Header中的Authorization信息
 */
@Component("removeHeaderAuthorizationFilter")
@ConditionalOnProperty(prefix = "agcloud.framework.sso", name = "sso-client-model", havingValue = "r")
public class RemoveHeaderAuthorizationFilter extends OncePerRequestFilter implements InitializingBean{

    private AntPathMatcher pathMatcher = new AntPathMatcher();

    @Autowired
    private FrameworkSsoProperties frameworkSsoProperties;


    protected void doFilterInternal(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, FilterChain filterChain) throws ServletException, IOException {
        /**
         * 需要改写request中Header的Authorization信息为空,如果有该信息,则资源服务器就会根据token令牌来进行权限验证,
         * 并且返回401，又由于后续拿不到该令牌所解析的用户信息,所以会出现权限不足的情况。
         **/
        HttpServletRequest request = httpServletRequest;

        Enumeration<String> authHeaders = request.getHeaders("Authorization");
        // Concatenation prints the Enumeration object's toString, not the header values.
        System.out.println("改写前:头部认证信息为:=============== " + authHeaders);

        System.out.println("下面进行改写:");
        //如果在配置文件中不拦截的url配置中，则去改写header中的Authorization
        if(isNotFilterUrl(frameworkSsoProperties.getNotFilterUrl(), request)) {
            // The swap must happen before filterChain.doFilter so that every downstream filter
            // sees the wrapper.
            request = new RemoveHeaderAuthorizationRequestWrapper(request);
        }
        authHeaders = request.getHeaders("Authorization");
        System.out.println("改写后:头部认证信息为:=============== " + authHeaders);
        filterChain.doFilter(request, httpServletResponse);
    }


    private class RemoveHeaderAuthorizationRequestWrapper extends HttpServletRequestWrapper {

        public RemoveHeaderAuthorizationRequestWrapper(HttpServletRequest request) {
            super(request);
        }

        @Override
        public Enumeration<String> getHeaders(String name) {
            // The name comparison ignores case, so "authorization" is hidden as well. Only
            // getHeaders is overridden, so getHeader and getHeaderNames still come from the
            // wrapped request.
            if (null != name && name.equalsIgnoreCase("Authorization")) {
                // A one-shot enumeration: the first call returns "" and sets the flag, and any
                // later call throws NoSuchElementException, as the Enumeration contract requires.
                return new Enumeration<String>() {

                    private boolean hasGetted = false;

                    @Override
                    public boolean hasMoreElements() {
                        return !hasGetted;
                    }

                    @Override
                    public String nextElement() {
                        if (hasGetted) {
                            throw new NoSuchElementException();
                        }
                        hasGetted = true;
                        return "";
                    }
                };
            }
            return super.getHeaders(name);
        }
    }

    /**
     * 配置的不拦截的url
     *
     * @param urls
     * @param request
     * @return
     */
    private boolean isNotFilterUrl(String[] urls, HttpServletRequest request) {
        // Returns true on the first matching pattern; a null or empty pattern array means nothing
        // matches.
        String requestUrl = getRequestPath(request);
        if (urls != null && urls.length > 0) {
            for (String url : urls) {
                if (pathMatcher.match(url, requestUrl)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取映射路径
     *
     * @param request
     * @return
     */
    private String getRequestPath(HttpServletRequest request) {
        // Removes the context prefix so patterns are written relative to the application: with
        // context "/app", "/app/swagger-ui.html" becomes "/swagger-ui.html".
        String requestUrl = request.getRequestURI();
        String contextPath = request.getContextPath();
        if (contextPath != null && contextPath.length() > 0) {
            requestUrl = requestUrl.substring(contextPath.length());
        }
        return requestUrl;
    }
}
