/*
 * Static accessors for the current login user, read from the opusLoginUser claim of the OAuth2
 * bearer JWT held in Spring Security's context. getOpusLoginUser does the parsing, and every other
 * method calls it again, so each call parses and verifies the token anew. Any failure along the
 * way yields a fixed default user instead of an exception.
 */
package com.ixderio.agcloud.framework.security;

import com.ixderio.agcloud.framework.security.user.OpuOmOrg;
import com.ixderio.agcloud.framework.security.user.OpuOmUser;
import com.ixderio.agcloud.framework.security.user.OpusLoginUser;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.oauth2.provider.authentication.OAuth2AuthenticationDetails;

public class SecurityContext_tangshan_bk {

	/**
	 * 从JWT中解析当前用户，解析失败时返回缺省默认用户
	 */
	public static OpusLoginUser getOpusLoginUser(){
		OAuth2AuthenticationDetails oAuth2AuthenticationDetails = null;
		OpusLoginUser opusLoginUser = null;
		try {
			// A missing authentication, or details of another type, throws here and falls to the
			// outer catch.
			oAuth2AuthenticationDetails = (OAuth2AuthenticationDetails) SecurityContextHolder.getContext()
					.getAuthentication().getDetails();
			String tokenValue = oAuth2AuthenticationDetails.getTokenValue();

			Claims claims = null;
			try {
				claims = (Claims) Jwts.parser().setSigningKey("<JWT_SIGNING_KEY>".getBytes("UTF-8"))
						.parseClaimsJws(tokenValue).getBody();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// If the encoding step failed, claims is still null and this line throws, which also
			// ends in the default user.
			Object object = claims.get("opusLoginUser");
			ObjectMapper objectMapper = new ObjectMapper();
			// Jackson maps the claim's JSON object onto OpusLoginUser field by field.
			opusLoginUser = objectMapper.convertValue(object, OpusLoginUser.class);
		} catch (Exception e) {
			// Signature, expiry and parse errors land here too; the default sets only the user
			// record and the current org id.
			System.out.println("=============获取不到用户，将使用缺省默认用户=================");
			opusLoginUser=new OpusLoginUser();
			OpuOmUser user = new OpuOmUser();
			user.setUserId("defaultUser");
			user.setLoginName("defaultUser");
			user.setIsLock("0");
			user.setUserName("默认缺省用户");
			opusLoginUser.setUser(user);
			opusLoginUser.setCurrentOrgId("0368948a-1cdf-4bf8-a828-71d796ba89f6");
		}
		return opusLoginUser;
	}
	
	public static OpuOmUser getCurrentUser(){
		return getOpusLoginUser().getUser();
	}

	public static String getCurrentUserName(){
		return getCurrentUser().getLoginName();
	}

	public static String getCurrentUserId(){
		return getCurrentUser().getUserId();
	}
	
	
	public static List<OpuOmOrg> getOrgs(){
		return getOpusLoginUser().getOrgs();
	}

	public static String getCurrentOrgId(){
		return getOpusLoginUser().getCurrentOrgId();
	}

	public static String getCurrentOrgCode(){
		return getOpusLoginUser().getCurrentOrgCode();
	}

	public static String getCurrentTmn(){
		return getOpusLoginUser().getCurrentTmn();
	}
}
