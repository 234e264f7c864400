/*
 * Crops a rectangle out of an image stream and saves it in the format named by the target's
 * extension.
 */
package com.ixderio.agcloud.bsc.sc.att.utils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/**
 * 图片裁剪
 */
public final class ImageCutUtils {

    private ImageCutUtils() {
    }

    /** 从图片中裁出 (x, y) 起宽 width 高 height 的区域，按目标文件扩展名的格式写入 target */
    public static void cut(InputStream in, File target, int x, int y, int width, int height) throws IOException {
        BufferedImage image = ImageIO.read(in);
        // The rectangle must lie inside the image, or getSubimage throws RasterFormatException.
        BufferedImage part = image.getSubimage(x, y, width, height);
        String format = FileUtils.getFileFormat(target.getName());
        // A target without an extension is written as PNG.
        ImageIO.write(part, format.length() == 0 ? "png" : format, target);
    }
}
