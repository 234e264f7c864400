/*
 * Picks a software-terminal suffix for a request from its User-Agent header, and offers fixed
 * terminal codes to subclasses.
 */
package com.ixderio.agcloud.opus.common.sc.ptl.tmn.adapter;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseTerminalAdaptController {
    static private Logger logger = LoggerFactory.getLogger(BaseTerminalAdaptController.class);


    protected String pcTmnCode = "pc";
    protected String mobileTmnCode = "mobile";
    protected String tabletTmnCode = "tablet";

    /**
     * 根据User-Agent判断软件终端后缀
     */
    protected String getAdaptiveSoftwareTerminal(HttpServletRequest request) {
        String userAgent = request.getHeader("User-Agent");
        // DingTalk is tested before WeChat, so a header with both tokens gives "-dingtalk". The ">
        // 0" test ignores a token at index 0, and a missing header falls through to "-web".
        if (userAgent != null && userAgent.indexOf("DingTalk") > 0) return "-dingtalk";
        else if (userAgent != null && userAgent.indexOf("WeChat") > 0) return "-wechat";
        else return "-web";
    }
}
