/*
 * Turns the platform's icon for a file extension into PNG bytes, small via get and large via
 * getBig, each with its own cache keyed by the extension exactly as given. Each method creates an
 * empty temp file with that extension, takes its shell icon, paints it onto a translucent image
 * and encodes it as PNG. Both methods are synchronized on the class, which guards the shared maps.
 * A failure returns an empty array that is not cached.
 */
package com.ixderio.agcloud.bsc.sc.att.utils;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.filechooser.FileSystemView;

import sun.awt.shell.ShellFolder;

public class FileImages {

	private static HashMap<String, byte[]> EXTIMAGES = new HashMap<String, byte[]>();
	private static HashMap<String, byte[]> EXTBIGIMAGES = new HashMap<String, byte[]>();
	private static FileSystemView fsv = FileSystemView.getFileSystemView();

	/**
	 * 获取系统文件图标并转换为byte数组
	 *
	 * @param ext
	 *            扩展名
	 * @return byte[]
	 */
	public synchronized static byte[] get(String ext) {

		if (EXTIMAGES.get(ext) == null) {

			File tempFile = null;
			ByteArrayOutputStream out = null;
			byte[] bs = new byte[0];
			try {
				// Only the extension matters for the icon lookup, and the finally block deletes
				// the file.
				tempFile = File.createTempFile("icon", "." + ext);
				ImageIcon smallIcon = (ImageIcon) fsv.getSystemIcon(tempFile);
				int h = smallIcon.getIconHeight();
				BufferedImage bimg = new BufferedImage(smallIcon.getIconWidth(), h, BufferedImage.TYPE_INT_RGB);

				Graphics2D g = bimg.createGraphics();

				// The opaque RGB image serves only to reach a Graphics2D and its device
				// configuration. It is then replaced by a compatible TRANSLUCENT image so the
				// icon's transparent pixels survive into the PNG.
				bimg = g.getDeviceConfiguration().createCompatibleImage(smallIcon.getIconWidth(), h, Transparency.TRANSLUCENT);
				g.dispose();
				g = bimg.createGraphics();
				g.drawImage(smallIcon.getImage(), 0, 0, smallIcon.getIconWidth(), h, null);
				g.dispose();

				out = new ByteArrayOutputStream();
				ImageIO.write(bimg, "png", out);
				bs = out.toByteArray();
				// The bytes are cached only after encoding succeeds. An exception before this
				// point leaves bs as the empty array, so the next call retries.
				EXTIMAGES.put(ext, bs);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (tempFile != null) {
					tempFile.delete();
				}
				if (out != null) {
					try {
						out.close();
					} catch (Exception e) {
					}
				}
			}
			return bs;
		} else {
			return EXTIMAGES.get(ext);
		}
	}

	/**
	 * 获取本地系统中比较大的图标文件并转换为byte数组
	 *
	 * @param ext
	 *            扩展名,如PSD、HTML、PDF等
	 * @return byte[]
	 */
	public synchronized static byte[] getBig(String ext) {
		if (EXTBIGIMAGES.get(ext) == null) {
			File tempFile = null;
			ByteArrayOutputStream out = null;
			byte[] bs = new byte[0];
			try {
				tempFile = File.createTempFile("icon", "." + ext);
				ShellFolder sf = ShellFolder.getShellFolder(tempFile);
				// getIcon(true) requests the large icon through the sun.awt.shell API rather than
				// FileSystemView.
				Image bigImage = sf.getIcon(true);
				int h = bigImage.getHeight(null);
				BufferedImage bimg = new BufferedImage(bigImage.getWidth(null), h, BufferedImage.TYPE_INT_RGB);

				Graphics2D g = bimg.createGraphics();

				bimg = g.getDeviceConfiguration().createCompatibleImage(bigImage.getWidth(null), h, Transparency.TRANSLUCENT);
				g.dispose();
				g = bimg.createGraphics();
				g.drawImage(bigImage, 0, 0, bigImage.getWidth(null), h, null);
				g.dispose();

				out = new ByteArrayOutputStream();
				ImageIO.write(bimg, "png", out);
				bs = out.toByteArray();
				EXTBIGIMAGES.put(ext, bs);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (tempFile != null) {
					tempFile.delete();
				}
				if (out != null) {
					try {
						out.close();
					} catch (Exception e) {
					}
				}
			}
			return bs;
		} else {
			return EXTBIGIMAGES.get(ext);
		}
	}
}
