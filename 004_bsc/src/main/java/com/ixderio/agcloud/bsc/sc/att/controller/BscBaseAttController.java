/*
 * Stores, streams, zips and deletes attachment files that belong to a business table record, and
 * persists their metadata through IBscAttService. Uploads build a BscAttForm from system config
 * defaults: upload path, store mode, encryption flag, relative flag and encrypter class. The bytes
 * are then either written to disk under basePath/table/record or handed to the service as a byte
 * array for database storage, optionally encrypted by an IFileEncrypter loaded by class name,
 * working through temporary files. Downloads and zip export reverse this: they read from disk or
 * from the first stored content row, decrypt into temp files when flagged, and copy in BUFFER_SIZE
 * chunks. Deletion removes the physical file before the detail record. Relative paths are resolved
 * against the current request's real path, so those methods need a request bound to the thread.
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

@Controller
public class BscBaseAttController {


    /**
     * One shared logger for all instances; only the download, zip-free error paths log through it,
     * and other failures go to printStackTrace.
     */
    public static Logger logger = LoggerFactory.getLogger(BscBaseAttController.class);

    // 定义常量
    protected static final int BUFFER_SIZE = 2 * 1024;


    /**
     * Supplies system config values by key (uploadPath, isDbStore, isEncrypt, isRelative,
     * encryptClassFullName), which become the defaults for every new attachment form.
     */
    @Autowired
    protected BscInitService bscInitService;

    /**
     * 注入附件服务类
     */
    @Autowired
    protected IBscAttService bscAtService;

    /**
     * 上传附件信息
     *
     * @param tableName     关联表名称
     * @param recordId      关联表的记录id
     * @param attType       附件类型的字典key
     * @param isDbStore     附件是否数据表库存储，0：为硬盘，1：为数据库，默认系统参数表BSC_CONFIG配置
     * @param isEncrypt     是否加密，0：为不加密，1：为加密，默认系统参数表BSC_CONFIG配置
     * @param pkName        关联表的主键名称
     * @param attachment    上传的附件对象，org.springframework.web.multipart.MultipartFile类型
     * @param orgId         机构id
     * @return 如果上传成功返回true,否则返回false
     */
    public boolean uploadAttachmentInfoAndFile(String tableName, String recordId, String pkName, String attType, String orgId, String isDbStore, String isEncrypt, MultipartFile attachment) throws Exception {
        //初始化实体
        BscAttForm form = buildNewAtForm(tableName, recordId, pkName, attType, isDbStore, isEncrypt, attachment);
        // buildNewAtForm does not set the organisation, so it must be set here before delegating,
        // or the saved record has no orgId.
        form.setOrgId(orgId);

        // Delegates to the form-based overload, which decides between disk and database storage
        // and saves the record.
        return uploadAttachmentInfoAndFile(form, attachment);
    }


    /**
     * 上传附件信息
     *
     * @param form       附件信息实体类
     * @param attachment 上传的附件对象，org.springframework.web.multipart.MultipartFile类型
     * @return 如果上传成功返回true,否则返回false
     */
    public boolean uploadAttachmentInfoAndFile(BscAttForm form, MultipartFile attachment) throws Exception {

        // Stays false unless the file or bytes were stored and the record saved; a null form
        // returns false without touching anything.
        boolean result = false;
        if(form != null ) {
            boolean success = false;

            //判断是否是存数据库
            boolean isDb = "1".equals(form.getIsDbStore());
            byte[] bt = null;

            // An empty or missing upload returns false before anything is written or saved.
            if(attachment == null || attachment.getSize() == 0) {
                return false;
            }

            // Database branch: the content ends up in bt and is passed to saveAtt, so no file
            // under attPath is written.
            if (isDb) {//数据库
                //将文件以字节数组形式存进去

                try {//判断是否加密
                    // Encryption runs on files, not byte arrays: the upload is copied to a temp
                    // file, the encrypter writes an encrypted file, and that file is read back
                    // into bt.
                    if("1".equals(form.getIsEncrypt())){
                        String tempfilepath = this.multiFileToTempFile(attachment);
                        String encryptpath = null;
                        FileInputStream fin = null;
                        try {
                        IFileEncrypter encry = this.getEncrypter(form.getEncryptClass());

                        encryptpath = encry.encrypt(tempfilepath);
                        fin = new FileInputStream(encryptpath);
                        // The array is sized from available(), which for a local FileInputStream
                        // is the remaining length, and then filled by a single read.
                        bt = new byte[fin.available()];
                        fin.read(bt);
                        } finally {
                            if (fin != null)
                                fin.close();
                            // Both temp files are removed in finally whether encryption succeeded
                            // or not; encryptpath stays null if encrypt threw, so only the plain
                            // temp file is deleted then.
                            new File(tempfilepath).delete();
                            if (encryptpath != null)
                                new File(encryptpath).delete();
                        }
                    }else{
                        bt =  attachment.getBytes();
                    }
                } catch (Exception e) {
                    // Any failure while reading or encrypting is printed and turned into a false
                    // result, so no record is saved for this upload.
                    e.printStackTrace();
                    success = false;
                    return false;
                }
                // The stored record carries no disk path; the later delete sees the empty path and
                // skips the file step, removing only the records.
                form.setAttPath(null);
                success = true;

            } else {
                // Disk branch: isRelative "1" means relative, hence the negation for
                // isAbsoluteFilePath; autoBuildDir and canCover are both true, so a file with the
                // same disk name is replaced.
                success = uploadAttachmentInfoAndFile(form.getTableName(), form.getRecordId(), form.getAttPath(),
                        form.getAttDiskName(), attachment, !"1".equals(form.getIsRelative()), "1".equals(form.getIsEncrypt()), form.getEncryptClass(), true, true);
            }

            if (success) {
                // The size recorded is that of the uploaded file, not of the encrypted bytes.
                form.setAttSize(String.valueOf(attachment.getSize()));
                // Only affects forms that already carry a detailId; new forms pass through
                // unchanged.
                this.updateChangeStatus(form);
                if(isDb){
                    // The creator is saved as the literal "匿名" in both variants; the database
                    // variant also passes the content bytes.
                    bscAtService.saveAtt(form,"匿名",bt);
                }else{
                    bscAtService.saveAtt(form,"匿名");
                }
                result = true;
            }
        }
        return result;
    }

    /**
     * 上传并裁切图片附件信息
     * @param tableName 关联表名称
     * @param pkName 关联表的主键名称
     * @param recordId  关联表的记录id
     * @param orgId  机构id
     * @param attachment   上传的附件对象，org.springframework.web.multipart.MultipartFile类型
     * @param avatar_data   前台传给的json值
     * @return 如果上传成功返回true,否则返回false
     * @throws Exception
     */
    public boolean uploadAndCropImgInfoAndFile(String tableName, String pkName, String recordId, String orgId,
                                               MultipartFile attachment, String avatar_data)throws Exception {
        //上传文件路径
        String configPathDefault = bscInitService.getConfigValueByConfigKey("uploadPath");
        //相对路径
        String isreDefault = bscInitService.getConfigValueByConfigKey("isRelative");
        // The form is built inline rather than through buildNewAtForm: it is always stored on
        // disk, unencrypted, with no attachment type and no encrypter class.
        BscAttForm form = new BscAttForm();
        form.setTableName(tableName);
        form.setEncryptClass(null);
        form.setRecordId(recordId);
        form.setPkName(pkName);
        // The millisecond timestamp is both the code and the base of the disk name, e.g. code
        // 1234567890123 with "photo.png" gives disk name "1234567890123.png".
        form.setAttCode(new Date().getTime() + "");
        form.setAttName(attachment.getOriginalFilename());
        form.setAttPath(buildAttPath(configPathDefault, tableName, recordId));
        form.setAttType(null);
        form.setAttSize(String.valueOf(attachment.getSize()));
        // The format is the text after the last dot; for a name with no dot, lastIndexOf gives -1,
        // so the whole name ("readme") becomes the format.
        form.setAttFormat(MeBscBaseAttController.checkPathSegment(attachment.getOriginalFilename().substring(attachment.getOriginalFilename().lastIndexOf(".") + 1)));
        form.setIsDbStore( "0");
        form.setIsEncrypt("0");
        form.setIsRelative(isreDefault);
        form.setAttDiskName(form.getAttCode() + "." + form.getAttFormat());
        form.setOrgId(orgId);

        //删除之前的附件记录和文件
        List<BscAttForm> bscAttList = bscAtService.listAttLinkAndDetailByTablePKRecordId(tableName,pkName,recordId,orgId);
        for(BscAttForm bscAtt:bscAttList){
            this.deleteAttachmentRecordAndFileByDetailId(bscAtt);
        }

        // The creator comes from the security context rather than the fixed anonymous name used by
        // plain uploads.
        boolean result = uploadAndCropImgInfoAndFile(form,attachment,avatar_data, SecurityContext.getCurrentUserName());

        return result;
    }

    /**
     * 上传并裁切图片附件信息
     *
     * @param form          附件信息实体类
     * @param attachment    上传的附件对象，org.springframework.web.multipart.MultipartFile类型
     * @param avatar_data   前台传给的json值
     * @param userName      如果有当前用户名，传此参数进来
     * @return 如果上传成功返回true,否则返回false
     * @throws Exception
     */
    public boolean uploadAndCropImgInfoAndFile(BscAttForm form, MultipartFile attachment, String avatar_data,String userName)throws Exception {
        // A null form returns false; otherwise this flag becomes true only after the cropped file
        // is written and the record saved.
        boolean result = false;
        InputStream in = null;
        if(form != null) {
            // Requires a non-empty upload and a non-blank attPath; failing either returns false
            // with nothing written.
            if (attachment == null || attachment.getSize() == 0 ||
                    form.getAttPath() == null || form.getAttPath().trim().length() == 0) {
                return false;
            }

            // Backslashes are normalised and a trailing slash added. The path is used as given,
            // without the request real path prefix, whatever isRelative says.
            String directoryPath = form.getAttPath().replace('\\', '/') + "/";
            File dir = new File(directoryPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            File targetFile = new File(directoryPath, form.getAttDiskName());

            // avatar_data is expected to be a JSON object with x, y, width and height crop values.
            JSONObject joData = (JSONObject) JSONObject.parse(avatar_data);

            // The float values are truncated toward zero by the int casts below, e.g. x 12.9
            // becomes 12.
            float x = joData.getFloatValue("x");
            float y = joData.getFloatValue("y");
            float w = joData.getFloatValue("width");
            float h = joData.getFloatValue("height");
            try {
                in = attachment.getInputStream();
                ImageCutUtils.cut(in, targetFile, (int) x, (int) y, (int) w, (int) h);
            } catch (Exception e) {
                // Any crop failure is rethrown, so the record is never saved for a failed crop.
                throw e;
            } finally {
                //关闭输入输出流
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (Exception e) {
                    // A failure to close the input stream is only printed; it does not stop the
                    // record from being saved below.
                    result = false;
                    e.printStackTrace();
                }
            }
            // The size stored is that of the original upload, not of the cropped file on disk.
            form.setAttSize(String.valueOf(attachment.getSize()));
            form.setCreateTime(new Date());
            //将路径设置为新路径
            form.setAttPath(form.getNewAttPath() != null ? form.getNewAttPath() : form.getAttPath());
            form.setAttName(form.getNewAttName() != null ? form.getNewAttName() : form.getAttName());
            // With no user name, the form's existing creator value is kept.
            if(userName != null ) {
                form.setCreater(userName);
            }
            // Saved through saveAttToRootOrg with the creator taken from the form just set.
            bscAtService.saveAttToRootOrg(form, form.getCreater());
            result = true;
        }
        return result;
    }


    /**
     * 下载裁切图片附件
     * @param tableName 关联表名称
     * @param pkName 关联表的主键名称
     * @param recordId  关联表的记录id
     * @param orgId  机构id
     * @param response      Response对象
     * @param request       Request对象
     * @return 如果下载成功返回true,否则返回false
     * @throws Exception
     */
    public boolean downloadCropImgAttachment(String tableName, String pkName, String recordId, String orgId, HttpServletResponse response,
                                             HttpServletRequest request)   throws Exception {
        List<BscAttForm> bscAttList = bscAtService.listAttLinkAndDetailByTablePKRecordId(tableName,pkName,recordId,orgId);
        // Only the first linked attachment is served, which after a crop upload is the single
        // remaining image.
        BscAttForm bscAttForm = (bscAttList == null || bscAttList.isEmpty()) ? null : bscAttList.get(0);
        // With no attachment found, nothing is written and true is returned.
        boolean retState = true;
        //输入流
        if (bscAttForm != null) {
            final int buffer_size =  BUFFER_SIZE;
            InputStream in = null;
            ServletOutputStream out = null;
            // The web application's root directory, passed to AttUtils.openFile for resolving
            // relative attachment paths.
            String directoryPath = request.getRealPath("/");

            String atPath = bscAttForm.getAttPath();
            String atName = bscAttForm.getAttName();
            String attDiskName = bscAttForm.getAttDiskName();

            // The path and name checks are waived when the record is marked as database-stored.
            if ((atPath == null || atPath.trim().length() == 0 || atName == null || atName.trim().length() == 0)
                    && !"1".equals(bscAttForm.getIsDbStore())) {
                return false;
            }

            // isRelative "0" marks the stored path as absolute.
            File file = AttUtils.openFile(atPath, attDiskName, "0".equals(bscAttForm.getIsRelative()), directoryPath, true, true);
            try {
                // Clears any earlier buffered output and headers so only the download headers and
                // file bytes reach the client.
                response.reset();
                response.setContentType("application/octet-stream");
                // The display name is re-encoded with the current request before it goes into
                // Content-Disposition.
                atName = AttUtils.reEncodeChineseFileName(atName, getRequest());
                response.setHeader("Content-Disposition", "attachment; filename=" + atName);
                in = new BufferedInputStream(new FileInputStream(file), buffer_size);
                out = response.getOutputStream();
                byte[] buffer = new byte[buffer_size];
                int available = 0;
                // Copies until end of stream; both write branches send exactly the count read,
                // since read never returns more than the buffer length.
                while ((available = in.read(buffer)) != -1) {
                    if (available < buffer_size) {
                        out.write(buffer, 0, available);
                    } else
                        out.write(buffer, 0, buffer_size);
                }
            } catch (Exception ex) {
                retState = false;
                logger.error("下载用户头像出错。");
                // The error is logged and rethrown, so callers see the exception rather than a
                // false result.
                throw ex;
            } finally {
                //关闭文件流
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
     * 根据类名得到加解密类
     * @param className
     * @return
     * @throws ClassNotFoundException
     * @throws InstantiationException
     * @throws IllegalAccessException
     */
    private IFileEncrypter getEncrypter(String className) throws ClassNotFoundException, InstantiationException, IllegalAccessException, Exception{
        // A blank class name in the attachment data is rejected before any reflection.
        if(StringUtils.isEmpty(className)) {
            throw new Exception("数据异常，附件描述表的加解密属性为空！");
        }
        // Loads the class by fully qualified name and instantiates it via newInstance, so it needs
        // an accessible no-argument constructor.
        Class clazz = Class.forName(className);
        Object encrypter = clazz.newInstance();
        IFileEncrypter encry = null;
        // A class that does not implement IFileEncrypter is rejected with an exception instead of
        // a cast failure.
        if( encrypter instanceof IFileEncrypter) {
            encry = (IFileEncrypter)encrypter;
        }else {
            throw new Exception("加解密类配置有误，该类没有实现com.ixderio.ads.bsc.sc.att.service.IFileEncrypter接口！");
        }
        return encry;
    }

    /**
     * 将multi file转化成 temp file
     * @param attachment
     * @return
     * @throws IOException
     * @throws FileNotFoundException
     */
    private String multiFileToTempFile(MultipartFile attachment) throws IOException,FileNotFoundException{
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        File tempFile = null;
        // A uniquely named .tmp file in the system temp directory; callers are responsible for
        // deleting it.
        tempFile = File.createTempFile(UUID.randomUUID().toString(), ".tmp");
        System.out.println(tempFile.getAbsolutePath());
        int available = 0;
        try {
        in = new BufferedInputStream(attachment.getInputStream(), BUFFER_SIZE);
        out = new BufferedOutputStream(new FileOutputStream(tempFile), BUFFER_SIZE);
        byte[] buffer = new byte[BUFFER_SIZE];
        // Stops when read returns 0 or -1; the streams are closed in finally even if copying
        // fails.
        while ((available = in.read(buffer)) > 0) {
            if (available < BUFFER_SIZE) {
                out.write(buffer, 0, available);
            } else
                out.write(buffer, 0, BUFFER_SIZE);
        }
        } finally {
            if (in != null)
                in.close();
            if (out != null)
                out.close();
        }
        // The absolute path is returned so the encrypter can work on it by file name.
        String tempfilepath = tempFile.getAbsolutePath();
        return tempfilepath;
    }

    /**
     * 下载附件
     *
     * @param form       bsc_att_detail表的entity
     * @param response   Response对象
     * @param request    Request对象
     * @return 如果下载附件成功则为true，否则为false
     */
    public boolean downloadAttachment(BscAttDetail form, HttpServletResponse response, HttpServletRequest request) throws Exception {
        //输入流

        InputStream in = null;
        // The servlet stream to the client; outtemp is only used when encrypted database content
        // must be staged to a temp file.
        ServletOutputStream out = null;
        OutputStream outtemp = null;
        String atPath = form.getAttPath();
        String atName = form.getAttName();
        String attDiskName = form.getAttDiskName();
        // Proceeds when both path and name are non-blank, or when the content lives in the
        // database; otherwise returns false with no response written.
        if (!(atPath == null || atPath.trim().length() == 0 || atName == null || atName.trim().length() == 0)
                || "1".equals(form.getIsDbStore())) {

            // Web application root, used to resolve relative disk paths.
            String directoryPath = request.getRealPath("/");

            String ntkoTemplateFilePath = directoryPath;

            boolean retState = true;
            File file = null;
            byte[] content = null;
            File tempFile = null;
            String deCryptFilePath = null;
            boolean newFile = false;
            // Disk-stored attachments are opened as files; database-stored ones load content from
            // the first row returned for the detail id.
            if (!"1".equals(form.getIsDbStore())) {
                file = AttUtils.openFile(atPath, attDiskName, "0".equals(form.getIsRelative()), directoryPath, true, true);
            } else {
                List<BscAttFile> stores = bscAtService.findAtFileByIds(form.getDetailId());
                content = stores.get(0).getAttContent();
            }
            try {
                // Headers are set before any stream is opened, so a later failure still leaves
                // these headers on the response.
                response.reset();
                response.setContentType("application/octet-stream");
                atName = AttUtils.reEncodeChineseFileName(atName, getRequest());
                response.setHeader("Content-Disposition", "attachment; filename=" + atName);
                if(file != null) {
                    boolean isEcrypt = "1".equals(form.getIsEncrypt());
                    // For encrypted disk files the encrypter writes a decrypted copy and the
                    // stream reads that copy, not the stored file.
                    if(isEcrypt && !newFile) {
                        IFileEncrypter encrypter = this.getEncrypter(form.getEncryptClass());
                        String tempfile = encrypter.decrypt(file.getAbsolutePath());
                        in = new BufferedInputStream(new FileInputStream(tempfile), BUFFER_SIZE);
                    }else {
                        in = new BufferedInputStream(new FileInputStream(file), BUFFER_SIZE);
                    }
                }else {
                    // Database content is streamed straight from memory unless encrypted; then it
                    // is written to a temp file, decrypted to another path, and that decrypted
                    // file is streamed.
                    if (content != null){
                        in  = new ByteArrayInputStream(content);
                        //如果是加密文件
                        if("1".equals(form.getIsEncrypt())){
                            tempFile = File.createTempFile(UUID.randomUUID().toString(), ".tmp");
                            outtemp = new FileOutputStream(tempFile);
                            byte[] buffer = new byte[BUFFER_SIZE];
                            int available = 0;
                            while ((available = in.read(buffer)) != -1) {
                                if (available < BUFFER_SIZE) {
                                    outtemp.write(buffer, 0, available);
                                } else
                                    outtemp.write(buffer, 0, BUFFER_SIZE);
                            }
                            IFileEncrypter encrypter = this.getEncrypter(form.getEncryptClass());
                            deCryptFilePath = encrypter.decrypt(tempFile.getAbsolutePath());
                            in = new BufferedInputStream(new FileInputStream(deCryptFilePath), BUFFER_SIZE);
                        }
                    }
                }
                // Same chunked copy as elsewhere, whichever source stream was chosen above.
                out = response.getOutputStream();
                byte[] buffer = new byte[BUFFER_SIZE];
                int available = 0;
                while ((available = in.read(buffer)) != -1) {
                    if (available < BUFFER_SIZE) {
                        out.write(buffer, 0, available);
                    } else
                        out.write(buffer, 0, BUFFER_SIZE);
                }
            } catch (Exception ex) {
                // Logged with the form as JSON and rethrown.
                retState = false;
                logger.error("单个附件下载出错,下载附件的form:{}。", JsonUtils.toJson(form));
                throw ex;
            } finally {
                //关闭文件流
                try {
                    if (in != null)
                        in.close();
                    if (out != null)
                        out.close();
                    if(outtemp != null) {
                        outtemp.close();
                    }
                } catch (Exception e) {
                    logger.error("关闭流出错。", JsonUtils.toJson(form));
                }
                // The staged encrypted temp file and its decrypted copy are removed after
                // streaming, whether or not it succeeded.
                if (tempFile != null)
                    tempFile.delete();
                if (deCryptFilePath != null)
                    new File(deCryptFilePath).delete();
            }
            return retState;
        } else
            return false;
    }

    /**
     * 产生zip文件所在目录路径
     *
     * @param request
     * @return zip文件所在目录路径
     */
    protected String generateZipFilePath(HttpServletRequest request) {
        // Zip files are built under download_temp inside the web application root.
        return request.getRealPath("/") + "/download_temp/";
    }


    /**
     * 根据当前时间返回zip文件名
     *
     * @param currentDate 当前时间
     * @return zip文件名
     */
    protected String generateZipFileName(Date currentDate) {
        // The name is the given time in milliseconds, e.g. 1234567890123 gives
        // "1234567890123.zip".
        return currentDate.getTime() + ".zip";
    }


    /**
     * 检查文件是否存在
     *
     * @param ats 需要校验的附件列表
     * @return 如果有文件不存在则为true，否则为false
     */
    public boolean checkFilesIsExist(List<BscAttDetail> ats, ResultForm resultForm) throws Exception {
        // Collects display names of missing disk files, joined by "、", for the result message.
        StringBuffer filesStr = new StringBuffer();
        boolean retState = false;
        try {
            for (BscAttDetail form : ats) {
                // Database-stored attachments are not checked.
                if (!"1".equals(form.getIsDbStore())){
                    // isRelative "0" uses attPath as given; any other value prefixes the web root.
                    String filePath = ("0".equals(form.getIsRelative()) ? "" : getRequest().getRealPath("/")) + form.getAttPath() + "/";
                    String fileName = form.getAttDiskName();
                    File curfile = new File(filePath + fileName);
                    if (!curfile.exists()) {
                        retState = true;
                        filesStr.append(form.getAttName() + "、");
                    }
                }
            }
            if (filesStr != null && filesStr.length() > 0) {
                String files = filesStr.toString();
                // Drops the trailing separator, e.g. "a.doc、b.pdf、" becomes "a.doc、b.pdf". The
                // method returns true when at least one file is missing.
                resultForm.setMessage(files.substring(0, files.lastIndexOf("、")));
            }
        } catch (Exception e) {
            throw e;
        }
        return retState;
    }

    /**
     * 压缩文件
     *
     * @param request
     * @param currentDate 当前日期
     * @param ats         需要压缩的附件列表
     * @return 如果生成压缩文件成功则为true，否则为false
     */
    public boolean zipFile(HttpServletRequest request, Date currentDate, List<BscAttDetail> ats) throws Exception {
        // Full target path: web root + "/download_temp/" + timestamp name.
        String zipFilePath = generateZipFilePath(request) + generateZipFileName(currentDate);
        File dir = new File(generateZipFilePath(request));
        if (!dir.exists()) {
            dir.mkdirs();
        }

        final int buffer_size =  BUFFER_SIZE;
        FileInputStream fis = null;
        ByteArrayInputStream in = null;
        FileOutputStream outtemp = null;
        File tempFile = null;
        boolean retState = true;
        ZipOutputStream out = null;
        try {
            // One archive for all attachments; a failure on any entry aborts the whole zip via the
            // rethrow below.
            out = new ZipOutputStream(new FileOutputStream(zipFilePath));
            byte[] buffer = new byte[buffer_size];
            for (BscAttDetail form : ats) {
                byte[] content = null;
                // Entry names are encoded as GBK so Chinese attachment names survive in the
                // archive.
                out.setEncoding("GBK");
                // Each entry is named by the display name, not the disk name.
                out.putNextEntry(new ZipEntry(form.getAttName()));
                boolean isEcrypt = "1".equals(form.getIsEncrypt());
                if ("1".equals(form.getIsDbStore())) {
                    // Database content comes from the first content row for the detail id.
                    content = bscAtService.findAtFileByIds(form.getDetailId()).get(0).getAttContent();
                    in = new ByteArrayInputStream(content);
                    // Encrypted database content is staged to a temp file, decrypted by the
                    // configured encrypter, and the decrypted file is read into the entry below.
                    if(isEcrypt) {
                        tempFile = File.createTempFile(UUID.randomUUID().toString(), ".tmp");
                        outtemp = new FileOutputStream(tempFile);
                        int available = 0;
                        while ((available = in.read(buffer)) != -1) {
                            if (available < buffer_size) {
                                outtemp.write(buffer, 0, available);
                            } else
                                outtemp.write(buffer, 0, buffer_size);
                        }
                        outtemp.close();
                        IFileEncrypter encrypter = this.getEncrypter(form.getEncryptClass());
                        String deCryptFilePath = encrypter.decrypt(tempFile.getAbsolutePath());
                        tempFile.deleteOnExit();
                        fis = new FileInputStream(deCryptFilePath);
                    } else {
                        //未加密的数据库内容直接写入压缩包
                        out.write(content);
                        fis = null;
                    }

                } else {
                    String filePath = ("0".equals(form.getIsRelative()) ? "" : request.getRealPath("/")) + form.getAttPath() + "/";
                    String fileName = form.getAttDiskName();
                    File curfile = new File(filePath + fileName);
                    // A missing disk file throws AttachmentNotFoundException with its absolute
                    // path, aborting the zip.
                    if (!curfile.exists()) {
                        throw new AttachmentNotFoundException(curfile.getAbsolutePath(), "指定路径下的文件不存在！");
                    }
                    fis = new FileInputStream(curfile);
                    if(isEcrypt) {
                        IFileEncrypter encrypter = this.getEncrypter(form.getEncryptClass());
                        // The encrypter is given the stored file path; the plain stream is closed
                        // and replaced by one over the decrypted file.
                        String ce = encrypter.decrypt(filePath + fileName);
                        fis.close();
                        fis = new FileInputStream(new File(ce));
                    }
                }
                int len;
                if (fis != null) {
                    while ((len = fis.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                }
                // Each entry is closed before the next one is opened.
                out.closeEntry();
                if (fis != null) {
                    fis.close();
                    fis = null;
                }
            }
            // Closing here writes the zip directory; out is nulled so finally does not close it
            // again.
            out.close();
            out = null;
        } catch (Exception e) {
            // Rethrown after flagging; cleanup in finally runs either way and its own failures are
            // ignored.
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
                if (outtemp != null) {
                    outtemp.close();
                }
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
     * 根据附件内码ID删除物理文件和附件内容记录
     *
     * @param detailId 要删除的附件内码ID
     * @return 如果删除成功则为true，否则为false
     */
    public boolean deleteAttachmentRecordAndFileByDetailId(String detailId) throws Exception {
        // A blank or null detail id returns false without a lookup.
        if (detailId != null && detailId.trim().length() > 0) {

            // Loads the detail row and hands it to the form-based delete.
            BscAttDetail form = bscAtService.getAttDetailByDetailId(detailId);
            return deleteAttachmentRecordAndFileByDetailId(form);

        } else
            return false;
    }

    /**
     * 根据附件内码ID删除物理文件和附件内容记录
     *
     * @param form bsc_att_detail表的entity
     * @return 如果删除成功则为true，否则为false
     */
    private boolean deleteAttachmentRecordAndFileByDetailId(BscAttDetail form) throws Exception {
        // Stays false when the form is null or the physical file could not be removed.
        boolean result = false;
        if (form != null) {
            boolean success = false;
            //如果文件路径不为空，则删除物理文件
            if (!StringUtils.isEmpty(form.getAttPath())) {
                // The disk name is rebuilt as attCode + "." + attFormat, which matches the
                // attDiskName set when the form was built, e.g. "1234567890123.png".
                success = deleteAttachmentRecordAndFileByDetailId(form.getAttPath(), (form.getAttCode() + "." + form.getAttFormat()), "0".equals(form.getIsRelative()));
            } else {
                // Without a path there is no file to remove, as with database-stored attachments,
                // so the record deletion goes ahead.
                success = true;
            }
            //删除物理文件成功后，删除数据库的记录
            if (success) {
                //删除附件记录，存数据库的附件连同 bsc_att_file 记录一并删除
                bscAtService.deleteAttDetailCascadeByDetailId(form.getDetailId());
                // The record is deleted only after the file step succeeded, so a failed file
                // delete leaves the record in place.
                result = true;
            }
        }
        return result;
    }


    /**
     * 根据路径删除物理文件
     *
     * @param atPath             路径
     * @param atDiskName         文件名
     * @param isAbsoluteFilePath 是否为绝对物理路径
     * @return 如果删除成功则为true，否则为false
     */
    private boolean deleteAttachmentRecordAndFileByDetailId(String atPath, String atDiskName, boolean isAbsoluteFilePath) throws Exception {
        // Blank path or disk name returns false without touching the disk.
        boolean result = false;
        if (atPath != null && atPath.trim().length() > 0 && atDiskName != null && atDiskName.trim().length() > 0) {
            //删除物理文件
            {
                atPath = atPath.replace('\\', '/');
                // Relative paths are prefixed with the web root of the current request.
                String filePath = isAbsoluteFilePath ? atPath : (getRequest().getRealPath("/") + atPath);

                String wholeFilePath = filePath + "/" + atDiskName;
                // A file that no longer exists counts as success here.
                return deletePhysicalFile(wholeFilePath).isSuccess();
            }
        }
        return result;
    }

    /**
     * 按物理路径删除实际物理文件<br>
     * 成功删除路径中文件，将返回true；
     * 如果文件路径不存在，并且不会报异常，返回true
     *
     * @param wholeFilePath 物理路径，如D:\\upload\\123.txt，该文件不存在，也不会报异常
     * @return 如果路径中文件删除成功，或者路径不存在则为true，否则为false
     */
    private ResultForm deletePhysicalFile(String wholeFilePath) {
        // Starts as a failed result; each branch below replaces it.
        boolean result = false;
        ResultForm resultForm = new ResultForm(result, "");
        try {
            File file = new File(wholeFilePath);
            // An existing file reports whatever delete returns; a missing one counts as success so
            // its records can still be removed.
            if (file.exists()) {
                result = file.delete();
                resultForm = new ResultForm(result, "实际文件被删除!");
            } else {
                resultForm = new ResultForm(true, "实际文件已经不存在!");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any exception becomes a failed result carrying its message instead of propagating.
            resultForm = new ResultForm(false, ex.getMessage());
        }
        return resultForm;
    }

    /**
     * 上传附件信息
     *
     * @param tableName          关联表名称
     * @param recordId           关联表的记录id
     * @param atPath             附件对象的上传路径不含文件本身
     * @param atDiskName         附件存储名
     * @param attachment         上传的附件对象，org.springframework.web.multipart.MultipartFile类型
     * @param isAbsoluteFilePath 是否使用绝对路径
     * @param autoBuildDir       是否系统自动创建目录
     * @param canCover           是否可以覆盖，如果存在
     * @return 如果上传成功返回true,否则返回false
     */
    public boolean uploadAttachmentInfoAndFile(String tableName, String recordId, String atPath, String atDiskName, MultipartFile attachment, boolean isAbsoluteFilePath, boolean isEcrypt, String encrypter, boolean autoBuildDir, boolean canCover) throws Exception {
        // False is returned when inputs are missing or the existing file may not or cannot be
        // replaced.
        boolean result = false;
        final int buffer_size = BUFFER_SIZE;
        // Nothing is written for an empty upload or a blank directory path.
        if (attachment == null || attachment.getSize() == 0 || atPath == null || atPath.trim().length() == 0) {
            return result;
        }

        InputStream in = null;
        OutputStream out = null;
        try {

            //保存附件物理文件 -----------------------------------------------------------------------

            atPath = atPath.replace('\\', '/');
            // An absolute path is used as given; otherwise it is appended to the web root of the
            // current request.
            String directoryPath = (isAbsoluteFilePath ? "" : getRequest().getRealPath("/")) + atPath;

            // Directory and disk name joined with "/", e.g. "upload/t/5/1234567890123.png".
            String wholeFilePath = directoryPath + "/" + atDiskName;

            //1.创建附件对象的所在目录
            if (autoBuildDir) {
                // Missing parent directories are created only when autoBuildDir is set; otherwise
                // the write fails if the directory is absent.
                File dir = new File(directoryPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
            }

            // Whether a file already sits at this path decides between writing, overwriting and
            // giving up.
            File outputFile = new File(wholeFilePath);
            //--附件在服务器端的物理路径是否已经有一个文件
            boolean isFileExist = outputFile.exists();

            //2.保存物理文件
            if (!isFileExist || (isFileExist && canCover)) {
                //--是否可以覆盖以前一个文件
                boolean canUpload = true;
                // An existing file is deleted first; if that delete fails, nothing is written and
                // false is returned.
                if (isFileExist) {
                    canUpload = outputFile.delete();
                }
                if (canUpload) {
                    //如果加密
                    if (isEcrypt) {
                        // The upload is copied to a temp file, encrypted into a new file, and that
                        // encrypted file is moved onto the target path.
                        String tempfilepath = this.multiFileToTempFile(attachment);
                        IFileEncrypter encrpter = this.getEncrypter(encrypter);
                        String encryptpath = encrpter.encrypt(tempfilepath);
                        //加密后
                        File encryptFile = new File(encryptpath);
                        // REPLACE_EXISTING lets the move overwrite a file that appeared at the
                        // target in the meantime.
                        Files.move(encryptFile.toPath(), outputFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
                        File temp = new File(tempfilepath);
                        if(temp.exists()) {
                            // The unencrypted temp copy is removed once the encrypted file is in
                            // place.
                            temp.delete();
                        }
                    } else {
                        int available = 0;
                        in = new BufferedInputStream(attachment.getInputStream(), BUFFER_SIZE);
                        out = new BufferedOutputStream(new FileOutputStream(outputFile), BUFFER_SIZE);
                        byte[] buffer = new byte[buffer_size];
                        // Plain copy from the upload stream to the target file in BUFFER_SIZE
                        // chunks.
                        while ((available = in.read(buffer)) > 0) {
                            if (available < BUFFER_SIZE) {
                                out.write(buffer, 0, available);
                            } else
                                out.write(buffer, 0, BUFFER_SIZE);
                        }
                    }
                    // Reached only when the file was written by one of the two branches.
                    result = true;
                }
            }
        } catch (Exception e) {
            // Exceptions propagate to the caller; the finally block still closes both streams.
            throw e;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    //--------------------------------------------------------------------------------------------------
    // 附件下载
    // 最基本的附件下载，传入的是物理路径，形如D:\\files，文件名，形如football.bmp
    //--------------------------------------------------------------------------------------------------

    /**
     * 下载附件(最基本的附件下载，传入的是物理路径，形如D:\\files，文件名，形如football.bmp)
     *
     * @param response 返回
     * @param atPath   附件路径
     * @param atName   附件名
     * @return 如果下载附件成功则为true，否则为false
     */
    public boolean downloadAttachment(HttpServletResponse response, String atPath, String atName) throws Exception {

        boolean retState = true;
        try {
            // Path and name are concatenated directly, so atPath must end with a separator, e.g.
            // "D:\\files\\" plus "football.bmp".
            String path = atPath + atName;
            File file = new File(path);
            if (file.exists()) {

                InputStream ins = new FileInputStream(path);
                BufferedInputStream bins = new BufferedInputStream(ins);// 放到缓冲流里面
                OutputStream outs = null;
                BufferedOutputStream bouts = null;
                try {
                outs = response.getOutputStream();// 获取文件输出IO流
                bouts = new BufferedOutputStream(outs);
                response.setContentType("application/octet-stream");
                // The file name is URL-encoded as UTF-8, so a space becomes "+" in the header.
                response.setHeader("Content-disposition",
                        "attachment;filename=" + URLEncoder.encode(atName, "UTF-8"));// 设置response头信息
                // 开始向网络传输文件流
                int bytesRead = 0;
                // This method uses its own 8192-byte buffer rather than BUFFER_SIZE.
                int bufferSize = 8192;
                byte[] buffer = new byte[bufferSize]; // 建立缓冲区

                while ((bytesRead = bins.read(buffer, 0, bufferSize)) != -1) { // 读取文件流
                    bouts.write(buffer, 0, bytesRead);
                }
                // Flushes the buffered stream so the final chunk is sent before the streams are
                // closed.
                bouts.flush();
                } finally {
                // Both file streams and both response streams are closed even if copying fails.
                ins.close();
                bins.close();
                if (outs != null)
                    outs.close();
                if (bouts != null)
                    bouts.close();
                }
            } else {
                // A missing file redirects to an error page relative to the current URL and
                // returns false.
                response.sendRedirect("../error.jsp");
                retState = false;
            }
            return retState;
        } catch (IOException e) {
            retState = false;
            throw e;
        }
    }

    /**
     * 初始化前端form表单数据
     *
     * @param recordId
     * @param tableName
     * @param pkName
     * @param atType
     * @param isDbStore
     * @param isEncrypt
     * @param attachment
     * @return
     */
    protected BscAttForm buildNewAtForm(String tableName, String recordId, String pkName, String atType, String isDbStore, String isEncrypt, MultipartFile attachment) {
        // Five config lookups supply the defaults for upload path, store mode, encryption,
        // relative flag and encrypter class.
        String configPathDefault = bscInitService.getConfigValueByConfigKey("uploadPath");
        String isDbStroDefault = bscInitService.getConfigValueByConfigKey("isDbStore");
        String isEncryptDefault = bscInitService.getConfigValueByConfigKey("isEncrypt");
        String isreDefault = bscInitService.getConfigValueByConfigKey("isRelative");
        String iniencryptClass = bscInitService.getConfigValueByConfigKey("encryptClassFullName");
        BscAttForm form = new BscAttForm();
        form.setTableName(tableName);
        form.setEncryptClass(iniencryptClass);
        form.setRecordId(recordId);
        form.setPkName(pkName);
        // Millisecond timestamp used as the code and as the base of the disk name.
        form.setAttCode(new Date().getTime() + "");
        form.setAttName(attachment.getOriginalFilename());
        // The directory is checked to stay within the configured upload path before it is
        // accepted.
        form.setAttPath(buildAttPath(configPathDefault, tableName, recordId));
        form.setAttType(atType);
        form.setAttSize(String.valueOf(attachment.getSize()));
        form.setAttFormat(MeBscBaseAttController.checkPathSegment(attachment.getOriginalFilename().substring(attachment.getOriginalFilename().lastIndexOf(".") + 1)));
        // The requested value is used only when it is exactly "0" or "1"; null or anything else,
        // e.g. "2", falls back to the config default.
        form.setIsDbStore( (isDbStore == null || (!("0".equals(isDbStore) || "1".equals(isDbStore)))) ? isDbStroDefault : isDbStore);
        // Same rule as the store mode: only "0" or "1" override the configured default.
        form.setIsEncrypt( (isEncrypt == null || (!("0".equals(isEncrypt) || "1".equals(isEncrypt)))) ? isEncryptDefault : isEncrypt);
        // The relative flag always comes from config; callers cannot choose it.
        form.setIsRelative(isreDefault);
        // The disk name is code plus extension, so two uploads within the same millisecond get the
        // same disk name.
        form.setAttDiskName(form.getAttCode() + "." + form.getAttFormat());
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
        // Loads the existing attachment detail to copy its linkage and storage settings.
        BscAttForm stored = (BscAttForm) bscAtService.getAttDetailByDetailId(detailId);
        // A fresh form with a new code and disk name, the same table, record, key name, type,
        // store mode and encryption flag, and content metadata from the new document.
        BscAttForm copy = buildNewAtForm(stored.getTableName(), stored.getRecordId(), stored.getPkName(), stored.getAttType(),
                stored.getIsDbStore(), stored.getIsEncrypt(), document);
        // The display name is taken from the stored attachment rather than the uploaded file.
        copy.setAttName(stored.getAttName());
        return copy;
    }

    /**
     * 拼接附件存储目录，并确认其位于上传目录之下
     *
     * @param basePath  上传目录
     * @param tableName 关联表名称
     * @param recordId  关联表的记录id
     * @return 附件存储目录
     */
    private String buildAttPath(String basePath, String tableName, String recordId) {
        try {
            // A null base becomes "", which resolves to the current working directory; canonical
            // form removes ".." and links before comparing.
            File baseDir = new File(basePath == null ? "" : basePath).getCanonicalFile();
            // Canonical target of base/table/record, so a recordId such as "../../etc" resolves
            // outside the base.
            String target = new File(baseDir, tableName + "/" + recordId).getCanonicalPath();
            // The target must lie strictly below the base, e.g. base "/data/up" accepts
            // "/data/up/t/5" but rejects "/data/etc".
            if (!target.startsWith(baseDir.getPath() + File.separator)) {
                throw new IllegalArgumentException("附件路径不在上传目录内！");
            }
        } catch (IOException e) {
            // An unresolvable path is reported as an invalid path rather than an IOException.
            throw new IllegalArgumentException("附件路径无效！", e);
        }
        // The returned path is the joined string, not the canonical one checked above.
        return basePath + "/" + tableName + "/" + recordId;
    }

    /**
     * 更新附件信息
     *
     * @param form
     */
    public void updateChangeStatus(BscAttForm form) {
        // Only forms with a detailId are changed; new forms have none, so they keep their creator
        // and paths.
        if (form != null) {
            if (form.getDetailId() != null) {
                //更新的时候
                form.setCreater("匿名");
                form.setCreateTime(new Date());
                //将路径设置为新路径
                form.setAttPath(form.getNewAttPath() != null ? form.getNewAttPath() : form.getAttPath());
                form.setAttName(form.getNewAttName() != null ? form.getNewAttName() : form.getAttName());
            }
        }
    }


    /**
     * 得到request对象
     *
     * @return
     */
    public HttpServletRequest getRequest() {
        // Uses the request bound to the current thread; called outside a request, the holder has
        // no attributes and this call fails.
        return ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
    }


    /**
     * Delegates to the service to list attachments for a table, record and organisation.
     */
    public List<BscAttForm> findByEntityAndEntityId(String tableName, String recordId, String orgId) {
        return bscAtService.findByTableNameAndRecordId(tableName, recordId, orgId);
    }


}
