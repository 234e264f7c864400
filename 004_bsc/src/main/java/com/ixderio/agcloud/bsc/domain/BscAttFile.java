/*
 * Holds one stored attachment as a serializable bean: a configuration id that several files may
 * share, an id unique to each file, and the file's raw bytes.
 */
package com.ixderio.agcloud.bsc.domain;

import java.io.Serializable;

public class BscAttFile implements Serializable {
    private static final long serialVersionUID = 1L;

    //编号（多个文件有相同的配置名字）
    private String fileId;
    //文件唯一编码
    private String detailId;
    //文件内容
    private byte[] attContent;


    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    /**
     * Returns the same array the object holds, and the setter keeps the caller's array, so
     * changing its bytes afterwards changes this object too.
     */
    public byte[] getAttContent() {
        return attContent;
    }

    public void setAttContent(byte[] attContent) {
        this.attContent = attContent;
    }
}
