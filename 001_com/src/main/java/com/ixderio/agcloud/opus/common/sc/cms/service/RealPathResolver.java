/*
 * Declares one method that maps a path string to another string.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service;

/**
 * CMS系统路径解析类
 *
 */
public interface RealPathResolver {

    public String get(String path);

}
