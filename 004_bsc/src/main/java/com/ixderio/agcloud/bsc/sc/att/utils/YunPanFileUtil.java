package com.ixderio.agcloud.bsc.sc.att.utils;

import com.ixderio.agcloud.bsc.domain.BscAttDetail;
import com.common.util.Common;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.apache.commons.fileupload.util.Streams;
import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipOutputStream;
import org.springframework.web.multipart.MultipartFile;

/**
 * 文件操作相关的工具类
 * 
 *
 */
public class YunPanFileUtil {
	/** 获取文件的存储方式，为local时存到本地 */
	public static final String STORAGE_PLACE = Common.getByKey("storage-place");
	/** 文件存储目录 */
	public static final String STORAGE_URL = Common.getByKey("storage-url");
	/** 临时文件清理时间配置 */
	public static final int File_GC = Integer.parseInt(Common.getByKey("file-clear-time"));

	/**
	 * Read buffer size in bytes for copying each file into the zip.
	 */
	public static final int BUFFERED_SIZE = 2048;
	/**
	 * 压缩包后缀
	 */
	public static final String ZIP_SUFFIX = ".zip";

	/**
	 * 存储文件到本地
	 * 
	 * @param uploadFile
	 *            文件
	 * @param md5Key
	 *            文件的md5值
	 * @return
	 */
	public static boolean doStorage(MultipartFile uploadFile, String md5Key) {
		boolean flag = true;
		BufferedInputStream in = null;
		BufferedOutputStream out = null;
		try {
			String fileName = uploadFile.getOriginalFilename();
			in = new BufferedInputStream(uploadFile.getInputStream());
			// When storage is not local, nothing is written and the method still returns true.
			if ("local".equalsIgnoreCase(STORAGE_PLACE)) {
				// A name without a dot gets the suffix "unknown", matching the lookup in getFile.
				// The stored name is
				// md5Key plus the suffix, e.g. "abc" + ".pdf" gives "abc.pdf", so identical
				// content uploaded under different names shares one file.
				String suffixName = getFileSuffix(fileName);// 后缀名，带.
				File desFile = storageFile(md5Key + suffixName);
				out = new BufferedOutputStream(new FileOutputStream(desFile));
				// Passing true makes Streams.copy close the output stream itself.
				Streams.copy(in, out, true);
			}
		} catch (IOException e) {
			flag = false;
		} finally {
			closeOutStream(out);
			closeInStream(in);
		}
		return flag;
	}

	/**
	 * 存储文件到本地
	 * 
	 * @param inputStream
	 *            文件输入流
	 * @param fileName
	 *            文件名称
	 * @param md5Key
	 *            文件的md5值
	 * @return
	 */
	public static boolean doStorage(InputStream inputStream, String fileName, String md5Key) {
		boolean flag = true;
		BufferedInputStream in = null;
		BufferedOutputStream out = null;
		try {
			in = new BufferedInputStream(inputStream);
			if ("local".equalsIgnoreCase(STORAGE_PLACE)) {
				// Same suffix handling and md5Key + suffix naming as the MultipartFile overload.
				String suffixName = getFileSuffix(fileName);// 后缀名，带.
				File desFile = storageFile(md5Key + suffixName);
				out = new BufferedOutputStream(new FileOutputStream(desFile));
				Streams.copy(in, out, true);
			}
		} catch (IOException e) {
			flag = false;
		} finally {
			closeOutStream(out);
			closeInStream(in);
		}
		return flag;
	}

	/**
	 * 获取文件存储目录下的文件，文件必须直接位于存储目录中
	 * 
	 * @param name
	 * @return
	 * @throws IOException
	 */
	private static File storageFile(String name) throws IOException {
		// Rejects any name whose canonical parent is not the storage directory, such as "../x.pdf"
		// or "sub/x.pdf". Stored files therefore stay directly inside STORAGE_URL.
		File file = new File(STORAGE_URL, name);
		File base = new File(STORAGE_URL, ".").getCanonicalFile();
		if (!base.equals(file.getCanonicalFile().getParentFile())) {
			throw new IOException("Invalid file name: " + name);
		}
		return file;
	}

	/**
	 * 关闭输入流
	 * 
	 * @param in
	 */
	private static void closeInStream(InputStream in) {
		if (in != null) {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 关闭输出流
	 * 
	 * @param out
	 */
	private static void closeOutStream(OutputStream out) {
		if (out != null) {
			try {
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 获取保存在本地的文件，不存在时返回null
	 * 
	 * @param md5Key
	 *            文件的md5值
	 * @param fileName
	 *            文件名称
	 * @return
	 */
	public static File getFile(String md5Key, String fileName) {
		File file=null;
		// The suffix keeps its dot, so "report.pdf" with key "abc" looks up "abc.pdf". A name
		// without a dot looks up "abcunknown".
		String fileSuffix = getFileSuffix(fileName);
		if ("local".equalsIgnoreCase(STORAGE_PLACE)) {
			try {
				file=storageFile(md5Key+fileSuffix);
				if(!file.exists()){
					file=null;
				}
			} catch (IOException e) {
				// An invalid name and a missing file both give null.
				file=null;
			}
		}
		return file;
	}

	/**
	 * 获取文件后缀名
	 * 
	 * @param fileName
	 * @return
	 */
	public static String getFileSuffix(String fileName) {
		// 获取文件后缀名
		String spl = ".";
		// Only the last dot counts, so "a.tar.gz" gives ".gz". A null fileName throws
		// NullPointerException.
		if (fileName.contains(spl)) {
			String temp = fileName.substring(fileName.lastIndexOf(spl));
			return temp;
		}
		return "unknown";
	}

	/**
	 * 获取文件类型 不带.
	 * 
	 * @param fileName
	 * @return
	 */
	public static String getFileType(String fileName) {
		// 获取文件后缀名
		String spl = ".";
		if (fileName.contains(spl)) {
			// Same as getFileSuffix but without the dot: "a.tar.gz" gives "gz".
			String temp = fileName.substring(fileName.lastIndexOf(spl) + 1);
			return temp;
		}
		return "unknown";
	}

	/**
	 * 文件是否存在
	 * 
	 * @param md5Key
	 * @return
	 */
	@SuppressWarnings("unused")
	public static boolean checkFileIsExist(String md5Key) {
		boolean flag = false;
		if (checkUrl()) {
			if ("local".equalsIgnoreCase(STORAGE_PLACE)) {
				File filePoolDir = new File(STORAGE_URL);
				String[] allFileNames = filePoolDir.list();
				// Any file whose name contains md5Key counts, whatever its suffix. The loop does
				// not stop at the first match.
				for (String key : allFileNames) {
					if (key.contains(md5Key)) {
						flag = true;
					}
				}
			}
		}
		return flag;
	}

	/**
	 * 校验指定的文件目录路径是否存在
	 * 
	 */
	private static boolean checkUrl() {
		boolean flag = false;
		if ("local".equalsIgnoreCase(STORAGE_PLACE)) {
			try {
				File filePoolDir = new File(STORAGE_URL);
				if (filePoolDir.exists()) {
					flag = true;
				} else {
					// mkdir creates only the last directory level, so the parent of STORAGE_URL
					// must already exist.
					flag = filePoolDir.mkdir();
				}
			} catch (Exception e) {
			}
		}
		return flag;
	}

	/**
	 * 将附件打包为zip压缩包，存放在文件存储目录下
	 * 
	 * @param files
	 *            附件列表
	 * @return 压缩包名称
	 * @throws Exception
	 */
	@SuppressWarnings("rawtypes")
	public static String getZipPackage(List files) throws Exception {
		int count = files.size();
		File[] inputFiles = new File[count];
		String[] realFileNames = new String[count];
		String totalName = null;
		if ("local".equalsIgnoreCase(STORAGE_PLACE)) {
			for (int i = 0; i < files.size(); i++) {
				Object o = files.get(i);
				String fileName = "";
				String md5Key = "";
				// Items that are not BscAttDetail keep an empty name and key.
				if (o instanceof BscAttDetail) {
					BscAttDetail o1 = (BscAttDetail) o;
					fileName = o1.getAttName();
					md5Key = o1.getMessageDigest();
				}
				// The zip is named after the first entry whose name passes this check.
				if (Common.isCheckNull(totalName)) {
					totalName = fileName;
				}
				String fileSuffix = getFileSuffix(fileName);
				inputFiles[i] = storageFile(md5Key + fileSuffix);
				realFileNames[i] = fileName;
			}
			// For example, a first file "a.pdf" among 3 gives "【批量下载】a.pdf等3个文件.zip". A later
			// batch with the same first name and count writes over that file.
			String zipName = "【批量下载】" + totalName + "等" + count + "个文件" + ZIP_SUFFIX;
			String zipFilename = STORAGE_URL + File.separator + zipName;
			zipFiles(inputFiles, realFileNames, zipFilename);
			return zipName;
		}
		return null;
	}

	/**
	 * Eg:压缩文件的名称应该先进行乱码处理
	 * 
	 * @param inputFiles
	 * @param zipFilename
	 * @throws IOException
	 */
	private static void zipFiles(File[] inputFiles, String[] realFileNames, String zipFilename) throws IOException {
		// 创建zip压缩包
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFilename));
		// Entry names are encoded with the JVM's file-name charset, so non-ASCII names follow the
		// platform encoding.
		out.setEncoding(System.getProperty("sun.jnu.encoding"));
		try {
			for (int i = 0; i < inputFiles.length; i++) {
				zipFile(inputFiles[i], out, realFileNames[i], "");
			}
		} catch (IOException e) {
			throw e;
		} finally {
			// 关闭创建的流对象
			if (out != null) {
				out.close();
			}
		}
	}

	/**
	 * 压缩文件
	 * 
	 * @param inputFile
	 * @param out
	 * @param realFileName
	 *            真实文件名称(可能不是实际文件名称)
	 * @param base
	 * @exception IOException
	 * @return void
	 */
	private static void zipFile(File inputFile, ZipOutputStream out, String realFileName, String base) throws IOException {
		if (inputFile.isDirectory()) { // 判断是否为目录
			out.putNextEntry(new ZipEntry(base + "/")); // 创建zip压缩进入点base
			base = base.length() == 0 ? "" : base + "/";
			File[] inputFiles = inputFile.listFiles();
			for (int i = 0; i < inputFiles.length; i++) {
				zipFile(inputFiles[i], out, base + inputFiles[i].getName(), "");
			}
		} else { // 判断是否为文件
			// For top-level files base is always "", so the entry takes the display name rather
			// than the md5-based stored name.
			if (base.length() > 0) { // 文件夹:某一文件夹下文件的压缩
				// 压缩包下文件夹及文件名
				out.putNextEntry(new ZipEntry(base));
			} else { // 文件压缩
				// 压缩包下文件名
				out.putNextEntry(new ZipEntry(realFileName));
			}
			FileInputStream in = new FileInputStream(inputFile);
			try {
				int c;
				byte[] by = new byte[BUFFERED_SIZE];
				while ((c = in.read(by)) != -1) {
					out.write(by, 0, c);
				}
			} catch (IOException e) {
				throw e;
			} finally {
				if (in != null) {
					in.close();
				}
			}
		}
	}

	/**
	 * 根据浏览器处理文件名乱码
	 * 
	 * @param userAgent
	 * @param fileName
	 * @return
	 */
	public static String getBrowserFileName(String userAgent, String fileName) {
		String fn = fileName;
		try {
			// IE and Trident get URL-encoded UTF-8, where spaces become "+". Other browsers get
			// the UTF-8 bytes repacked as ISO-8859-1, so the header carries raw UTF-8. A null
			// userAgent throws NullPointerException.
			if (userAgent.contains("MSIE") || userAgent.contains("Trident")) {// IE浏览器
				fn = URLEncoder.encode(fileName, "UTF-8");
			} else if (userAgent.contains("Opera")) { // Opera
				fn = new String(fileName.getBytes("UTF-8"), "ISO-8859-1");
			} else { // 其他浏览器
				fn = new String(fileName.getBytes("UTF-8"), "ISO-8859-1");
			}
		} catch (UnsupportedEncodingException e) {

		}
		return fn;
	}

	/**
	 * 获得单个文件最大的上传限制
	 * 
	 * @return
	 */

	public static long getMaxFileUploadSize() {
		String maxFileSize = Common.getByKey("multipart.max-file-size");
		long size = 0;
		// An unset value falls back to 1 GiB, which is 1073741824 bytes.
		if (Common.isCheckNull(maxFileSize)) {
			size = 1024 * 1024 * 1024;// 1G
		} else {
			// The unit is the text after the digits, e.g. "10MB" gives 10 × 1048576 =
			// 10485760, and no unit means bytes. Units ignore case, and an unmatched unit leaves
			// size 0. A non-numeric prefix throws NumberFormatException.
			String unit = maxFileSize.replaceFirst("^-?[0-9]+", "");
			int number = Integer.parseInt(maxFileSize.substring(0, maxFileSize.length() - unit.length()));
			if ("MB".equalsIgnoreCase(unit)) {
				size = 1024L * 1024 * number;
			} else if ("KB".equalsIgnoreCase(unit)) {
				size = 1024 * number;
			} else if ("B".equalsIgnoreCase(unit) || unit.isEmpty()) {
				size = 1 * number;
			} else if ("GB".equalsIgnoreCase(unit)) {
				size = 1024L * 1024 * 1024 * number;
			} else if ("TB".equalsIgnoreCase(unit)) {
				size = 1024L * 1024 * 1024 * 1024 * number;
			}
		}
		return size;
	}


	public static void main(String[] args) {
    }

}
