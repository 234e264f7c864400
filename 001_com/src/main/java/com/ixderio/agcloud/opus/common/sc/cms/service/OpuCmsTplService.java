/*
 * Declares read-only accessors for a CMS template file's name, path, source, modification time,
 * size and directory flag.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service;

import java.util.Date;

/**
 * CMS模板文件 service接口
 *
 */
public interface OpuCmsTplService {

    String getName();

    String getPath();

    String getFilename();

    String getSource();

    long getLastModified();

    Date getLastModifiedDate();

    long getLength();

    int getSize();

    boolean isDirectory();
}
