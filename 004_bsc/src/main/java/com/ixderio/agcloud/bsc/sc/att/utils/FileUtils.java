/*
 * Writes bytes to a file, creating its folder first, and extracts the extension from a file name.
 */
package com.ixderio.agcloud.bsc.sc.att.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 文件工具
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** 把字节写成 filePath 目录下的 fileName 文件（目录不存在时建立） */
    public static File getFile(byte[] bytes, String filePath, String fileName) throws IOException {
        File dir = new File(filePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        // FileOutputStream replaces any existing file of that name, and try-with-resources closes
        // the stream even when the write fails.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /** 文件的扩展名（不含点），没有扩展名时为空串 */
    public static String getFileFormat(String fileName) {
        int dot = fileName.lastIndexOf('.');
        // Takes the text after the last dot: archive.tar.gz gives gz, and a name ending in a dot
        // gives an empty string.
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }
}
