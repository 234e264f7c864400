/*
 * Uploads, crops, downloads, zips and deletes attachments of business records. Each file is either
 * written under a configured upload directory or kept as bytes in the database, and can optionally
 * pass through an encrypter loaded by class name. The upload entry points build a BscAttForm whose
 * defaults come from BscInitService config keys. They then store the bytes or the physical file
 * and persist the record through IBscAttService. Downloads and zipping run the other way: they
 * find the file on disk, or the stored content by detail id, decrypt it through a temp file when
 * the record is marked encrypted, and stream it in BUFFER_SIZE chunks. Relative paths are resolved
 * against the servlet context root, partly through the request bound to the current thread, so
 * most methods must run inside a web request.
 */
package com.ixderio.agcloud.bsc.sc.att.controller;

import com.alibaba.fastjson.JSONObject;
import com.ixderio.agcloud.bsc.domain.BscAttDetail;
import com.ixderio.agcloud.bsc.domain.BscAttFile;
import com.ixderio.agcloud.bsc.domain.BscAttForm;
import com.ixderio.agcloud.bsc.sc.att.error.AttachmentNotFoundException;
import com.ixderio.agcloud.bsc.sc.att.service.IBscAttService;
import com.ixderio.agcloud.bsc.sc.att.service.IFileEncrypter;
import com.ixderio.agcloud.bsc.sc.att.utils.AttUtils;
import com.ixderio.agcloud.bsc.sc.att.utils.ImageCutUtils;
import com.ixderio.agcloud.bsc.sc.init.service.BscInitService;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.result.ResultForm;
import com.ixderio.agcloud.framework.util.JsonUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipOutputStream;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.multipart.MultipartFile;

/**
 * Registered as a Spring bean so the two services below are injected; apart from them and the
 * static logger, the methods keep no state between calls.
 */
@Controller
public class MeBscBaseAttController {
	public static Logger logger = LoggerFactory.getLogger(BscBaseAttController.class);
	/**
	 * Chunk size for the copy loops and buffered streams, except the path-based
	 * downloadAttachment, which uses its own 8192-byte buffer.
	 */
	protected static final int BUFFER_SIZE = 2048;

	/**
	 * Source of the config defaults read by buildNewAtForm and the cropping upload: "uploadPath",
	 * "isRelative", "isDbStore", "isEncrypt" and "encryptClassFullName".
	 */
	@Autowired
	protected BscInitService bscInitService;

	/**
	 * Saves, lists, looks up and cascade-deletes attachment records, and returns the
	 * database-stored content by detail id.
	 */
	@Autowired
	protected IBscAttService bscAtService;

	/**
	 * 上传表单-对齐到新的附件API
	 *
	 * @param dirId 目录表标识
	 * @param tableName 业务名表
	 * @param recordId 主键字段对应值
	 * @param pkName 主键字段
	 * @param attType 附件分类（用于用户自定义附件的分类）
	 * @param orgId 组织标识
	 * @param isDbStore 是否将附件存储到数据库中 （1：是；0：否），如果为空或null，则采取默认值
	 * @param isEncrypt  是否加密（1:是；0,否），如果为空或null，则采取默认值
	 * @param attachment 附件对象
	 * @return 是否成功（目前只支持单个附件上传成功true，失败false；附件为空返回false）
	 * @throws Exception
	 */
	public boolean uploadAttachmentInfoAndFile(String dirId, String tableName, String recordId, String pkName,
			String attType, String orgId,String isDbStore, String isEncrypt,MultipartFile attachment) throws Exception {
		// orgId is set afterwards because buildNewAtForm takes no organisation argument.
		BscAttForm form = buildNewAtForm(dirId,tableName, recordId, pkName,  attType,isDbStore,isEncrypt, attachment);
		form.setOrgId(orgId);
		return uploadAttachmentInfoAndFile(form, attachment);
	}


	/**
	 * 上传表单-对齐到新的附件API
	 *
	 * @param form 附件信息
	 * @param attachment 附件对象
	 * @return 是否成功（目前只支持单个附件上传成功返回true，失败返回false，若附件为空返回false）
	 * @throws Exception
	 */
	public boolean uploadAttachmentInfoAndFile(BscAttForm form,MultipartFile attachment) throws Exception {
		// Stays false when form is null, so a null form returns false without touching the
		// attachment.
		boolean result = false;
		if (form != null) {

			// 存储方式
			boolean success = false;
			// Only the exact string "1" selects database storage; null or any other value goes to
			// the disk branch.
			boolean isDb = "1".equals(form.getIsDbStore());
            byte[] bt = null;
			
			// An empty or missing upload returns before any file or record is written.
			if (attachment==null || attachment.getSize() == 0) {
				return false;
			}
			
			// 存数据库存储
			if (isDb) {
				// Fills bt with the bytes that saveAtt will store, either encrypted or taken
				// straight from the upload.
				try {

                    //是否加密
                    if( "1".equals(form.getIsEncrypt()) ){
                        //生成临时文件
                        String tempfilepath = multiFileToTempFile(attachment);
                        // Declared outside the inner try so the finally block can delete both the
                        // plaintext temp file and the encrypted file, even when encryption throws.
                        String encryptpath = null;
                        FileInputStream fin = null;
                        try {
                        //创建加/解密类
						IFileEncrypter encry = getEncrypter(form.getEncryptClass());
                        //加密后获取加密后文件路径
						encryptpath = encry.encrypt(tempfilepath);
                        //通过输入流转换成字节数组
                        fin = new FileInputStream(encryptpath);

                        //设定输入流缓冲区域
                        bt = new byte[fin.available()];
                        //输出
                        fin.read(bt);
                        } finally {
                            //关闭输入流
                            if (fin != null)
                                fin.close();
                            // The plaintext temp copy is removed on both success and failure, so
                            // only bt keeps the content.
                            new File(tempfilepath).delete();
                            if (encryptpath != null)
                                new File(encryptpath).delete();
                        }

                    } else {
                        // Without encryption the whole upload is held in memory as one array.
                        bt = attachment.getBytes();
                    }

				} catch (Exception e) {
					// Any read or encryption failure is printed and turned into a false return; no
					// record is saved and the exception does not reach the caller.
					e.printStackTrace();
					success = false;
					return false;
				}

				// The record gets no disk path; downloads of it go through the stored content
				// because IsDbStore is "1".
				form.setAttPath(null);

				// 如果附件保存成功
				success = true;
			}
			// 不存数据库情况
			else {
				// Delegates to the ten-argument overload. IsRelative "1" means a relative path,
				// and any other value, including null, is treated as absolute. A missing directory
				// is created and an existing file is overwritten. The disk name is the
				// code-plus-extension name built by buildNewAtForm.
				success = uploadAttachmentInfoAndFile(form.getTableName(),
						form.getRecordId(), form.getAttPath(),
						// 是：物理文件名（用UUID生成唯一文件名） 否：附件在客户端的原名
						form.getAttDiskName(), attachment,
						// 是：绝对路径 否：相对路径
						("1".equals(form.getIsRelative()) ? false : true),
						// 是否加密
						("1".equals(form.getIsEncrypt())) ? true : false,form.getEncryptClass(),
						// 如果目录不存在是否自动创建
						true,
						// 是否允许重盖
						true);
			}
			// 以下是记录附件信息到数据库（主要是附件路径、MIME类型和附件大小）
			if (success) {
				// The recorded size comes from the upload itself, replacing whatever the form
				// carried.
				form.setAttSize(String.valueOf(attachment.getSize()));
				// 设置一个默认上传人
				updateChangeStatus(form);
                // The database case uses the saveAtt overload that also takes the bytes; both
                // cases record the fixed anonymous uploader name.
                if (isDb) {
                    bscAtService.saveAtt(form, "匿名", bt);
                } else {
                    bscAtService.saveAtt(form, "匿名");
                }
                // True only once saveAtt has returned; exceptions from saveAtt propagate to the
                // caller.
                result = true;
			}

		}
		return result;
	}

	/**
	 * Replaces the single image of a record. The new file is always stored on disk, unencrypted,
	 * under uploadPath/tableName/recordId, and every existing attachment of the record is deleted
	 * first. Because deletion runs before the crop, a failing crop leaves the record with no
	 * image.
	 */
	public boolean uploadAndCropImgInfoAndFile(String tableName,String pkName,String recordId,
                                                         String orgId,MultipartFile attachment,String avatar_data)
			throws Exception {
        //附件存储路径
        String configPathDefault =  bscInitService.getConfigValueByConfigKey("uploadPath");
        //是否为相对路径（常规bsc都为绝对）
        String isreDefault =  bscInitService.getConfigValueByConfigKey("isRelative");
		// Disk name is the millisecond code plus extension; for example "photo.jpg" gives format
		// "jpg" and disk name "<millis>.jpg". A name without a dot makes lastIndexOf return -1, so
		// the whole name becomes the format.
		BscAttForm form = new BscAttForm();
		form.setTableName(tableName);
        //加解密类
        form.setEncryptClass(null);
        //附件关联表的关联主键
		form.setRecordId(recordId);
		//附件关联表的关联主键对应的字段名
		form.setPkName(pkName);
        //附件表中的唯一标识（采用当前时间的毫秒值）
        form.setAttCode(new Date().getTime() + "");
        //附件在客户端的原名（含扩展名）
        form.setAttName(attachment.getOriginalFilename());
        //附件存储路径=附件存储路径配置+用户自定义的存储路径
        form.setAttPath(  configPathDefault+"/"+checkPathSegment(tableName)+"/"+checkPathSegment(recordId));
        //用户自定义附件分类
        form.setAttType(null);
        //附件大小
        form.setAttSize(String.valueOf(attachment.getSize()));
        //附件文件格式
		form.setAttFormat(checkPathSegment(attachment.getOriginalFilename().substring(attachment.getOriginalFilename().lastIndexOf(".")+1)));
		//是否存数据库
		form.setIsDbStore("0");
		//是否加密
		form.setIsEncrypt("0");
		//是否为相对路径
		form.setIsRelative(isreDefault);
		 //伪物理文件名=code+扩展名
		form.setAttDiskName(form.getAttCode() + "."+form.getAttFormat());
		//申请单位id
        form.setOrgId(orgId);
        // Each listed record is removed together with its disk file through the private form-based
        // delete, which cascades in the service.
        List<BscAttForm> bscAttList = bscAtService.listAttLinkAndDetailByTablePKRecordId(tableName,pkName,recordId,orgId);
        for(BscAttForm bscAtt:bscAttList){
            deleteAttachmentRecordAndFileByDetailId(bscAtt);
		}
		
		// The creator recorded is the name from SecurityContext, not the anonymous name used by
		// the plain upload.
		boolean result = uploadAndCropImgInfoAndFile(form, attachment,avatar_data, SecurityContext.getCurrentUserName());
		return result;
	}

	
	/**
	 * 上传用户头像信息
	 * @param form 附件信息
	 * @param attachment 附件对象
	 * @param avatar_data 裁剪区域（JSON，含x、y、width、height）
	 * @param userName 用户名
	 * @return 是否成功（目前只支持单个附件上传成功返回true，失败返回false，若附件为空返回false）
	 * @throws Exception
	 */
	public boolean uploadAndCropImgInfoAndFile(BscAttForm form,MultipartFile attachment,String avatar_data,String userName) throws Exception {
		// Returns false for a null form, an empty upload or a blank AttPath; otherwise it crops,
		// saves and returns true, or throws.
		boolean result = false;
        InputStream in = null;
		if (form != null) {

			if (attachment==null || attachment.getSize() == 0) {
				return false;
			}

			// Unlike the plain upload, a path is required here because the image is always written
			// to disk.
			if( form.getAttPath() == null || form.getAttPath().trim().length() == 0 )
				return false;

            // 存储为文件
            String directoryPath = form.getAttPath().replace('\\', '/') + "/";

            // 如果目录不存在，则创建
            File dir = new File(directoryPath);
            // mkdirs creates every missing parent, so a deep uploadPath/table/record chain is
            // built in one call.
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // AttPath is used as given, without the context-root prefix applied elsewhere for
            // relative paths; a relative AttPath therefore resolves against the JVM working
            // directory.
            File targetFile = new File(directoryPath, form.getAttDiskName());

            // avatar_data must be a JSON object with x, y, width and height. The int casts
            // truncate, so {"x":12.9,"y":0,"width":100.4,"height":100.4} cuts a 100x100 box at
            // (12,0).
            JSONObject joData = (JSONObject) JSONObject.parse(avatar_data);
            float x = joData.getFloatValue("x");
            float y = joData.getFloatValue("y");
            float w = joData.getFloatValue("width");
            float h = joData.getFloatValue("height");

            try {
                in = attachment.getInputStream();
                // ImageCutUtils reads the upload stream and writes the cropped image to
                // targetFile; any exception is rethrown after the stream is closed.
                ImageCutUtils.cut(in,targetFile, (int)x, (int)y, (int)w, (int)h);
            }catch (Exception e) {
                throw e;
            }finally {
                // 关闭物理文件打开的流
                try {
                    if (in != null)
                        in.close();
                } catch (Exception e) {
                    // A close failure is only printed; result is set to true further down, so it
                    // does not change the return value.
                    result = false;
                    e.printStackTrace();
                }
            }

			
            // 更新附件信息
			form.setAttSize(String.valueOf(attachment.getSize()));
			// Creation time is stamped here rather than by updateChangeStatus, which the plain
			// upload uses instead.
			form.setCreateTime(new Date());

			// 设置新的附件路径和新的附件名 并保存
			form.setAttPath(form.getNewAttPath() != null ? form.getNewAttPath() : form.getAttPath());
			// Non-null new path and name from the form take precedence over the values used to
			// write the file.
			form.setAttName(form.getNewAttName() != null ? form.getNewAttName(): form.getAttName());
            if (userName != null)
                form.setCreater(userName);

            // When userName is null, the creator already on the form is kept.
            bscAtService.saveAttToRootOrg(form,form.getCreater());
			result = true;

		}
		return result;
	}

	/**
	 * 下载用户头像
	 */
	public boolean downloadCropImgAttachment(String tableName,String pkName, String recordId,
                                               String orgId,HttpServletResponse response,HttpServletRequest request) throws Exception {
        // Only the first record of the table, key and organisation is streamed.
        List<BscAttForm> bscAttList = bscAtService.listAttLinkAndDetailByTablePKRecordId(tableName,pkName,recordId,orgId);
        BscAttForm bscAttForm = (bscAttList == null || bscAttList.isEmpty()) ? null : bscAttList.get(0);
        // Stays true when no record exists, so the caller gets true with nothing written to the
        // response.
        boolean retState = true;
        if (bscAttForm != null) {
            InputStream in = null;
            ServletOutputStream out = null;
            // 获取项目根目录路径，改服务器到时可能获取不了
            String directoryPath = request.getRealPath("/");
            // 获取文件相关信息
            String atPath = bscAttForm.getAttPath();
            String atName = bscAttForm.getAttName();
            // The blank-path check below lets database-stored records through, yet this method
            // always opens a disk file.
            String attDiskName = bscAttForm.getAttDiskName();

            // 如果附件路径或附件名为null或空 则下载失败 返回false
            if ((atPath == null || atPath.trim().length() == 0 || atName == null || atName.trim().length() == 0) && !"1".equals(bscAttForm.getIsDbStore()))
                return false;

            // 打开附件文件
            File file = AttUtils.openFile(atPath, attDiskName, "0".equals(bscAttForm.getIsRelative()), directoryPath, true, true);

            try {
                // reset clears headers and buffered output set earlier, so only the binary body
                // and the headers below are sent.
                response.reset();
                response.setContentType("application/octet-stream");// 设定输出内容为二进制流
                // The name is re-encoded using the thread-bound request from getRequest, not the
                // request parameter.
                atName = AttUtils.reEncodeChineseFileName(atName,getRequest());

                // 使用Http Header 让客户端下载保存文件，参数为文件的原名
                response.setHeader("Content-Disposition", "attachment; filename=" + atName);

                // 通过打开文件得到输入流
                in = new BufferedInputStream(new FileInputStream(file),BUFFER_SIZE);
                out = response.getOutputStream();

                // 输出到客户端
                byte[] buffer = new byte[BUFFER_SIZE];
                int available = 0;

                // 使用BUFFER_SIZE大小作为缓存读到本地直到读完
                while ((available = in.read(buffer)) != -1) {
                    // Writes exactly the count read; read never returns more than BUFFER_SIZE, so
                    // both branches write the same bytes.
                    if (available < BUFFER_SIZE) {
                        out.write(buffer, 0, available);
                    } else {
                        out.write(buffer, 0, BUFFER_SIZE);
                    }
                }
            } catch (Exception ex) {
                // The exception is logged and rethrown, so callers see the exception rather than a
                // false return.
                retState = false;
                logger.error("下载用户头像出错。");
                throw ex;
            } finally {
                // 关闭打开的流
                try {
                    if (in != null)
                        in.close();
                    if (out != null)
                        out.close();
                } catch (Exception e) {
                    logger.error("关闭下载用户头像流出错。");
                }
            }
        }
        return retState;
	}
	
	
	/**
	 * 得到加解密类的实现
	 * @param className 加解密类的全名
	 * @return
	 * 					加解密类
	 * @throws ClassNotFoundException 
	 * 					找不对应的加解密类
	 * @throws InstantiationException
	 * 					加解密类实例异常
	 * @throws IllegalAccessException
	 * 					加解密类非法访问
	 * @throws Exception
	 * 					附件加解密的类没有实现对应的加解密接口
	 */
	private IFileEncrypter getEncrypter(String className) throws ClassNotFoundException,InstantiationException,IllegalAccessException,Exception {
		// Instantiates the encrypter by reflection, creating a new instance on every call; the
		// class needs an accessible no-argument constructor and must implement IFileEncrypter.
		if( StringUtils.isEmpty(className) ) {
			throw new Exception("数据异常，附件描述表的加解密属性为空！");
		}
		Class clazz = Class.forName(className);
		Object encrypter = clazz.newInstance();
		IFileEncrypter encry = null;
		// An instance of any other type is rejected with a plain Exception instead of a
		// ClassCastException.
		if( encrypter instanceof IFileEncrypter ) {
			encry = (IFileEncrypter) encrypter;
		} else {
			throw new Exception("加解密类配置有误，该类没有实现com.ixderio.ads.bsc.sc.att.service.IFileEncrypter接口！");
		}
		return encry;
	}
	/**
	 * 将MultipartFile对象生成临时文件
	 * @param attachment
	 * 					上传文件对象
	 * @return String
	 * 					生成临时文件路径
	 * @throws IOException
	 * 					IO异常
	 * @throws FileNotFoundException
	 * 					文件不存在异常
	 */
	private String multiFileToTempFile(MultipartFile attachment)throws IOException,FileNotFoundException {
		// Spools the upload to a file in the default temp directory, named by a random UUID with a
		// ".tmp" suffix. The caller owns that file and must delete it.
		BufferedInputStream in = null;
		BufferedOutputStream out = null;
		File tempFile = null;
		// 生成临时文件                                                  
		tempFile = File.createTempFile(UUID.randomUUID().toString(), ".tmp");
		// The temp path is printed to standard output on every call.
		System.out.println(tempFile.getAbsolutePath());
		int available = 0;
		try {
		// 打开读进内存的输入流
		in = new BufferedInputStream(attachment.getInputStream(), BUFFER_SIZE);
		// 输出到磁盘临时文件避免一次读进内存
		out = new BufferedOutputStream(new FileOutputStream(tempFile),BUFFER_SIZE);
		// 使用BUFFER_SIZE大小作为缓存读到本地直到读完
		byte[] buffer = new byte[BUFFER_SIZE];
		// A read of zero or -1 ends the loop; BufferedInputStream only returns 0 for a zero-length
		// buffer, so this matches end of stream here.
		while ((available = in.read(buffer)) > 0) {
			if (available < BUFFER_SIZE) {
				out.write(buffer, 0, available);
			} else {
				out.write(buffer, 0, BUFFER_SIZE);
			}
		}
		} finally {
			if (in != null)
				in.close();
			if (out != null)
				out.close();
		}
		// Returns the absolute path, which the encrypters take as their input.
		String tempfilepath = tempFile.getAbsolutePath();
		return tempfilepath;
	}
	/**
	 * 下载单个附件
	 * 
	 * @param form
	 *            附件表实体类
	 * @param response
	 *            HTTP响应对象
	 * @param request
	 *            HTTP请求对象
	 * @return 是否成功（成功返回true，否则返回false）
	 * @throws Exception
	 */
	public boolean downloadAttachment(BscAttDetail form,
			HttpServletResponse response, HttpServletRequest request)
			throws Exception {

		// All three streams are closed in finally; outtemp is only opened for encrypted database
		// content.
		InputStream in = null;
		ServletOutputStream out = null;
		OutputStream outtemp = null;

		// 获取文件相关信息
		String atPath = form.getAttPath();
		String atName = form.getAttName();
		String attDiskName = form.getAttDiskName();

		// 如果附件路径或附件名为null或空 则下载失败 返回false
		if ((atPath == null || atPath.trim().length() == 0
				|| atName == null || atName.trim().length() == 0)
				&& !"1".equals(form.getIsDbStore()))
			return false;

		// 获取项目根目录路径，改服务器到时可能获取不了
		String directoryPath = request.getRealPath("/");
		String ntkoTemplateFilePath = directoryPath;
		boolean retState = true;

		File file = null;
		byte[] content = null;
		File tempFile = null;
		String deCryptFilePath = null;
		// 打开附件文件
		boolean newFile = false;
		// Disk records are opened through AttUtils, with IsRelative "0" passed as the absolute
		// flag; database records load their content instead.
		if (!"1".equals(form.getIsDbStore())) {
			file = AttUtils.openFile(atPath, attDiskName,
					"0".equals(form.getIsRelative()),
					directoryPath, true, true);
		} else {
			// The first stored content for the detail id is used.
			List<BscAttFile> stores = bscAtService.findAtFileByIds(form.getDetailId());
			content = stores.get(0).getAttContent();
		}

		try {
			response.reset();
			response.setContentType("application/octet-stream");// 设定输出内容为二进制流
			// 使用Http Header 让客户端下载保存文件，参数为文件的原名
			atName = AttUtils.reEncodeChineseFileName(atName, getRequest());
			response.setHeader("Content-Disposition", "attachment; filename="
					+ atName);

			// Disk case: encrypted files are decrypted by the encrypter into a new file, which is
			// then streamed.
			if (file != null) {
				boolean isEcrypt = "1".equals(form.getIsEncrypt()) ? true
						: false;
				if (isEcrypt && !newFile) {
					IFileEncrypter encrypter = getEncrypter(form.getEncryptClass());
					String tempfile = encrypter.decrypt(file.getAbsolutePath());
					// 通过打开文件得到输入流
					in = new BufferedInputStream(new FileInputStream(tempfile),
							BUFFER_SIZE);
				} else {
					// 通过打开文件得到输入流
					in = new BufferedInputStream(new FileInputStream(file),
							BUFFER_SIZE);
				}
			} else if (content != null) {
				in = new ByteArrayInputStream(content);// 读取
				// Encrypted database content is first written to a temp file because the encrypter
				// works on file paths; its decrypted output then replaces the byte stream.
				if ("1".equals(form.getIsEncrypt())) {
					tempFile = File.createTempFile(UUID.randomUUID().toString(), ".tmp");
					outtemp = new FileOutputStream(tempFile);
					// 使用BUFFER_SIZE大小作为缓存读到本地直到读完
					byte[] buffer = new byte[BUFFER_SIZE];
					int available = 0;
					while ((available = in.read(buffer)) != -1) {
						if (available < BUFFER_SIZE) {
							outtemp.write(buffer, 0, available);
						} else {
							outtemp.write(buffer, 0, BUFFER_SIZE);
						}
					}
					IFileEncrypter encrypter = getEncrypter(form.getEncryptClass());
					deCryptFilePath = encrypter.decrypt(tempFile.getAbsolutePath());
					in = new BufferedInputStream(new FileInputStream(deCryptFilePath), BUFFER_SIZE);
				}
			}
			// The same loop streams whichever input was chosen above, whether that is the plain
			// file, the decrypted file or the raw bytes.
			out = response.getOutputStream();
			// 输出到客户端
			byte[] buffer = new byte[BUFFER_SIZE];
			int available = 0;
			// 使用BUFFER_SIZE大小作为缓存读到本地直到读完
			while ((available = in.read(buffer)) != -1) {
				if (available < BUFFER_SIZE) {
					out.write(buffer, 0, available);
				} else {
					out.write(buffer, 0, BUFFER_SIZE);
				}
			}

		} catch (Exception ex) {
			// The form is logged as JSON and the exception rethrown.
			retState = false;
			logger.error("单个附件下载出错,下载附件的form:{}。",
					JsonUtils.toJson(form));
			throw ex;
		} finally {
			// 关闭打开的流
			try {
				if (in != null)
					in.close();
				if (out != null)
					out.close();
				if (outtemp != null)
					outtemp.close();
			} catch (Exception e) {
				logger.error("关闭流出错。", JsonUtils.toJson(form));
			}
			// Temp files are deleted only after the streams are closed.
			if (tempFile != null)
				tempFile.delete();
			if (deCryptFilePath != null)
				new File(deCryptFilePath).delete();
		}
		return retState;

	}

	/**
	 * 生成压缩文件所在的路径
	 * 
	 * @param request
	 *            HTTP请求对象
	 * @return 压缩文件所在的路径
	 */
	protected String generateZipFilePath(HttpServletRequest request) {
		// 获取项目根目录路径，改服务器到时可能获取不了
		return request.getRealPath("/") + "/download_temp/";
	}

	/**
	 * 生成压缩文件的文件名
	 * 
	 * @param currentDate
	 *            当前日期
	 * @return 压缩文件的文件名
	 */
	protected String generateZipFileName(Date currentDate) {
		// The name is the millisecond value plus ".zip"; getTime 1000 gives "1000.zip", so calls
		// with the same currentDate target the same file.
		return currentDate.getTime() + ".zip";
	}

	/**
	 * 判断文件是否缺失，如果缺失则提示
	 * 
	 * @param ats
	 *            附件列表对象
	 * @param resultForm
	 *            返回的结果封装
	 * @return 是否有文件缺失（有缺失返回true，否则返回false）
	 * @throws Exception
	 */
	public boolean checkFilesIsExist(List<BscAttDetail> ats,
			ResultForm resultForm) throws Exception {
		// Returns true when any disk-stored attachment is missing, and puts the missing names into
		// the result message; database-stored records are not checked.
		StringBuffer filesStr = new StringBuffer();
		boolean retState = false;
		try {
			for (BscAttDetail form : ats) {
				if (!"1".equals(form.getIsDbStore())) {
					// IsRelative "0" means AttPath is absolute; any other value, null included,
					// prefixes the context root.
					String filePath = ("0".equals(form.getIsRelative()) ? "" : getRequest().getRealPath("/")) + form.getAttPath() + "/";
					String fileName = form.getAttDiskName();
					File curfile = new File(filePath + fileName);
					if (!curfile.exists()) {
						retState = true;
						filesStr.append(form.getAttName() + "、");
					}
				}
			}
			// Joins the missing names with "、" and strips the trailing separator, so missing a.doc
			// and b.pdf give "a.doc、b.pdf".
			if (filesStr != null && filesStr.length() > 0) {
				String files = filesStr.toString();
				// 缺失的文件都打印出来
				resultForm.setMessage(files.substring(0,
						files.lastIndexOf("、")));
			}
			return retState;

		} catch (Exception e) {
			// Exceptions are rethrown unchanged.
			throw e;
		}
	}

	/**
	 * 附件压缩打包
	 * 
	 * @param request
	 *            HTTP请求对象
	 * @param currentDate 当前日期
	 * @param ats
	 *            附件列表对象
	 * @return 是否成功（成功true，失败false）
	 * @throws Exception
	 */
	public boolean zipFile(HttpServletRequest request, Date currentDate,
			List<BscAttDetail> ats) throws Exception {
		// The zip goes to <context root>/download_temp/<millis>.zip; the directory is created when
		// absent.
		String zipFilePath = generateZipFilePath(request)
				+ generateZipFileName(currentDate);
		// 如果download_temp文件夹不存在，则创建
		File dir = new File(generateZipFilePath(request));
		if (!dir.exists()) {
			dir.mkdirs();
		}
		FileInputStream fis = null;
		ByteArrayInputStream in = null;
		FileOutputStream outtemp = null;
		File tempFile = null;
		boolean retState = true;
		ZipOutputStream out = null;

		try {
			out = new ZipOutputStream(new FileOutputStream(
					zipFilePath));

			byte[] buffer = new byte[BUFFER_SIZE];

			// Each attachment becomes one entry named by its AttName, with entry names encoded as
			// GBK.
			for (BscAttDetail form : ats) {
				byte[] content = null;
				// 指定压缩文件的编码
				out.setEncoding("GBK");
				// 指定压缩文件中附件的名字
				out.putNextEntry(new ZipEntry(form.getAttName()));
				// 判断是不是存储在数据库中
				boolean isEcrypt = "1".equals(form.getIsEncrypt());
				// Database case: unencrypted bytes are read from the in-memory stream, and
				// encrypted bytes are spooled to a temp file and decrypted into fis.
				if ("1".equals(form.getIsDbStore())) {
					content = bscAtService
							.findAtFileByIds(form.getDetailId()).get(0).getAttContent();
					in = new ByteArrayInputStream(content);// 读取
					if (isEcrypt) {
						// 生成临时文件
						tempFile = File.createTempFile(UUID.randomUUID().toString(), ".tmp");
						outtemp = new FileOutputStream(tempFile);
						int available = 0;
						// 使用BUFFER_SIZE大小作为缓存读到本地直到读完
						while ((available = in.read(buffer)) != -1) {
							if (available < BUFFER_SIZE) {
								outtemp.write(buffer, 0, available);
							} else {
								outtemp.write(buffer, 0, BUFFER_SIZE);
							}
						}
						outtemp.close();
						IFileEncrypter encrypter = getEncrypter(form.getEncryptClass());
						String deCryptFilePath = encrypter.decrypt(tempFile.getAbsolutePath());
						// The spool file is also marked for deletion at JVM exit, in addition to
						// the delete in finally.
						tempFile.deleteOnExit();
						fis = new FileInputStream(deCryptFilePath);

					}
				} else {
					String filePath = ("0".equals(form.getIsRelative()) ? "" : request.getRealPath("/")) + form.getAttPath() + "/";
					String fileName = form.getAttDiskName();
					File curfile = new File(filePath + fileName);
					if (!curfile.exists()) {
						// One missing disk file aborts the whole archive with
						// AttachmentNotFoundException.
						throw new AttachmentNotFoundException(curfile.getAbsolutePath(), "指定路径下的文件不存在！");
					}
					fis = new FileInputStream(curfile);
					// The raw file stream is replaced by one over the decrypted output when the
					// record is encrypted.
					if (isEcrypt) {
						IFileEncrypter encrypter = getEncrypter(form.getEncryptClass());
						String ce = encrypter.decrypt(filePath + fileName);
						fis.close();
						fis = new FileInputStream(new File(ce));

					}
				}

				// 数据库中未加密的附件直接读取其内容
				InputStream source = ("1".equals(form.getIsDbStore()) && !isEcrypt) ? in : fis;
				// 数据写入压缩文件流中
				int len;
				// 读入需要下载的文件的内容，打包到zip文件
				while ((len = source.read(buffer)) > 0) {
					// The source is the byte stream for unencrypted database content and fis
					// otherwise; each chunk read is copied into the current entry.
					out.write(buffer, 0, len);
				}
				// 关闭当前压缩条目
				out.closeEntry();
				// fis is closed and nulled per entry so the finally block does not close it a
				// second time.
				if (fis != null) {
					fis.close();
					fis = null;
				}

			}
			// 关闭输出的zip文件
			out.close();
			// Nulled after a successful close so the finally block skips it.
			out = null;
		} catch (Exception e) {
			retState = false;
			throw e;

		} finally {
			try {
				if (fis != null) {
					fis.close();
				}
				if (in != null) {
					in.close();
				}
				if (outtemp != null)
					outtemp.close();

				// Only the last spool file is still referenced here; earlier ones rely on
				// deleteOnExit.
				if (tempFile != null && tempFile.exists()) {
					tempFile.delete();
				}
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {

			}
		}
		return retState;
	}

	/**
	 * 删除附件记录及其对应的物理文件
	 * 
	 * @param detailId 需要删除的附件详情ID
	 * @return 是否成功（目前只支持单个附件删除成功true，失败false；附件为空返回false）
	 * @throws Exception
	 */
	public boolean deleteAttachmentRecordAndFileByDetailId(String detailId)
			throws Exception {
		// A null or blank id returns false without a lookup.
		if (detailId != null && detailId.trim().length() > 0) {
			BscAttDetail form = bscAtService.getAttDetailByDetailId(detailId);
			return deleteAttachmentRecordAndFileByDetailId(form);
		}

		return false;
	}

	/**
	 * Deletes the disk file first, then cascades the record delete through the service. Records
	 * with an empty AttPath, as database-stored ones are saved, skip the file step. The disk name
	 * is rebuilt as AttCode.AttFormat, the same pattern buildNewAtForm uses.
	 */
	private boolean deleteAttachmentRecordAndFileByDetailId(BscAttDetail form) throws Exception {
		boolean result = false;
		boolean success = false;

		if (form != null) {
			// 判断是否存数据库
			if (!StringUtils.isEmpty(form.getAttPath()))
				success = deleteAttachmentRecordAndFileByDetailId(
						form.getAttPath(), form.getAttCode()+"."+form.getAttFormat(), "0".equals(form.getIsRelative()));
			// 如果在数据库删除
			else
				success = true;

			// The record is only removed when the file step succeeded, so a failed file delete
			// leaves both in place.
			if (success && success) {

				// 级联删除附件
				bscAtService.deleteAttDetailCascadeByDetailId(form
						.getDetailId());

				result = true;
			}
		}

		return result;
	}

	/**
	 * 删除表单对应的附件文件物理文件
	 *
	 * @param atPath
	 *            附件存储路径或绝对路径
	 * @param atDiskName
	 *            附件在服务器磁盘上的文件名称
	 * @param isAbsoluteFilePath
	 *            绝对路径标志：true（附件存储在磁盘上的路径为绝对路径；false：附件存储在服务器磁盘上的路径为相对web项目的路径）
	 * @return 是否成功（目前只支持单个附件删除成功true，失败false）
	 * @throws Exception
	 */
	private boolean deleteAttachmentRecordAndFileByDetailId(String atPath,
			String atDiskName, boolean isAbsoluteFilePath) throws Exception {
		// Returns false for a blank path or name. A missing file counts as deleted. Backslashes
		// become slashes, so "up\\t\\1" with "5.jpg" as an absolute path gives "up/t/1/5.jpg".
		boolean result = false;

		InputStream in = null;
		OutputStream ou = null;

		try {

			if (atPath != null && atPath.trim().length() > 0
					&& atDiskName != null && atDiskName.trim().length() > 0) {

				atPath = atPath.replace('\\', '/');

				// Relative paths are prefixed with the context root of the thread-bound request.
				String filePath = isAbsoluteFilePath ? atPath : getRequest()
						.getRealPath("/") + atPath;

				String wholeFilePath = filePath + "/" + atDiskName;

				File file = new File(wholeFilePath);

				if (file.exists())
					result = file.delete();
				else
					result = true;
			}
		} catch (Exception e) {
			throw e;
		} finally {
			try {
				if (in != null)
					in.close();
				if (ou != null)
					ou.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return result;
	}


	/**
	 * 上传表单对应的附件文件物理文件（不涉及附件表记录）
	 *
	 * @param tableName
	 *            业务表名
	 * @param recordId
	 *            主键字段对应值
	 * @param atPath
	 *            附件存储路径或绝对路径
	 * @param atDiskName
	 *            附件在服务器磁盘上的文件名称
	 * @param attachment
	 *            附件
	 * @param isAbsoluteFilePath
	 *            绝对路径标志：true（附件存储在磁盘上的路径为绝对路径；false：附件存储在服务器磁盘上的路径为相对web项目的路径）
	 * @param isEcrypt
	 *            是否加密（true:是；false,否）
	 * @param encrypter
	 *            加解密类
	 * @param autoBuildDir
	 *            如果目录不存在是否自动创建
	 * @param canCover
	 *            是否允许重盖（如果已存在对应的文件，是否允许重盖，true：是；false：否）
	 * @return 是否成功（目前只支持单个附件上传成功true，失败false；附件为空返回false）
	 * @throws Exception
	 */
	public boolean uploadAttachmentInfoAndFile(
			String tableName,
			String recordId,
			String atPath,
			String atDiskName,
			MultipartFile attachment,
			boolean isAbsoluteFilePath,
			boolean isEcrypt,
			String encrypter,
			boolean autoBuildDir,
			boolean canCover) throws Exception {
		// Writes only the physical file and no record. It returns false for an empty upload, a
		// blank path, an existing file when canCover is false, or an existing file that cannot be
		// deleted.
		boolean result = false;

		if (attachment == null || attachment.getSize() == 0 || atPath == null
				|| atPath.trim().length() == 0)
			return result;

		InputStream in = null;
		OutputStream out = null;

		try {

			// 生成物理文件
			atPath = atPath.replace('\\', '/');

			// Relative paths are prefixed with the context root from the thread-bound request.
			String directoryPath = (isAbsoluteFilePath ? "" : getRequest()
					.getRealPath("/")) + atPath;

			String wholeFilePath = directoryPath + "/" + atDiskName;

			// 如果目录不存在，则创建
			if (autoBuildDir) {
				File dir = new File(directoryPath);
				if (!dir.exists()) {
					dir.mkdirs();
				}
			}

			// 打开磁盘上对应的文件
			File outputFile = new File(wholeFilePath);

			// An existing file is overwritten only when canCover is true; otherwise nothing is
			// written and false is returned.
			boolean isFileExist = outputFile.exists();
			// 如果未存在指定的文件或已存在但可以重盖
			if (!isFileExist || (isFileExist && canCover)) {

				boolean canUpload = true;
				// 如允许重盖,则先删除物理文件
				if (isFileExist)
					canUpload = outputFile.delete();

				if (canUpload) {
					// 判断加密
					if (isEcrypt) {
						// 生成临时文件
						String tempfilepath = multiFileToTempFile(attachment);
						// The encrypter is loaded by the class name passed in as encrypter, not
						// read from a form.
						IFileEncrypter encrpter = getEncrypter(encrypter);
						String encryptpath = encrpter.encrypt(tempfilepath);

						File encryptFile = new File(encryptpath);
						// The encrypted output is moved into place, replacing any file at the
						// target; the plaintext temp copy is removed afterwards.
						Files.move(encryptFile.toPath(), outputFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
						File temp = new File(tempfilepath);
						if (temp.exists()) {
							temp.delete();
						}
					} else {
						// 声明文件输出流
						int available = 0;
						in = new BufferedInputStream(attachment.getInputStream(),
								BUFFER_SIZE);
						// Plain uploads are copied in BUFFER_SIZE chunks straight to the target
						// file.
						out = new BufferedOutputStream(new FileOutputStream(
								outputFile), BUFFER_SIZE);
						byte[] buffer = new byte[BUFFER_SIZE];
						while ((available = in.read(buffer)) > 0) {
							if (available < BUFFER_SIZE)
								out.write(buffer, 0, available);
							else
								out.write(buffer, 0, BUFFER_SIZE);
						}
					}
					// Reached for both the encrypted and the plain write once no exception was
					// thrown.
					result = true;
				}
			}

		} catch (Exception e) {
			throw e;
		} finally {
			try {
				if (in != null)
					in.close();
				if (out != null)
					out.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return result;
	}


	/**
	 * 下载指定路径下的文件
	 *
	 * @param response
	 *            HTTP响应对象
	 * @param atPath
	 *            文件所在目录
	 * @param atName
	 *            文件名
	 * @return 是否成功（成功返回true，文件不存在返回false）
	 * @throws Exception
	 */

	public boolean downloadAttachment(HttpServletResponse response, String atPath, String atName) throws Exception {

		boolean retState = true;
		try{
			// The path is a plain concatenation, so atPath must end with a separator: "/data/x/"
			// plus "a.txt" gives "/data/x/a.txt".
			String path = atPath + atName;
			File file = new File(path);
			if(file.exists())
			{
				InputStream ins = new FileInputStream(path);
				BufferedInputStream bins = new BufferedInputStream(ins);
				OutputStream outs = null;
				BufferedOutputStream bouts = null;
				try {
				outs = response.getOutputStream();
				bouts = new BufferedOutputStream(outs);
				response.setContentType("application/octet-stream");
				// The file name is URL-encoded as UTF-8, so a space becomes "+".
				response.setHeader("Content-disposition","attachment;filename="+ URLEncoder.encode(atName, "UTF-8"));

				int bytesRead = 0;
				int bufferSize = 8192;
				byte[] buffer = new byte[bufferSize];

				while((bytesRead = bins.read(buffer,0,bufferSize))!=-1)
				{
					bouts.write(buffer,0,bytesRead);
				}

				// The buffered wrapper is flushed before the finally block closes the underlying
				// streams.
				bouts.flush();
				} finally {
				ins.close();
				bins.close();
				if (outs != null)
					outs.close();
				if (bouts != null)
					bouts.close();
				}

			}
			else
			{
				// A missing file redirects to ../error.jsp, resolved against the current request
				// URL, and returns false.
				response.sendRedirect("../error.jsp");
				retState = false;
			}
		} catch (IOException e) {
			// Only IOException is caught here, marked as a failure and rethrown.
			retState = false;
			throw e;
		}

		return retState;

	}

	/**
	 * Builds an unsaved form for uploadPath/tableName/recordId, with a millisecond code and the
	 * disk name code.extension. Both path segments and the extension pass through
	 * checkPathSegment. isDbStore and isEncrypt are kept only when exactly "0" or "1"; null, "" or
	 * "2" fall back to the config defaults. IsRelative and the encrypter class always come from
	 * config.
	 */
	protected BscAttForm buildNewAtForm(String dirId,String tableName,String recordId, String pkName,
			String atType, String isDbStore, String isEncrypt, MultipartFile attachment) {

		//附件存储路径
		String configPathDefault =  bscInitService.getConfigValueByConfigKey("uploadPath");
		//是否存数据库
		String isDbStroDefault =  bscInitService.getConfigValueByConfigKey("isDbStore");
		//是否加密
		String isEncryptDefault =  bscInitService.getConfigValueByConfigKey("isEncrypt");
		//是否为相对路径（常规bsc都为绝对）
		String isreDefault =  bscInitService.getConfigValueByConfigKey("isRelative");
		//加解密类
		String iniencryptClass =  bscInitService.getConfigValueByConfigKey("encryptClassFullName");
		
		BscAttForm form = new BscAttForm();
		form.setDirId(dirId);
		form.setTableName(tableName);
        //加解密类
        form.setEncryptClass(iniencryptClass);
        //附件关联表的关联主键
		form.setRecordId(recordId);
		//附件关联表的关联主键对应的字段名
		form.setPkName(pkName);
		 //附件表中的唯一标识（采用当前时间的毫秒值）
		form.setAttCode(new Date().getTime() + "");
		//附件在客户端的原名（含扩展名）
		form.setAttName(attachment.getOriginalFilename());
		//附件存储路径=附件存储路径配置+用户自定义的存储路径
		form.setAttPath(  configPathDefault+"/"+checkPathSegment(tableName)+"/"+checkPathSegment(recordId));
		//用户自定义附件分类
		form.setAttType(atType);
		//附件大小
		form.setAttSize(String.valueOf(attachment.getSize()));
		//附件文件格式
		form.setAttFormat(checkPathSegment(attachment.getOriginalFilename().substring(attachment.getOriginalFilename().lastIndexOf(".")+1)));
		//是否存数据库
		form.setIsDbStore((isDbStore == null || !("0".equals(isDbStore) || "1".equals(isDbStore))) ? isDbStroDefault : isDbStore);
		//是否加密
		form.setIsEncrypt((isEncrypt == null || !("0".equals(isEncrypt) || "1".equals(isEncrypt))) ? isEncryptDefault : isEncrypt);
		//是否为相对路径
		form.setIsRelative(isreDefault);
		 //伪物理文件名=code+扩展名
		form.setAttDiskName(form.getAttCode() + "."+form.getAttFormat());
		
		// The returned form carries no detail id, org id or creator; callers set those themselves.
		return form;
	}

	/**
	 * 已存附件的另存副本：同一业务记录下的新附件，沿用原附件名，内容为上传的文件
	 *
	 * @param detailId 已存附件的内码ID
	 * @param document 另存的文件
	 * @return 新附件的表单
	 */
	protected BscAttForm copyOf(String detailId, MultipartFile document) {
		// The cast requires the service to return a BscAttForm instance for this detail id.
		BscAttForm stored = (BscAttForm) bscAtService.getAttDetailByDetailId(detailId);
		// The copy gets a fresh code, disk name and path from config, keeps the stored record's
		// storage and encryption flags when they are "0" or "1", and is not saved here.
		BscAttForm copy = buildNewAtForm(stored.getDirId(), stored.getTableName(), stored.getRecordId(), stored.getPkName(),
				stored.getAttType(), stored.getIsDbStore(), stored.getIsEncrypt(), document);
		copy.setAttName(stored.getAttName());
		return copy;
	}

	public void updateChangeStatus(BscAttForm form) {
		// Only forms that already carry a detail id are changed; the creator is set to the fixed
		// anonymous name and the new path and name override the old ones when present.
		if (form != null && form.getDetailId() != null) {
			//创建人
			form.setCreater("匿名");
			//创建时间
			form.setCreateTime(new Date());
			//设置新的附件路径和新的附件名 并保存
			form.setAttPath(form.getNewAttPath()!= null ? form.getNewAttPath() : form.getAttPath());
			form.setAttName(form.getNewAttName() != null ? form.getNewAttName() : form.getAttName());
		}
		return;
	}
	
	/**
	 * 校验附件存储路径中的单级目录名，保证路径位于附件存储路径配置之下
	 */
	static String checkPathSegment(String segment) {
		// A null segment becomes the literal "null" and is accepted, giving a directory named
		// "null".
		String value = String.valueOf(segment);
		// Rejects any separator and the "." and ".." names, so each value adds exactly one
		// directory level below the configured path.
		if (value.indexOf('/') >= 0 || value.indexOf('\\') >= 0 || ".".equals(value) || "..".equals(value)) {
			throw new IllegalArgumentException("附件存储路径不合法：" + value);
		}
		return value;
	}

	public HttpServletRequest getRequest()
	{
		// Throws NullPointerException when no request is bound to the current thread, since
		// getRequestAttributes then returns null.
		return ((ServletRequestAttributes)RequestContextHolder.getRequestAttributes()).getRequest();
	}

	/**
	 * Lists the attachments of a record in an organisation directly through the service.
	 */
	public List<BscAttForm> findByEntityAndEntityId(String tableName, String recordId, String orgId) {
		return bscAtService.findByTableNameAndRecordId(tableName, recordId,orgId);
	}
}
