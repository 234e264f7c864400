/*
 * Spring bean that receives the FTP connection settings from the ftp.* properties and exposes them
 * read-only.
 */
package com.ixderio.agcloud.framework.ftp;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * FTP服务器的连接设置，取自配置文件的 ftp.* 项
 */
@Component
public class FtpConfig {

    /**
     * Host, username and password have no default, so these properties must be present for the
     * bean to be created.
     */
    @Value("${ftp.host}")
    private String ftpHost;

    /**
     * The port falls back to 21 when unset, and the operative path below to an empty string.
     */
    @Value("${ftp.port:21}")
    private int ftpPort;

    @Value("${ftp.username}")
    private String ftpUserName;

    @Value("${ftp.password}")
    private String ftpPassWord;

    @Value("${ftp.operative-path:}")
    private String ftpOperativePath;

    public String getFtpHost() {
        return ftpHost;
    }

    public int getFtpPort() {
        return ftpPort;
    }

    public String getFtpUserName() {
        return ftpUserName;
    }

    public String getFtpPassWord() {
        return ftpPassWord;
    }

    public String getFtpOperativePath() {
        return ftpOperativePath;
    }
}
