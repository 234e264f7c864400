/*
 * Wraps the Apache Commons Net FTPClient in static helpers that each connect, log in, work in one
 * directory and disconnect. uploadFile enters or creates the target directory and stores a stream.
 * downloadFile lists a directory and copies the matching file to an output stream. File names go
 * out as GBK bytes carried in ISO-8859-1 text and are decoded back the same way on download, so
 * names with Chinese characters match on both sides. Both helpers report success as a boolean and
 * print I/O errors instead of rethrowing them.
 */
package com.ixderio.agcloud.framework.ftp;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FtpUtil {
	
	private static Logger logger = LoggerFactory.getLogger(FtpUtil.class);
	
	static SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
	
	/**
     * 上传文件
     * @param host FTP服务器hostname
     * @param port FTP服务器端口
     * @param username FTP登录帐号
     * @param password FTP登录密码
     * @param basePath FTP服务器基础目录
     * @param filePath FTP服务器文件存放路径。例如分日期存放 /2017/11/16。文件的路径为basePath+filePath
     * @param filename 上传到FTP服务器上的文件名
     * @param input 输入流
     * @return 成功返回true，否则返失败false
     */
    public static boolean uploadFile(String host, int port, String username, String password, String basePath, String filePath,
                                     String filename, InputStream input) {
        boolean result = false;
        FTPClient ftp = new FTPClient();
        
        
        // 拆分文件名的前部分和后缀
        int suffIndex = filename.lastIndexOf(".");
        String file_prefix = filename;  // 后缀前部分
        String file_suffix = "";  // 后缀
        if(suffIndex > -1) {
        	file_prefix = filename.substring(0, suffIndex);
        	file_suffix = filename.substring(suffIndex);
        }
        
        try {
            int reply;
            ftp.connect(host, port);
            // 如果采用默认端口，可以使用ftp.connect(host)的方式直接连接FTP服务器
            ftp.login(username, password);//登录
            reply = ftp.getReplyCode();
            // Login success is judged from the last reply code, not from the return value of
            // login; a negative reply disconnects and returns false.
            if (!FTPReply.isPositiveCompletion(reply)) {
            	logger.info("FTP连接登录失败！");
                ftp.disconnect();
                return result;
            }
            
            // 创建文件夹
            boolean isHaveChangeDir = ftp.changeWorkingDirectory(basePath+filePath);
            if (!isHaveChangeDir) {
                String[] dirs = filePath.split("/");
                String tempPath = basePath;
                for (String dir : dirs) {
                    if (null == dir || "".equals(dir)) continue;
                    tempPath += "/" + dir;
                    if (!ftp.changeWorkingDirectory(tempPath)) {
                        if (!ftp.makeDirectory(tempPath)) {
                            return result;
                        } else {
                            ftp.changeWorkingDirectory(tempPath);
                        }
                    }
                }
            }
            
            // Binary mode keeps image bytes unchanged; the name is then re-encoded from GBK bytes
            // read as ISO-8859-1, and storeFile writes into the directory entered above.
            ftp.setFileType(FTP.BINARY_FILE_TYPE);
            
            // 前面已经进入响应文件，所以只写文件名则可
            if (!ftp.storeFile(new String(filename.getBytes("GBK"),"iso-8859-1") , input)) {
                return result;
            }
            input.close();
            ftp.logout();
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Once connected, this cleanup runs on every exit, including the early false returns,
            // closing the input and disconnecting while ignoring errors.
            if (ftp.isConnected()) {
                try {
                    input.close();
                    ftp.disconnect();
                } catch (IOException ioe) { }
            }
        }
        return result;
    }
    
    /**
     * 测试使用, 上传本地文件到本机FTP服务器
     * @return isSuccess 成功返回true，否则返失败false
     */
    public static boolean uploadFileMock() throws IOException {
    	// Calls uploadFile with fixed values for a local server on port 21, storing a fixed local
    	// image as demo6.png under ssdd.
    	String host = "localhost";
        int port = 21;
        String username = "asus";
        String password = "<ftp-password>";
        String basePath = "";
        String filePath = "ssdd";
        String filename = "demo6.png";
        InputStream input = new FileInputStream(new File("D:\\code\\river-ipd\\s-image\\demo6.png"));
        
        return uploadFile(host, port, username, password, basePath, filePath, filename, input);
    }
    
    /**
     * @param host FTP服务器hostname.
     * @param port FTP服务器端口.
     * @param username FTP登录帐号.
     * @param password FTP登录密码.
     * @param remotePath FTP服务器上的相对路径.如要访问/agcloud/files，这里应该填写agcloud/files
     * @param fileName 要下载的文件名.
     * @param ops 输出流.
     * @return 成功true, 否则返回false.
     */
    public static boolean downloadFile(String host, int port, String username, String password, String remotePath,
            String fileName, OutputStream ops) {
        boolean result = false;
        FTPClient ftp = new FTPClient();
        try {
        	ftp.connect(host, port);// 连接FTP服务器
            ftp.login(username, password);// 登录
            int reply = ftp.getReplyCode();
            if (!FTPReply.isPositiveCompletion(reply)) {
            	logger.info("FTP连接登录失败！");
                ftp.disconnect();
                return result;
            }
            
            // 转移工作目录至指定目录下
            if (!"".equals(remotePath) && !ftp.changeWorkingDirectory(remotePath)) {
                // An empty remotePath stays in the login directory; a directory that cannot be
                // entered returns false.
                return result;
            }
            ftp.setFileType(FTP.BINARY_FILE_TYPE);
            FTPFile[] fs = ftp.listFiles();
            boolean retrieved = false;
            
            for (FTPFile ff : fs) {
            	// Listed names are re-decoded from ISO-8859-1 to GBK for comparison, while
            	// retrieveFile gets the raw listed name so the server sees its own bytes; ops is
            	// closed after a match, and result stays false when nothing matches.
            	String f = new String(ff.getName().getBytes("ISO-8859-1"), "GBK");
            	
            	if (f.equals(fileName)) {
                    System.out.println("找到文件!!");
                    logger.debug("找到文件!!" + fileName);
                    retrieved = ftp.retrieveFile(ff.getName(), ops);
                    ops.close();
                }
            }
            ftp.logout();
            result = retrieved;
        }catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (ftp.isConnected()) {
                try {
                    ftp.disconnect();
                } catch (IOException e) { }
            }
        }
        return result;
    }
}
