/*
 * Packs a list of files into one zip archive at a path fixed when the compressor is built; each
 * call to compress overwrites that archive.
 */
package com.ixderio.agcloud.bsc.sc.att.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipOutputStream;

/**
 * 把若干文件压缩为一个zip文件，每个文件以其文件名为条目放在zip根目录
 */
public class ZipCompressor {

    private static final int BUFFER_SIZE = 2048;

    private final File zipFile;

    public ZipCompressor(String zipPathName) {
        this.zipFile = new File(zipPathName);
    }

    public void compress(String... pathNames) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            // Entry names are stored as UTF-8, so names outside ASCII, such as Chinese ones, keep
            // their characters.
            out.setEncoding("UTF-8");
            byte[] buffer = new byte[BUFFER_SIZE];
            for (String pathName : pathNames) {
                File file = new File(pathName);
                // Only the file name is kept, so any folders are flattened into the zip root.
                out.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                out.closeEntry();
            }
        }
    }
}
