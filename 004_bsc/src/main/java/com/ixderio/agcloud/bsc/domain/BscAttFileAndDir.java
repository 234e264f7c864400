/*
 * Carries only an id, a name, a type and an org id, with plain accessors; nothing here validates
 * or converts them.
 */
package com.ixderio.agcloud.bsc.domain;

import java.io.Serializable;

/**
 * 云盘列表的一行：文件或目录。
 */
public class BscAttFileAndDir implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 文件或目录主键 */
    private String id;
    /** 名称 */
    private String name;
    /** 类型：文件或目录 */
    private String type;
    /** 机构ID */
    private String orgId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The type is a free string, and which values mean file or directory is left to callers.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
