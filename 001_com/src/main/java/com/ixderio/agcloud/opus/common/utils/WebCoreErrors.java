/*
 * Appends error texts, in the order they are added, to one list that getErrors hands out directly.
 * Callers therefore see later additions and can change the list.
 */
package com.ixderio.agcloud.opus.common.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.springframework.context.MessageSource;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.servlet.support.RequestContextUtils;

/**
 * 收集错误信息：有 MessageSource 时按错误码与参数取得消息文本，否则记下错误码本身
 */
public class WebCoreErrors {

    private MessageSource messageSource;

    private Locale locale;

    private final List<String> errors = new ArrayList<>();

    public WebCoreErrors() {
    }

    public WebCoreErrors(HttpServletRequest request) {
        // findWebApplicationContext returns null when the request has no web context;
        // messageSource then stays null and codes are stored unchanged.
        WebApplicationContext context = RequestContextUtils.findWebApplicationContext(request);
        this.messageSource = context;
        this.locale = RequestContextUtils.getLocale(request);
    }

    public WebCoreErrors(MessageSource messageSource, Locale locale) {
        this.messageSource = messageSource;
        this.locale = locale;
    }

    public void addErrorCode(String code, Object... args) {
        // The code doubles as the default message, so an unknown code yields the code itself
        // instead of an exception; args fill the message's placeholders.
        errors.add(messageSource == null ? code : messageSource.getMessage(code, args, code, locale));
    }

    public List<String> getErrors() {
        return errors;
    }
}
