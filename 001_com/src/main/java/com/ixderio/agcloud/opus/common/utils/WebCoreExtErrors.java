/*
 * Adds a factory and a notInSite error to WebCoreErrors, whose constructors it passes through
 * unchanged.
 */
package com.ixderio.agcloud.opus.common.utils;

import java.io.Serializable;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.springframework.context.MessageSource;

public class WebCoreExtErrors extends WebCoreErrors {

	public static WebCoreExtErrors create(HttpServletRequest request) {
		return new WebCoreExtErrors(request);
	}


	public WebCoreExtErrors() {
		super();
	}

	public WebCoreExtErrors(HttpServletRequest req) {
		super(req);
	}

	public WebCoreExtErrors(MessageSource messageSource, Locale locale) {
		super(messageSource, locale);
	}

	public void notInSite(Class<?> cls, Serializable id) {
		// Records code "error.notInSite" with the class's simple name and the id as message
		// arguments.
		addErrorCode("error.notInSite", cls.getSimpleName(), id);
	}
}
