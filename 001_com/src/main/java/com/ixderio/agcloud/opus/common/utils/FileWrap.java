/*
 * Captures a file's name and directory flag once, at construction, next to a path the caller
 * supplies. There are no setters, and the values do not follow later changes on disk.
 */
package com.ixderio.agcloud.opus.common.utils;

import java.io.File;
import java.io.Serializable;

/**
 * 模板或资源目录中的一个文件或文件夹；path 为相对于根目录的路径
 */
public class FileWrap implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    private String path;

    private boolean directory;

    public FileWrap(File file, String path) {
        this.name = file.getName();
        this.path = path;
        this.directory = file.isDirectory();
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public boolean isDirectory() {
        return directory;
    }
}
