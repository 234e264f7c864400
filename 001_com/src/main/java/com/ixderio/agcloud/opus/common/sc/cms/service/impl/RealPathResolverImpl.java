/*
 * Spring component that resolves a web-application path to a filesystem path through the injected
 * ServletContext.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service.impl;

import com.ixderio.agcloud.opus.common.sc.cms.service.RealPathResolver;

import javax.servlet.ServletContext;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 将 web 应用内的路径解析为服务器上的绝对路径
 */
@Component
public class RealPathResolverImpl implements RealPathResolver {

    @Autowired
    private ServletContext servletContext;

    @Override
    public String get(String path) {
        // getRealPath returns null when the container cannot map the path, such as when serving
        // from an unexpanded WAR.
        return servletContext.getRealPath(path);
    }
}
