/*
 * Serves /ftp endpoints that move images between clients and an FTP server through FtpUtil, using
 * host, port and credentials from FtpConfig. Uploads store the multipart file in a configured
 * directory and reply with a ResultForm. showpic checks and splits the requested path, then
 * streams the image back with an image content type.
 */
package com.ixderio.agcloud.framework.ftp;

import com.ixderio.agcloud.framework.ui.result.ResultForm;
import com.ixderio.agcloud.framework.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * ftp文件上传操作
 * 注意哪个家目录下的相对路径，哪个用户登录时哪个路径可以操作
 */
@RequestMapping("/ftp")
@RestController
public class FTPController {
	
	// FTP配置属性  可替代@Value直接注入
	@Autowired
	private FtpConfig ftpConfig;
	
	@Autowired
	private Environment environment;
	
	// 配置文件里的key
	public static String HOMEPAGE_FTP_FILEPATH = "homepage_ftp_filepath";
	
	@RequestMapping(value="/upFtpFile.do")
    public ResultForm handleImageWithDBStore(MultipartFile file) throws IOException {
        if (file != null) {
        	InputStream inputStream = file.getInputStream();
        	// The base path is empty, so the target directory is just getFtpOperativePath;
        	// uploadFile reports FTP failures as false instead of throwing.
        	Boolean isUpSuccessed = FtpUtil.uploadFile(ftpConfig.getFtpHost(), ftpConfig.getFtpPort(), ftpConfig.getFtpUserName(), 
        			ftpConfig.getFtpPassWord(), "", ftpConfig.getFtpOperativePath(), file.getOriginalFilename(), inputStream);

        	if(isUpSuccessed) {
        		
        		// 拼接FTP图片访问地址 
        		String fileStr = null;
        		String fileName = file.getOriginalFilename();
                // The access path is only built for names with a dot: ssdd and the name are joined
                // with the platform separator and GBK URL-encoded, so a.png on Linux gives
                // ssdd%2Fa.png; otherwise fileStr stays null.
                if(StringUtils.isNotBlank(fileName) && fileName.indexOf(".") != -1) {
                	fileStr = "ssdd" + File.separator + fileName;
                	
                	fileStr = URLEncoder.encode(fileStr, "GBK");
                }
                
        		return new ResultForm(true, "上传成功!文件已保存在FTP服务器 访问路径:" + fileStr);
        	}
        	return new ResultForm(false, "上传失败,请联系管理员查明原因！");
        }
        return new ResultForm(false, "上传失败,未传入文件(有效的)！");
    }
	
	/**
	 * 从ftp服务器显示图片
	 * @param request 参数imgurl为图片在服务器上的路径
	 * @param response
	 */
	@RequestMapping(value="/showpic.do", method = RequestMethod.GET)
	public void imageShow(HttpServletRequest request, HttpServletResponse response){
		String imgurl = request.getParameter("imgurl");
		String host = ftpConfig.getFtpHost();
		int port = ftpConfig.getFtpPort();
		String userName = ftpConfig.getFtpUserName();
		String password = ftpConfig.getFtpPassWord();
		String sparater = File.separator;
		
		// 解释url，获取访问路径和文件名
		String remotePath = "";
		String fileName = "";
		if (StringUtils.isNotBlank(imgurl)) {
			// Absolute paths and paths with a .. segment are refused with 400 before any FTP
			// connection is made.
			if (!isRelativeFtpPath(imgurl)) {
				response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
				return;
			}
			// The separator is chosen by trying the platform one, then backslash, then slash; for
			// photos/a.png on Windows the first two miss, so remotePath is photos and fileName is
			// a.png.
			if(imgurl.indexOf(sparater) == -1) sparater = "\\";
			if(imgurl.indexOf(sparater) == -1) sparater = "/";
			int sepIndex = imgurl.lastIndexOf(sparater);
			remotePath = sepIndex == -1 ? "" : imgurl.substring(0, sepIndex);
			fileName = imgurl.substring(sepIndex + 1);
		}
		
		try {
			// A blank imgurl or a name without a dot makes lastIndexOf return -1 and substring
			// throw, which the catch turns into a 500.
			String suffix = "";
			// 后缀包含点号
			suffix = fileName.substring(fileName.lastIndexOf("."));
			if (suffix.equalsIgnoreCase(".jpg")) {
				response.setContentType("image/jpg");
			} else if (suffix.equalsIgnoreCase(".png")) {
				response.setContentType("image/png");
			} else if (suffix.equalsIgnoreCase(".bmp")) {
				response.setContentType("image/bmp");
			} else {
				response.setContentType("image/png");
			}

			// 图片浏览器自动缓存有效时间　1个星期
			response.setHeader("Cache-Control", "max-age=604800");
			// The cache header allows 604800 seconds, that is 7 x 24 x 3600, one week; a false
			// result such as a missing file becomes an IOException so it reaches the same 500
			// handling.
			if (!FtpUtil.downloadFile(host, port, userName, password, remotePath, fileName, response.getOutputStream())) {
				throw new IOException("FTP图片下载失败:" + imgurl);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The status can only change while nothing has been sent; reset also drops the content
			// type and headers set above.
			if (!response.isCommitted()) {
				response.reset();
				response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
		}
	}
	
	/**
	 * 判断路径是否为FTP家目录下的相对路径
	 */
	private static boolean isRelativeFtpPath(String path) {
		if (path.startsWith("/") || path.startsWith("\\")) {
			return false;
		}
		for (String part : path.split("[/\\\\]")) {
			if ("..".equals(part.trim())) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Uploads to the directory named by the homepage_ftp_filepath property instead of the
	 * FtpConfig operative path, and has no request mapping.
	 */
	public void handleImageWithFTPStore(MultipartFile file) throws IOException {
        if (file != null) {
        	InputStream inputStream = file.getInputStream();
        	Boolean isUpSuccessed = FtpUtil.uploadFile(ftpConfig.getFtpHost(), ftpConfig.getFtpPort(), ftpConfig.getFtpUserName(), 
        			ftpConfig.getFtpPassWord(), "", environment.getProperty(HOMEPAGE_FTP_FILEPATH), file.getOriginalFilename(), inputStream);

        	if(isUpSuccessed) {
        		
        		// 拼接FTP图片访问地址 
        		String fileStr = null;
        		String fileName = file.getOriginalFilename();
                if(StringUtils.isNotBlank(fileName) && fileName.indexOf(".") != -1) {
                	fileStr = environment.getProperty(HOMEPAGE_FTP_FILEPATH) + fileName;
                }

        	}

        }
    }
}
