/*
 * Gives static access to the logged-in user of the current request. The user is looked up first in
 * the HTTP session under one fixed key, set by setCurrentLoginUser and removed by logout; when the
 * session has none, it is rebuilt from the opusLoginUser claim of the OAuth2 JWT held by Spring
 * Security. The signing key is a static field filled when Spring creates this bean, so the token
 * path only works after that, and every method needs a thread bound to a web request. The
 * per-field getters each repeat the whole lookup and return null when no user is found.
 */
package com.ixderio.agcloud.framework.security;

import com.ixderio.agcloud.framework.security.user.OpuOmOrg;
import com.ixderio.agcloud.framework.security.user.OpuOmUser;
import com.ixderio.agcloud.framework.security.user.OpusLoginUser;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;

import java.io.UnsupportedEncodingException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.oauth2.provider.authentication.OAuth2AuthenticationDetails;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Component
public class SecurityContext {
	private static final String SESSION_KEY = "AGCLOUD_USER_SESSION";	

	// JWT的签名密钥，与资源服务器校验令牌所用的是同一项配置
	private static String signingKey;

	/**
	 * Spring calls this setter on the bean, and it writes the static field that the static methods
	 * read.
	 */
	@Value("${security.oauth2.resource.jwt.key-value}")
	public void setSigningKey(String key) {
		signingKey = key;
	}

	private static HttpSession getSession(){
		// Casting the request attributes assumes a servlet request is bound to the thread;
		// getSession() also creates a session if there is none.
		HttpServletRequest request = ((ServletRequestAttributes)RequestContextHolder.getRequestAttributes()).getRequest();
		HttpSession session = request.getSession();
		return session;
	}
	
	private static Object getCurrrentToken() {
		HttpSession session = getSession();
		return session.getAttribute(SESSION_KEY);
	}
	public static String getSessionKey(){
		return SESSION_KEY;
	}
	public static void logout() {
		HttpSession session = getSession();
		session.removeAttribute(SESSION_KEY);
	}
	/**
	 * expire is in seconds, as setMaxInactiveInterval takes it; null keeps the session's current
	 * timeout.
	 */
	public static void setCurrentLoginUser(OpusLoginUser user,Integer expire) {
		HttpSession session = getSession();
		session.setAttribute(SESSION_KEY, user);
		if(expire !=null){
			session.setMaxInactiveInterval(expire);
		}
	}
	/**
	 * 从会话或SpringSecurity上下文中获取当前用户的登录名
	 */
	public static String getCurrentUserName(){
		
		OpusLoginUser currentLoginUser=null;
		Object currrentToken = getCurrrentToken();
		if(currrentToken instanceof OpusLoginUser)
			currentLoginUser=(OpusLoginUser) currrentToken;
		
		if(currentLoginUser!=null){
			return currentLoginUser.getUser().getLoginName();
		}else {
			// Without a session user the Spring Security principal is used and must be a String;
			// with no authentication at all the result is an empty string.
			Authentication authen = SecurityContextHolder.getContext().getAuthentication();
			return authen == null ? "" : (String)authen.getPrincipal();
		}
	}
	
	/**
	 * 从当前用户登陆上下文中获取用户对象
	 */
	public static OpusLoginUser getOpusLoginUser(){
		OpusLoginUser currentLoginUser=null;
		Object currrentToken = getCurrrentToken();
		if(currrentToken instanceof OpusLoginUser)
			currentLoginUser=(OpusLoginUser) currrentToken;
		
		if(currentLoginUser!=null){
			return currentLoginUser;
		}else {
			Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
			// Only OAuth2 authentications carry the token value, so any other kind, or none, gives
			// null.
			if(authentication == null || !(authentication.getDetails() instanceof OAuth2AuthenticationDetails))
				return null;
			OAuth2AuthenticationDetails oAuth2AuthenticationDetails = (OAuth2AuthenticationDetails) authentication.getDetails();
			String tokenValue = oAuth2AuthenticationDetails.getTokenValue();

			Claims claims = null;
			try {
				// parseClaimsJws checks the signature with the UTF-8 bytes of the configured key
				// before the claims are read.
				claims = (Claims) Jwts.parser().setSigningKey(signingKey.getBytes("UTF-8")).parseClaimsJws(tokenValue).getBody();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			Object object = claims.get("opusLoginUser");
			ObjectMapper objectMapper = new ObjectMapper();
			// The claim arrives decoded from JSON into maps, so Jackson converts it into an
			// OpusLoginUser by its property names.
			OpusLoginUser opusLoginUser = objectMapper.convertValue(object, OpusLoginUser.class);
			return opusLoginUser;
		}
	}
	
	public static OpuOmUser getCurrentUser(){
		OpusLoginUser opusLoginUser = getOpusLoginUser();
		return opusLoginUser != null?opusLoginUser.getUser():null;
	}
	
	public static String getCurrentUserId(){
		OpuOmUser currentUser = getCurrentUser();
		return currentUser != null ? currentUser.getUserId() : null;
	}
	
	public static List<OpuOmOrg> getOrgs(){
		OpusLoginUser opusLoginUser = getOpusLoginUser();
		return opusLoginUser != null ? opusLoginUser.getOrgs() : null;
	}
	
	public static String getCurrentOrgId(){
		OpusLoginUser opusLoginUser = getOpusLoginUser();
		return opusLoginUser != null ? opusLoginUser.getCurrentOrgId() : null;
	}
	
	public static String getCurrentOrgCode(){
		OpusLoginUser opusLoginUser = getOpusLoginUser();
		return opusLoginUser != null ? opusLoginUser.getCurrentOrgCode() : null;
	}
	
	public static String getCurrentTmn(){
		OpusLoginUser opusLoginUser = getOpusLoginUser();
		return opusLoginUser != null ? opusLoginUser.getCurrentTmn() : null;
	}
}
