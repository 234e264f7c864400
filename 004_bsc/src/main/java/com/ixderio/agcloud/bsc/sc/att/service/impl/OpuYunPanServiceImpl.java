/*
 * Stores uploaded attachments either as content rows in the database or as files on disk,
 * optionally encrypted through an encrypter class loaded by name, and serves them back as single
 * downloads or zip archives. On the digest-based path, uploadToRecordDir first resolves a
 * module/category/record directory chain through setDirId, then uploadToDir fills the form from
 * configuration, writes the content through upload, and keeps one digest row per content with a
 * reference count. Disk uploads go into rotating folders whose name and fill count live in two
 * rule-code rows. doFileGC, the scheduled cleanup, deletes the physical file of every digest row
 * whose count has reached zero. The table/record overloads of uploadAttachmentInfoAndFile build
 * their own form through buildNewAtForm and use millisecond-based disk names instead of digests.
 */
package com.ixderio.agcloud.bsc.sc.att.service.impl;

import com.ixderio.agcloud.bsc.domain.BscAttDetail;
import com.ixderio.agcloud.bsc.domain.BscAttDir;
import com.ixderio.agcloud.bsc.domain.BscAttFile;
import com.ixderio.agcloud.bsc.domain.BscAttForm;
import com.ixderio.agcloud.bsc.domain.BscAttMd5key;
import com.ixderio.agcloud.bsc.domain.BscCateRule;
import com.ixderio.agcloud.bsc.domain.BscDicCodeItem;
import com.ixderio.agcloud.bsc.domain.BscRuleCode;
import com.ixderio.agcloud.bsc.mapper.BscAttMapper;
import com.ixderio.agcloud.bsc.mapper.BscAttMd5keyMapper;
import com.ixderio.agcloud.bsc.mapper.BscRuleCodeMapper;
import com.ixderio.agcloud.bsc.sc.att.controller.OpuYunPanForm;
import com.ixderio.agcloud.bsc.sc.att.convert.BscAttConvertor;
import com.ixderio.agcloud.bsc.sc.att.error.AttachmentNotFoundException;
import com.ixderio.agcloud.bsc.sc.att.service.BscAttDetailService;
import com.ixderio.agcloud.bsc.sc.att.service.BscAttDirService;
import com.ixderio.agcloud.bsc.sc.att.service.BscCateRuleService;
import com.ixderio.agcloud.bsc.sc.att.service.IBscAttService;
import com.ixderio.agcloud.bsc.sc.att.service.IFileEncrypter;
import com.ixderio.agcloud.bsc.sc.att.service.OpuYunPanService;
import com.ixderio.agcloud.bsc.sc.att.utils.AttUtils;
import com.ixderio.agcloud.bsc.sc.dic.code.service.BscDicCodeService;
import com.ixderio.agcloud.bsc.sc.init.service.BscInitService;
import com.ixderio.agcloud.bsc.sc.job.timer.JobTimer;
import com.ixderio.agcloud.bsc.sc.rule.code.service.AutoCodeNumberService;
import com.ixderio.agcloud.framework.constant.Status;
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
import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.servlet.ServletContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipOutputStream;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.multipart.MultipartFile;

@Service
@Transactional
public class OpuYunPanServiceImpl extends JobTimer implements OpuYunPanService
{
    private static Logger  logger    = LoggerFactory.getLogger(OpuYunPanServiceImpl.class);

    /**
     * Chunk size in bytes for every copy loop except the path-based downloadAttachment, which uses
     * its own 8192-byte buffer.
     */
    private static final int BUFFER_SIZE = 2 * 1024;

    /**
     * Codes of the two rule-code rows looked up under "ROOT": UPLOAD_FOLDER holds the folder-name
     * template and its current number, and UPLOAD_FOLDER_NUM counts uploads already placed in that
     * folder.
     */
    private static String UPLOAD_FOLDER     = "BSC-ATT-UPLOAD-FOLDER";
    private static String UPLOAD_FOLDER_NUM = "BSC-ATT-UPLOAD-FOLDER-NUM";

    /**
     * Configuration key whose value must parse as an int; getCurrentAttUploadFolder switches to a
     * new folder once the counter reaches it.
     */
    private static String MAX_UPLOAD_NUM = "maxUploadNum";

    @Autowired
    protected BscInitService     bscInitService;
    @Autowired
    protected IBscAttService     bscAtService;
    @Autowired
    protected BscAttDirService   bscAttDirService;
    @Autowired
    private BscAttDetailService  bscAttDetailService;
    
    
    /**
     * Digest rows carry the shared file location and refCount; uploadToDir creates or increments
     * them, and doFileGC deletes rows whose count is zero once their file is gone.
     */
    @Autowired
    private BscAttMd5keyMapper   bscAttMd5keyMapper;
    
    /**
     * Used here only to insert raw content rows when the form asks for database storage.
     */
    @Autowired
    private BscAttMapper         bscAttMapper;

    @Autowired
    private AutoCodeNumberService autoCodeNumberService;

    /**
     * Reads and writes the folder-rotation counters; each disk upload of new content updates at
     * least one of these rows.
     */
    @Autowired
    private BscRuleCodeMapper bscRuleCodeMapper;

    @Autowired
    private BscCateRuleService bscCateRuleService;

    @Autowired
    private BscDicCodeService bscDicCodeService;

    /** 定时清理文件时没有请求，相对路径取应用根目录 */
    @Autowired
    private ServletContext servletContext;

    @Override
    public boolean uploadToDir(OpuYunPanForm form, MultipartFile attachment) throws Exception {

        // These five settings always come from configuration here, so any store mode, encryption
        // flag, relativity or encrypter class the caller put on the form is overwritten before
        // storage.
        String configPathDefault = bscInitService.getConfigValueByConfigKey("uploadPath");
        String isDbStroDefault = bscInitService.getConfigValueByConfigKey("isDbStore");
        String isEncryptDefault = bscInitService.getConfigValueByConfigKey("isEncrypt");
        String isreDefault = bscInitService.getConfigValueByConfigKey("isRelative");
        String iniencryptClass = bscInitService.getConfigValueByConfigKey("encryptClassFullName");
        form.setIsDbStore(isDbStroDefault);
        form.setIsEncrypt(isEncryptDefault);
        form.setIsRelative(isreDefault);
        form.setEncryptClass(iniencryptClass);
        // Every call gets a new detail id even when the content is shared, so one digest row can
        // back many detail rows.
        form.setDetailId(UUID.randomUUID().toString());
        form.setAttCode(new Date().getTime() + "");
        // The format is the text after the last dot; with no dot lastIndexOf gives -1, so "README"
        // becomes the format "README". checkPathSegment throws for "x.a/b" (format "a/b"), which
        // keeps the disk name inside its folder.
        form.setAttFormat(checkPathSegment(form.getAttName().substring(form.getAttName().lastIndexOf(".") + 1)));
        // The disk name depends only on digest and format, e.g. digest "d41d" with "pdf" gives
        // "d41d.pdf", so identical content with the same extension maps to one physical file.
        form.setAttDiskName(form.getMessageDigest() + "." + form.getAttFormat());
        form.setCreateTime(new Date());

        boolean saveDetail = true;
        if (!form.isHasFile()) { // 文件尚不存在，需要上传
            // Only disk storage ("0") gets a rotating folder under uploadPath;
            // getCurrentAttUploadFolder advances the counters, so it is called once per new
            // physical file and not for shared content.
            if ("0".equals(form.getIsDbStore())) {
                String currentAttUploadFolder = getCurrentAttUploadFolder();
                String atPath = configPathDefault + "/" + currentAttUploadFolder;
                form.setAttPath(atPath);
            }
            // Returning here on failure means no digest row is created for content that was never
            // stored.
            saveDetail = upload(form, attachment);
            if (!saveDetail) {
                return false;
            }
            BscAttMd5key bscAttMd5key = BscAttConvertor.formToAttMd5key(form);
            // A new digest row starts with one reference, the detail saved just below.
            bscAttMd5key.setRefCount(1L);
            bscAttMd5keyMapper.insertBscAttMd5key(bscAttMd5key);
        } else {
            // 文件存在，增加引用计数
            BscAttMd5key bscAttMd5key = bscAttMd5keyMapper.getBscAttMd5keyById(form.getMessageDigest());
            // When no digest row exists for the digest, nothing is incremented and attPath keeps
            // the form's own value, yet the detail is still saved.
            if (bscAttMd5key != null) {
                bscAttMd5key.setRefCount(bscAttMd5key.getRefCount() + 1);
                bscAttMd5key.setModifier(form.getCreater());
                bscAttMd5key.setModifyTime(new Date());
                // The detail takes the stored path so it points at the file already on disk rather
                // than at a new folder.
                form.setAttPath(bscAttMd5key.getAttPath());
                bscAttMd5keyMapper.updateBscAttMd5key(bscAttMd5key);
            }
        }

        if (saveDetail) {
            BscAttDetail detail = new BscAttDetail();
            // Spring copies every readable form property to a same-named writable detail property,
            // so the detail receives the id, code, format, disk name, path and flags set above.
            BeanUtils.copyProperties(form, detail);
            bscAttDetailService.saveBscAttDetail(detail);
        }
        return saveDetail;
    }

    @Override
    public boolean uploadToRecordDir(OpuYunPanForm form, MultipartFile attachment) throws Exception {
        // Without a resolved record directory nothing is uploaded and no rows are written.
        if (!setDirId(form)) {
            return false;
        }
        return this.uploadToDir(form, attachment);
    }

    /**
     * 设置指定图层表单记录的目录ID
     * @param form 上传附件表单
     * @return 是否成功设置目录ID
     */
    private boolean setDirId(OpuYunPanForm form) throws Exception{

        // 获得模块(如项目申报模块下有项目申报事项、项目库管理事项等等)目录
        BscAttDir model = getBscAttDirByParentIdAndDirCode(null, form.getModelCode(), form.getOrgId());
        // The lookup returns its own unsaved condition object when nothing matches, so a blank
        // dirId means the module directory is absent; module directories are never created here
        // and must already exist.
        if (StringUtils.isBlank(model.getDirId())) {
            return false;
        }
        // 获取当前事项的分类规则
        BscCateRule condition = new BscCateRule();
        condition.setBizClassName(form.getModelCode());
        List<BscCateRule> bscCateRules = bscCateRuleService.listBscCateRule(condition);
        // Only the first rule returned for the module code is used, and a module without any rule
        // cannot receive record uploads.
        if (bscCateRules.isEmpty()) {
            return false;
        }
        BscCateRule rule = bscCateRules.get(0);
        String cateField = rule.getBizCateField();

        String recordJson = form.getRecordJson();
        Map<String, Object> recordMap = JsonUtils.mapFromJson(recordJson);
        // The classification value is read from the record JSON under the rule's field name; a
        // missing or null entry stops the upload.
        if (recordMap.get(cateField) == null) {
            return false;
        }
        String cateValue = recordMap.get(cateField).toString(); // 分类字段值
        String isDiccodeCate = rule.getIsDiccodeCate(); // 是否为字典表分类

        // 获取模块下分类目录(如:政府投资项目、企业投资项目下
        // 等等) ---> 先只考虑字典表分类
        BscDicCodeItem newDiccode = null;
        String cateCode = "";
        String cateName = null;
        // Only dictionary-based classification is handled; for any other rule cateName stays null
        // and the method returns false below.
        if (Status.isOne(isDiccodeCate)) {
            String typeCode = rule.getDictypeCode();
            // The category directory code is the type code followed by the value, e.g. type "PRJ"
            // and value "01" give "PRJ01".
            cateCode = typeCode + cateValue;
            List<BscDicCodeItem> activeItemsByTypeCode = bscDicCodeService
                    .getActiveItemsByTypeCode(typeCode, form.getOrgId());
            for (BscDicCodeItem item : activeItemsByTypeCode) {
                String itemCode = item.getItemCode();
                // Item codes are compared exactly and case-sensitively, and the first active item
                // that matches supplies the category name.
                if (itemCode.equals(cateValue)) {
                    newDiccode = item;
                    break;
                }
            }
            if (newDiccode != null) {
                cateName = newDiccode.getItemName();
            }
        }

        if (null == cateName) {
            return false;
        }
        // 模块下分类目录的信息
        BscAttDir cateDir = getBscAttDirByParentIdAndDirCode(model.getDirId(), cateCode, form.getOrgId());
        BscAttDir recordDir = null;
        // A not-found result already carries parentId, dirCode and orgId from the query, so only
        // the remaining fields are set before saving. dirSeq chains ids with dots, e.g. module
        // "m1" and new id "c9" give "m1.c9", and dirNameSeq chains names the same way.
        if (StringUtils.isBlank(cateDir.getDirId())) {
            cateDir.setDirId(UUID.randomUUID().toString());
            cateDir.setDirName(cateName);
            cateDir.setDirSeq(model.getDirSeq() + "." + cateDir.getDirId());
            cateDir.setDirNameSeq(model.getDirNameSeq() + "." + cateName);
            cateDir.setDirLevel("2");
            cateDir.setIsRoot("0");
            cateDir.setCreater(form.getCreater());
            cateDir.setCreateTime(new Date());
            bscAttDirService.saveBscAttDir(cateDir);
            // 新建的分类目录下记录目录信息
            recordDir = getBscAttDirByParentIdAndDirCode(cateDir.getDirId(),
                    form.getRecordId(), form.getOrgId());

            // 分类目录信息已经存在，如果名称变动则更新
        } else {
            // 记录目录信息
            recordDir = getBscAttDirByParentIdAndDirCode(cateDir.getDirId(),
                    form.getRecordId(), form.getOrgId());
            // 目录名称不一致则更新
            if (!cateDir.getDirName().equals(cateName)) {
                // The stored category name follows the dictionary item's current name while the
                // directory id stays the same, so attachments already filed under it stay in
                // place.
                updateDirName(cateDir.getDirId(), cateName,
                        form.getCreater());
            }
        }
        // 如果记录目录不存在，则创建
        if (StringUtils.isBlank(recordDir.getDirId())) {
            recordDir.setDirId(UUID.randomUUID().toString());
            recordDir.setDirName(form.getRecordName());
            recordDir.setDirSeq(cateDir.getDirSeq() + "." + recordDir.getDirId());
            recordDir.setDirNameSeq(cateDir.getDirNameSeq() + "." + form.getRecordName());
            recordDir.setDirLevel("3");
            recordDir.setIsRoot("0");
            recordDir.setCreater(form.getCreater());
            recordDir.setCreateTime(new Date());
            bscAttDirService.saveBscAttDir(recordDir);

            // 记录目录信息已经存在，如果名称变动则更新
        } else if (!recordDir.getDirName().equals(form.getRecordName())) {
            updateDirName(recordDir.getDirId(), form.getRecordName(), form.getCreater());
        }
        // 最终指定dirId
        form.setDirId(recordDir.getDirId());
        return true;
    }

    private void updateDirName(String dirId, String dirName, String userName) throws Exception{
        // Only id, name and modifier fields are filled, and the object is handed to the directory
        // service's update.
        BscAttDir newCateDir = new BscAttDir();
        newCateDir.setDirId(dirId);
        newCateDir.setDirName(dirName);
        newCateDir.setModifier(userName);
        newCateDir.setModifyTime(new Date());
        bscAttDirService.updateBscAttDir(newCateDir);
    }

    /**
     * Adds one reference to the digest row for messageDigest and records the modifier and time,
     * the same steps uploadToDir performs inline for existing content.
     */
    private void increaseRefCount(String messageDigest, String modifier) throws Exception{
        // 文件存在，增加引用计数
        BscAttMd5key bscAttMd5key = bscAttMd5keyMapper.getBscAttMd5keyById(messageDigest);
        if (bscAttMd5key != null) {
            bscAttMd5key.setRefCount(bscAttMd5key.getRefCount() + 1);
            bscAttMd5key.setModifier(modifier);
            bscAttMd5key.setModifyTime(new Date());
        }
        bscAttMd5keyMapper.updateBscAttMd5key(bscAttMd5key);
    }

    private boolean upload(OpuYunPanForm form, MultipartFile attachment) throws Exception {
        boolean success = false;
        byte[] bt = null;
        // A null or zero-length attachment returns false before any storage is touched.
        if ((attachment != null) && (attachment.getSize() != 0)) {
            // 转换成附件识别信息
            if ("1".equals(form.getIsDbStore())) {
                try {
                    if ("1".equals(form.getIsEncrypt())) {
                        bt = encryptedBytes(attachment, form.getEncryptClass());
                    } else {
                        bt = attachment.getBytes();
                    }
                    BscAttFile atFile = new BscAttFile();
                    atFile.setFileId(UUID.randomUUID().toString());
                    atFile.setDetailId(form.getDetailId());
                    atFile.setAttContent(bt);
                    bscAttMapper.insertAttFile(atFile);
                    success = true;
                    if (logger.isDebugEnabled()) {
                        logger.debug("成功将文件保存到数据库,文件名为:{}", form.getAttName());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    success = false;
                }
            } else {
                // isAbsoluteFilePath is true only for isRelative "0"; any other value prefixes the
                // current request's web root. Both trailing flags are true, so missing folders are
                // created and an existing file with the same disk name is replaced.
                success = uploadAttachmentInfoAndFile(form.getAttPath(),
                        form.getAttDiskName(), attachment,
                        "0".equals(form.getIsRelative()),
                        "1".equals(form.getIsEncrypt()), form.getEncryptClass(), true, true);
                if (logger.isDebugEnabled()) {
                    logger.debug("成功将文件保存到磁盘,文件名为:{},路径为:{}", form.getAttName(), form.getAttPath());
                }
            }
        } else {
            return false;
        }
        return success;
    }

    @Override
    public boolean uploadAttachmentInfoAndFile(String dirId, String tableName,
            String recordId, String pkName, String attType, String orgId, String isDbStore,
            String isEncrypt, MultipartFile attachment) throws Exception {
        // 构造表单
        BscAttForm form = buildNewAtForm(dirId, tableName, recordId, pkName,
                                         attType, isDbStore, isEncrypt, attachment);
        // The org id is set separately because buildNewAtForm does not take one.
        form.setOrgId(orgId);
        // 磁盘存储时，附件路径必须位于上传根目录之内
        if (!"1".equals(form.getIsDbStore())
                && !isInsideFolder(bscInitService.getConfigValueByConfigKey("uploadPath"), form.getAttPath())) {
            return false;
        }

        return uploadAttachmentInfoAndFile(form, attachment);
    }

    @Override
    public void createDir(BscAttDir dir) throws Exception {
        // The directory code is the current time in milliseconds as text, and the id is a random
        // UUID.
        dir.setDirId(UUID.randomUUID().toString());
        dir.setCreateTime(new Date());
        dir.setDirCode(new Date().getTime() + "");

        // A blank parent id creates a root directory whose sequence paths contain only its own id
        // and name at level "0".
        if (StringUtils.isBlank(dir.getParentId())) { // 添加根目录
            dir.setParentId(null);
            dir.setIsRoot("1");
            dir.setDirSeq(dir.getDirId());
            dir.setDirNameSeq(dir.getDirName());
            dir.setDirLevel("0");
            bscAttDirService.saveBscAttDir(dir);
        } else {
            // 获取父目录信息，并设置当前目录信息
            BscAttDir parentDir = bscAttDirService.getBscAttDirById(dir.getParentId());
            // When the parent id matches no directory, nothing is saved and no error is raised.
            if (parentDir != null) {
                dir.setParentId(parentDir.getDirId());
                dir.setIsRoot("0");
                // Child paths extend the parent's, e.g. parent seq "r1.a2" and new id "b3" give
                // "r1.a2.b3"; the level stays whatever the caller supplied.
                dir.setDirSeq(parentDir.getDirSeq() + "." + dir.getDirId());
                dir.setDirNameSeq(parentDir.getDirNameSeq() + "." + dir.getDirName());
                dir.setDirLevel(dir.getDirLevel());
                bscAttDirService.saveBscAttDir(dir);
            }
        }
    }

    @Override
    public boolean rename(String type, String id, String name) throws Exception {
        // Only "dir", compared case-insensitively, renames a directory; any other type treats the
        // id as a detail id and renames that attachment.
        if ("dir".equalsIgnoreCase(type)) {
            bscAttDirService.renameDir(id, name);
        } else {
            BscAttDetail detail = bscAttDetailService.getBscAttDetailById(id);
            detail.setAttName(name);
            bscAttDetailService.updateBscAttDetail(detail);
        }
        return true;
    }

    /**
     * 获取本次文件上传的文件夹（文件上传目录以起始目录+###组成，###为数字 ）
     * @return
     * @throws Exception
     */
    private String getCurrentAttUploadFolder() throws Exception {

        // 获取资源名称为BSC-ATT-UPLOAD-FOLDER-NUM的配置记录
        BscRuleCode numRuleCode = bscRuleCodeMapper.getBscRuleCodeByCodeIc(UPLOAD_FOLDER_NUM, "ROOT");
        // The counter holds how many uploads the current folder has taken so far.
        Long currentFileNum = numRuleCode.getCodeValueNext();
        // Throws NumberFormatException when the configured maximum is missing or not an int.
        int maxUploadNum = Integer.parseInt(bscInitService.getConfigValueByConfigKey(MAX_UPLOAD_NUM));
        // 当前记录的上传文件数小于设定的最大上传数
        String currentAttUploadFolder;
        // The update object carries only the row id and the new counter value.
        BscRuleCode reSetValue = new BscRuleCode();
        reSetValue.setCodeId(numRuleCode.getCodeId());
        // With a maximum of 1000, a counter of 999 keeps the folder and stores 1000; the next call
        // sees 1000, moves to a new folder and stores 1, so the upload that triggers the switch is
        // the first one in the new folder.
        if (currentFileNum < maxUploadNum) {
            // 获取资源为BSC-ATT-UPLOAD-FOLDER的配置记录
            currentAttUploadFolder = getFolder(false);// 获取当前的上传文件夹
            reSetValue.setCodeValueNext(currentFileNum + 1);
        } else {
            // 重置上传次数，将上传文件夹名+1
            currentAttUploadFolder = getFolder(true);
            reSetValue.setCodeValueNext(1L);
        }
        bscRuleCodeMapper.updateBscRuleCode(reSetValue);
        return currentAttUploadFolder;
    }

    private String getFolder(boolean next) throws Exception{
        // 获取资源为BSC-ATT-UPLOAD-FOLDER的配置记录
        BscRuleCode ruleCode = bscRuleCodeMapper.getBscRuleCodeByCodeIc(UPLOAD_FOLDER, "ROOT");
        // codeValueCharCount is the zero-padding width and codeTemplate contains the "{value}"
        // placeholder.
        Long codeValueCharCount = ruleCode.getCodeValueCharCount();
        String codeTemplate = ruleCode.getCodeTemplate(); // 上传的起始目录
        // 获取要上传的文件夹并重置最新的上传文件夹名
        Long nextCodeValue = ruleCode.getCodeValueNext()
                + ruleCode.getCodeValueIncrease();
        // The new number is stored on the same object before formatting, so with next true the
        // returned name already uses the advanced value.
        if (next) {
            ruleCode.setCodeValueNext(nextCodeValue);
            bscRuleCodeMapper.updateBscRuleCode(ruleCode);
        }
        // 拼接要上传的文件夹名(起始目录名+上传目录名)
        StringBuffer pattern = new StringBuffer();
        // Builds a pattern of one "0" per digit, e.g. a width of 4 gives "0000" and formats 7 as
        // "0007".
        for (int i = 0; i < codeValueCharCount; i++) {
            pattern.append("0");
        }
        DecimalFormat df = new DecimalFormat(pattern.toString());
        // With template "att{value}", width 4 and value 7 the folder is "att0007"; the formatted
        // value has only digits, so it is a plain regex replacement.
        String codeStr = codeTemplate.replaceAll("\\{value\\}",
                df.format(ruleCode.getCodeValueNext()));
        return codeStr;
    }

    /**
     * 将MultipartFile类型的文件转成临时文件
     * <li>创建用来读附件的输入流,用来写临时文件的输出流。</li>
     * <li>从MultipartFile中读出数据写到临时文件里，一次写BUFFER_SIZE个字节。</li>
     * @param attachment 上传过来的附件
     * @return 文件的绝对路径
     * @throws IOException
     * @throws FileNotFoundException 当建立文件输出流失败时，会抛出该异常
     */
    private String multiFileToTempFile(MultipartFile attachment)
            throws IOException, FileNotFoundException {
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        File tempFile = null;
        // The file goes to the JVM default temp directory under a random name ending in ".tmp",
        // and the caller is responsible for deleting it.
        tempFile = File.createTempFile(UUID.randomUUID().toString() , ".tmp");
        System.out.println(tempFile.getAbsolutePath());
        int available = 0;
        try {
        in = new BufferedInputStream(attachment.getInputStream(),
                BUFFER_SIZE);
        out = new BufferedOutputStream(new FileOutputStream(tempFile),
                BUFFER_SIZE);

        byte[] buffer = new byte[BUFFER_SIZE];

        // Both branches write exactly the number of bytes read, and the loop ends as soon as read
        // returns 0 or -1.
        while ((available = in.read(buffer)) > 0) {

            if (available < BUFFER_SIZE) {
                out.write(buffer, 0, available);
            } else {
                out.write(buffer, 0, BUFFER_SIZE);
            }
        }
        } finally {
            // The input stream is closed before the output stream; the output stream's close
            // flushes its buffer into the temp file.
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
        String tempfilepath = tempFile.getAbsolutePath();
        return tempfilepath;
    }

    /**
     * Encrypts the upload through a temp file and gives the encrypted bytes; both temp files are
     * removed afterwards.
     */
    private byte[] encryptedBytes(MultipartFile attachment, String encryptClass) throws Exception {
        String tempfilepath = this.multiFileToTempFile(attachment);
        String encryptpath = null;
        FileInputStream fin = null;
        try {
            // The encrypter works on file paths, which is why the upload is copied to a temp file
            // first.
            IFileEncrypter encry = getEncrypter(encryptClass);
            encryptpath = encry.encrypt(tempfilepath);
            fin = new FileInputStream(encryptpath);
            // The array is sized from available() on the freshly opened encrypted file and filled
            // with a single read call.
            byte[] bt = new byte[fin.available()];
            fin.read(bt);
            return bt;
        } finally {
            if (fin != null) {
                fin.close();
            }
            // Runs whether or not encryption succeeded; encryptpath is still null when
            // getEncrypter or encrypt threw, so only the plain temp file is removed.
            new File(tempfilepath).delete();
            if (encryptpath != null) {
                new File(encryptpath).delete();
            }
        }
    }

    /**
     * 通过类名获取实际的加解密类
     * <li>根据类名创建实际的加解密类的实例。</li>
     * @param className
     * @return
     * @throws ClassNotFoundException
     * @throws InstantiationException
     * @throws IllegalAccessException
     * @throws Exception 类名为空或该类没有实现IFileEncrypter接口时抛出
     */
    private IFileEncrypter getEncrypter(String className)
            throws ClassNotFoundException, InstantiationException,
            IllegalAccessException, Exception {
        // 类名为空说明附件描述缺少加解密属性
        if (StringUtils.isEmpty(className)) {
            throw new Exception("数据异常，附件描述表的加解密属性为空！");
        }
        // 动态加载加解密类
        @SuppressWarnings("rawtypes")
        Class clazz = Class.forName(className);
        // A new instance is created on every call through the class's public no-argument
        // constructor.
        Object encrypter = clazz.newInstance();
        IFileEncrypter encry = null;
        // Classes that load but do not implement IFileEncrypter are rejected with an exception
        // rather than a ClassCastException.
        if (encrypter instanceof com.ixderio.agcloud.bsc.sc.att.service.IFileEncrypter) {
            encry = (com.ixderio.agcloud.bsc.sc.att.service.IFileEncrypter) encrypter;
        } else {
            throw new Exception(
                    "加解密类配置有误，该类没有实现com.ixderio.ads.bsc.sc.att.service.IFileEncrypter接口！");
        }
        return encry;
    }

    public boolean uploadAttachmentInfoAndFile(String atPath, String atDiskName,
            MultipartFile attachment, boolean isAbsoluteFilePath,
            boolean isEcrypt, String encrypter, boolean autoBuildDir,
            boolean canCover) throws Exception {
        // 上传单个文件接口，仅仅是上传单个文件到相应位置
        boolean result = false;
        // A null or empty attachment, or a null or blank path, returns false without touching the
        // disk.
        if ((attachment != null) && (attachment.getSize() != 0)
                && (atPath != null) && (atPath.trim().length() != 0)) {

            InputStream in = null;
            OutputStream out = null;
            try {
                // Backslashes become forward slashes so Windows-style configured paths join
                // cleanly with the "/" separators below.
                atPath = atPath.replace('\\', '/');
                // 如果文件路径为绝对路径，则直接使用，若文件路径为相对路径(相对应用发布根目录)
                // ，则拼接应用发布根目录+文件上传目录
                String directoryPath = (isAbsoluteFilePath
                        ? ""
                        : getRequest().getRealPath("/")) + atPath;
                String wholeFilePath = directoryPath + "/" + atDiskName;
                if (autoBuildDir) {//自动创建目录
                    // 根据文件夹路径创建文件
                    File dir = new File(directoryPath);
                    // 如果文件夹路径不存在
                    if (!dir.exists()) {
                        // 创建文件夹
                        dir.mkdirs();
                    }
                }
                // 在文件夹路径下创建文件
                File outputFile = new File(wholeFilePath);
                // An existing file is replaced only when canCover is set; otherwise the method
                // returns false and leaves it alone.
                boolean isFileExist = outputFile.exists();
                // 文件不存在，或者存在并且能覆盖
                boolean canUpload = !isFileExist  || (isFileExist && canCover);
                if (canUpload) {
                    // 如果文件存在，则先删除
                    if (isFileExist) {
                        // If deleting the old file fails, nothing is written and the method
                        // returns false.
                        canUpload = outputFile.delete();
                    }
                    if (canUpload) {
                        // The encrypted file produced from a temp copy is moved to the target
                        // name, and the plain temp copy is deleted afterwards.
                        if (isEcrypt) {
                            // 将MultipartFile类型附件转换成普通的临时文件
                            String tempfilepath = multiFileToTempFile(
                                    attachment);
                            // 通过类名获取实际的加解密类
                            IFileEncrypter encrpter = getEncrypter(encrypter);
                            // 调用加密方法，返回值为加密后的文件的绝对路径
                            String encryptpath = encrpter.encrypt(tempfilepath);
                            File encryptFile = new File(encryptpath);
                            // 将加密后的文件转移到目的路径
                            Files.move(encryptFile.toPath(), outputFile.toPath());
                            File temp = new File(tempfilepath);
                            if (temp.exists()) {
                                temp.delete();
                            }
                        } else {
                            int available = 0;
                            in = new BufferedInputStream(attachment.getInputStream(), BUFFER_SIZE);
                            out = new BufferedOutputStream(
                                    new FileOutputStream(outputFile),
                                    BUFFER_SIZE);

                            byte[] buffer = new byte[BUFFER_SIZE];
                            // 一次读取BUFFER_SIZE个字节的数据,读完后利用缓冲区写入新文件
                            while ((available = in.read(buffer)) > 0) {

                                if (available < BUFFER_SIZE) {
                                    out.write(buffer, 0, available);
                                } else {
                                    out.write(buffer, 0, BUFFER_SIZE);
                                }
                            }
                        }
                        result = true;
                    }
                }
            } catch (Exception e) {
                // Exceptions propagate to the caller after the finally block closes whichever
                // streams were opened.
                throw e;
            } finally {
                try {
                    // 关闭输入输出流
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
        }
        return result;
    }

    @Override
    public boolean downloadAttachment(BscAttDetail form, HttpServletResponse response, HttpServletRequest request) throws Exception{
        InputStream in = null;
        ServletOutputStream out = null;
        OutputStream outtemp = null;
        // 获取上传文件存放的路径
        String atPath = form.getAttPath();
        // 获取上传附件的源文件名（也就是上传时附件的名字）atName要被重新编码
        String atName = form.getAttName();
        String attDiskName = form.getAttDiskName();
        // Disk-stored attachments need both a path and a name; database-stored ones pass on the
        // store flag alone.
        if (((atPath != null) && (atPath.trim().length() != 0)
                && (atName != null) && (atName.trim().length() != 0))
                        || "1".equals(form.getIsDbStore())) {
            // The web root of the request is handed to AttUtils.openFile for relative paths.
            String directoryPath = request.getRealPath("/");

            String ntkoTemplateFilePath = directoryPath;
            boolean retState = true;
            File file = null;
            byte[] content = null;
            boolean newFile = false;
            File tempFile = null;
            String deCryptFilePath = null;
            // 从磁盘中取出文件
            if (!"1".equals(form.getIsDbStore())) {
                // AttUtils.openFile返回的就是这个文件的绝对路径（打开或保存文件用的路径）
                file = AttUtils.openFile(atPath, attDiskName,
                        "0".equals(form.getIsRelative()), directoryPath,
                        true, true);
            } else {
                // 从数据库中取出文件内容
                List<BscAttFile> stores = bscAtService
                        .findAtFileByIds(form.getDetailId());
                // 取第一条文件记录的内容
                content = stores.get(0).getAttContent();
            }
            try {
                // Clearing the response first drops any headers or buffered output written earlier
                // in the request.
                response.reset();
                // 设置MIME
                response.setContentType("application/octet-stream");
                // 文件名需要二次编码
                atName = AttUtils.reEncodeChineseFileName(atName, this.getRequest());
                // 设置下载提示对话框的文件名
                response.setHeader("Content-Disposition",
                        "attachment; filename=" + atName);
                if (file != null) {
                    boolean isEcrypt = "1".equals(form.getIsEncrypt());
                    // newFile is never set to true here, so every encrypted disk file is decrypted
                    // through the configured class before streaming.
                    if (isEcrypt && !newFile) {
                        // 通过类名获取实际的加解密类
                        IFileEncrypter encrypter = getEncrypter(
                                form.getEncryptClass());
                        String tempfile = encrypter
                                .decrypt(file.getAbsolutePath());
                        in = new BufferedInputStream(
                                new FileInputStream(tempfile), BUFFER_SIZE);
                    } else {
                        in = new BufferedInputStream(new FileInputStream(file),
                                BUFFER_SIZE);
                    }
                } else {
                    if (content != null) {
                        in = new ByteArrayInputStream(content);
                        // 如果附件已加密，先写入临时文件再解密
                        if ("1".equals(form.getIsEncrypt())) {

                            // Encrypted database content is first copied into a temp file because
                            // decrypt takes a file path.
                            tempFile = File.createTempFile(UUID.randomUUID().toString() , ".tmp");
                            outtemp = new FileOutputStream(tempFile);
                            byte[] buffer = new byte[BUFFER_SIZE];

                            int available = 0;
                            // 一次读取BUFFER_SIZE个字节的数据,读完后利用缓冲区写入新文件
                            while ((available = in.read(buffer)) != -1) {
                                if (available < BUFFER_SIZE) {
                                    outtemp.write(buffer, 0, available);
                                } else {
                                    outtemp.write(buffer, 0, BUFFER_SIZE);
                                }
                            }

                            // 通过类名获取实际的加解密类
                            IFileEncrypter encrypter = getEncrypter(
                                    form.getEncryptClass());
                            // 将该加密文件进行解密,deCryptFilePath为解密后文件的绝对路径
                            deCryptFilePath = encrypter
                                    .decrypt(tempFile.getAbsolutePath());

                            in = new BufferedInputStream(
                                    new FileInputStream(deCryptFilePath),
                                    BUFFER_SIZE); // 从解密后的文件流里读取文件
                        }
                    }
                }
                // The chosen source stream is copied to the response in BUFFER_SIZE chunks until
                // end of stream.
                out = response.getOutputStream();
                byte[] buffer = new byte[BUFFER_SIZE];
                int available = 0;
                // 一次读取BUFFER_SIZE个字节的数据,读完后利用缓冲区写入输出流
                while ((available = in.read(buffer)) != -1) {
                    if (available < BUFFER_SIZE) {
                        out.write(buffer, 0, available);
                    } else {
                        out.write(buffer, 0, BUFFER_SIZE);
                    }
                }
            } catch (Exception ex) {
                // The error is logged with the form as JSON and rethrown, so callers see the
                // exception rather than a false result.
                retState = false;
                logger.error("单个附件下载出错,下载附件的form:{}。",
                        JsonUtils.toJson(form));
                throw ex;
            } finally {
                try {
                    // 关闭输入输出流
                    if (in != null) {
                        in.close();
                    }
                    if (out != null) {
                        out.close();
                    }
                    if (outtemp != null) {
                        outtemp.close();
                    }
                    // The temp copy and the decrypted file of the database branch are deleted here
                    // whether or not streaming succeeded.
                    if (tempFile != null) {
                        tempFile.delete();
                    }
                    if (deCryptFilePath != null) {
                        new File(deCryptFilePath).delete();
                    }
                } catch (Exception e) {
                    logger.error("关闭流出错。", JsonUtils.toJson(form));
                }
            }
            return retState;
        } else {
            // Disk-stored attachments without a path or name return false and write nothing to the
            // response.
            return false;
        }
    }

    @Override
    public boolean zipFile(HttpServletRequest request, Date currentDate,
            List<BscAttDetail> ats) throws Exception {
        // 获取压缩后文件路径
        String zipFilePath = generateZipFilePath(request)
                + generateZipFileName(currentDate);
        // 获取压缩文路径
        File dir = new File(generateZipFilePath(request));
        // 如果文磁盘路径不存在
        if (!dir.exists()) {
            // 创建文件夹
            dir.mkdirs();
        }
        // 附件输入流
        FileInputStream fis = null;
        ByteArrayInputStream in = null;
        FileOutputStream outtemp = null;
        File tempFile = null;
        // 文件存放
        boolean retState = true;
        ZipOutputStream out = null;
        try {
            // 创建压缩文件输出流
            out = new ZipOutputStream(
                    new FileOutputStream(zipFilePath));
            // 缓冲
            byte[] buffer = new byte[BUFFER_SIZE];
            // Every attachment becomes one entry named by its original file name, so the list
            // order is the entry order.
            for (BscAttDetail form : ats) {
                byte[] content = null;
                // 获取附件压缩入口
                out.setEncoding("GBK");
                out.putNextEntry(new ZipEntry(form.getAttName()));
                boolean isEcrypt = "1".equals(form.getIsEncrypt());
                // Database-stored content is read from its first content row; when encrypted it
                // goes through a temp file and is decrypted, and fis then reads the decrypted
                // file.
                if ("1".equals(form.getIsDbStore())) {
                    // 获取附件内容
                    content = bscAtService.findAtFileByIds(form.getDetailId())
                            .get(0).getAttContent();
                    in = new ByteArrayInputStream(content);
                    if (isEcrypt) {
                        tempFile = File
                                .createTempFile(UUID.randomUUID().toString(), ".tmp");
                        outtemp = new FileOutputStream(tempFile);
                        int available = 0;
                        // 一次读取BUFFER_SIZE个字节的数据,读完后利用缓冲区写入新文件
                        while ((available = in.read(buffer)) != -1) {
                            if (available < BUFFER_SIZE) {
                                outtemp.write(buffer, 0, available);
                            } else {
                                outtemp.write(buffer, 0, BUFFER_SIZE);
                            }
                        }
                        outtemp.close();
                        // 通过类名获取实际的加解密类
                        IFileEncrypter encrypter = getEncrypter(
                                form.getEncryptClass());
                        // 将该加密文件进行解密,deCryptFilePath为解密后文件的绝对路径
                        String deCryptFilePath = encrypter
                                .decrypt(tempFile.getAbsolutePath());
                        tempFile.deleteOnExit();
                        fis = new FileInputStream(deCryptFilePath);
                    }
                } else {
                    // isRelative "0" uses the stored path as is; any other value prefixes the
                    // request's web root, and a "/" is appended before the disk name.
                    String filePath = ("0".equals(form.getIsRelative()) ? "" : request.getRealPath("/")) + form.getAttPath() + "/";
                    String fileName = form.getAttDiskName();
                    File curfile = new File(filePath + fileName);
                    // A single missing file aborts the whole archive with
                    // AttachmentNotFoundException.
                    if (!curfile.exists()) {
                        throw new AttachmentNotFoundException(
                                curfile.getAbsolutePath(), "指定路径下的文件不存在！");
                    }
                    fis = new FileInputStream(curfile);
                    // For encrypted disk files the plain stream is closed and replaced by one
                    // reading the decrypted file.
                    if (isEcrypt) {
                        IFileEncrypter encrypter = getEncrypter(
                                form.getEncryptClass());
                        String ce = encrypter.decrypt(filePath + fileName);
                        fis.close();
                        fis = new FileInputStream(new  File(ce));
                    }
                }
                // 数据库存储且未加密的附件直接读取内容流
                InputStream source = ("1".equals(form.getIsDbStore()) && !isEcrypt) ? in : fis;
                int len;
                while ((len = source.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
                out.closeEntry();
                if (fis != null) {
                    fis.close();
                }
            }
            // The archive is closed here and the field set to null so the finally block does not
            // close it a second time.
            out.close();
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
     * 生成压缩文件路径
     * @param request
     * @return
     */
    @Override
    public String generateZipFilePath(HttpServletRequest request) {
        StringBuffer sb = new StringBuffer();
        // The path ends with a slash so generateZipFileName can be appended directly.
        sb.append(request.getRealPath("/")).append("/download_temp/");
        return sb.toString();
    }

    /**
     * 生成压缩文件名称,以时间毫秒数命名
     * @return
     */
    @Override
    public String generateZipFileName(Date currentDate) {
        // The name is the millisecond value of currentDate, e.g. 1234 ms gives "1234.zip".
        return currentDate.getTime() + ".zip";
    }

    @Override
    public boolean downloadAttachment(HttpServletResponse response, String atPath, String atName) throws Exception{
        boolean retState = true;
        try {
            // The parts are joined with no separator, so atPath must end with one, e.g. "/tmp/"
            // plus "a.zip".
            String path = atPath + atName;
            File file = new File(path);
            if (file.exists()) {
                InputStream ins = new FileInputStream(path);
                try {
                    BufferedInputStream bins = new BufferedInputStream(ins);// 放到缓冲流里面
                    OutputStream outs = response.getOutputStream();// 获取文件输出IO流
                    BufferedOutputStream bouts = new BufferedOutputStream(outs);
                    response.setContentType("application/octet-stream");
                    // The name is URL-encoded as UTF-8, so a space appears as "+" in the suggested
                    // file name.
                    response.setHeader("Content-disposition", "attachment;filename="
                            + URLEncoder.encode(atName, "UTF-8"));// 设置下载的文件名
                    int bytesRead = 0;
                    int bufferSize = 8192;
                    byte[] buffer = new byte[bufferSize];

                    while ((bytesRead = bins.read(buffer, 0, bufferSize)) != -1) {
                        bouts.write(buffer, 0, bytesRead);
                    }
                    bouts.flush();
                    ins.close();
                    bins.close();
                    outs.close();
                    bouts.close();
                } finally {
                    ins.close();
                }

            } else {
                // A missing file redirects relative to the current request URL and reports false.
                response.sendRedirect("../error.jsp");
                retState = false;
            }
            return retState;
        } catch (IOException e) {
            retState = false;
            throw e;
        }
    }

    public HttpServletRequest getRequest() {
        // RequestContextHolder gives the request bound to the current thread, and there is none
        // outside request handling.
        return ((ServletRequestAttributes) RequestContextHolder
                .getRequestAttributes()).getRequest();
    }

    @Override
    public void doFileGC() throws Exception {
        //执行计划任务的时候，取出ref_count=0的记录，进行这条记录引用的实际文件删除
        //如果文件不存在了，就不继续执行
        BscAttMd5key key = new BscAttMd5key();
        // Only digest rows whose reference count is exactly zero are collected.
        key.setRefCount(0L);
        List<BscAttMd5key> bscAttMd5keys = bscAttMd5keyMapper.listBscAttMd5key(key);
        for(BscAttMd5key one : bscAttMd5keys){
            //先计算出实际文件的绝对路径，然后判断是否存在该文件，如果存在，则删除，不存在则不删除
            String fullAttPath = getFullAttPath(one);

            File file = new File(fullAttPath);
            if(file.exists()){
                // The digest row is removed only after its file was actually deleted; when the
                // file is missing or cannot be deleted the row stays and is picked up again on the
                // next run.
                boolean delete = file.delete();
                if(delete == true ){
                    bscAttMd5keyMapper.deleteBscAttMd5key(one.getMd5key());
                    if(logger.isDebugEnabled()){
                        logger.debug("定期清理上传文件,文件:{}",fullAttPath);
                    }
                }
            }
        }
    }

    private String getFullAttPath(BscAttMd5key bscAttMd5key) {
        String folderPath = null;
        // Here isRelative "1" means relative to the application's web root, read from the servlet
        // context because no request exists during the scheduled run.
        if("1".equals(bscAttMd5key.getIsRelative())){
            folderPath = servletContext.getRealPath("/")+ bscAttMd5key.getAttPath();
        }else{
            folderPath = bscAttMd5key.getAttPath();
        }
        // Rebuilds the location as folder/md5key.fileType, the same digest-plus-extension form
        // uploadToDir uses for disk names.
        return folderPath + "/" + bscAttMd5key.getMd5key() + "." + bscAttMd5key.getFileType();
    }

    private static boolean isInsideFolder(String baseFolder, String path) throws IOException {
        // String.valueOf turns a null argument into "null" instead of throwing, and canonical
        // resolution removes ".." segments and follows symbolic links before comparing.
        File base = new File(String.valueOf(baseFolder).replace('\\', '/')).getCanonicalFile();
        File target = new File(String.valueOf(path).replace('\\', '/')).getCanonicalFile();
        // Path.startsWith compares whole name elements, so "/data/up2" is not considered inside
        // "/data/up".
        return target.toPath().startsWith(base.toPath());
    }

    /**
     * 校验附件文件格式，保证物理文件名位于附件存储路径之下
     */
    private static String checkPathSegment(String segment) {
        // A null segment becomes "null" and passes; only forward or backward slashes are rejected.
        String value = String.valueOf(segment);
        if (value.indexOf('/') >= 0 || value.indexOf('\\') >= 0) {
            throw new IllegalArgumentException("附件存储路径不合法：" + value);
        }
        return value;
    }

    /**
     * Returns the first matching directory or, when none matches, the unsaved query object with a
     * blank dirId, so callers test dirId instead of null.
     */
    private BscAttDir getBscAttDirByParentIdAndDirCode(String parentId, String dirCode, String orgId) throws Exception{
        BscAttDir condition = new BscAttDir();
        condition.setParentId(parentId);
        condition.setDirCode(dirCode);
        condition.setOrgId(orgId);
        List<BscAttDir> bscAttDirs = bscAttDirService.listBscAttDir(condition);
        if(bscAttDirs.isEmpty()){
            return condition;
        }else {
            return bscAttDirs.get(0);
        }
    }

    BscAttForm buildNewAtForm(String dirId, String tableName, String recordId,
            String pkName, String atType, String isDbStore, String isEncrypt, MultipartFile attachment) {
        //初始化配置
        String configPathDefault = bscInitService.getConfigValueByConfigKey("uploadPath");
        String isDbStroDefault = bscInitService.getConfigValueByConfigKey("isDbStore");
        String isEncryptDefault = bscInitService.getConfigValueByConfigKey("isEncrypt");
        String isreDefault = bscInitService.getConfigValueByConfigKey("isRelative");
        String iniencryptClass = bscInitService.getConfigValueByConfigKey("encryptClassFullName");


        BscAttForm form = new BscAttForm();
        form.setDirId(dirId);
        form.setTableName(tableName);
        form.setEncryptClass(iniencryptClass);
        form.setRecordId(recordId);
        form.setPkName(pkName);
        form.setAttCode(new Date().getTime() + "");
        form.setAttName(attachment.getOriginalFilename());
        // The disk folder is uploadPath/tableName/recordId; the public overload checks this path
        // against uploadPath before any write.
        form.setAttPath(configPathDefault + "/" + tableName + "/" + recordId);
        form.setAttType(atType);
        form.setAttSize(String.valueOf(attachment.getSize()));
        form.setAttFormat(checkPathSegment(
                attachment.getOriginalFilename().substring(attachment.getOriginalFilename().lastIndexOf(".") + 1)));
        // An explicit "0" or "1" from the caller wins, and any other value, e.g. "yes" or null,
        // falls back to the configured default; the same rule holds for isEncrypt.
        form.setIsDbStore((isDbStore == null || !("0".equals(isDbStore) || "1".equals(isDbStore)))
                ? isDbStroDefault : isDbStore);
        form.setIsEncrypt((isEncrypt == null || !("0".equals(isEncrypt) || "1".equals(isEncrypt)))
                ? isEncryptDefault : isEncrypt);
        form.setIsRelative(isreDefault);
        // Unlike uploadToDir, the disk name is the millisecond attCode plus format, not the
        // content digest.
        form.setAttDiskName(form.getAttCode() + "." + form.getAttFormat());
        return form;
    }

    public boolean uploadAttachmentInfoAndFile(BscAttForm form,
            MultipartFile attachment) throws Exception {
        boolean result = false;
        if (form != null) {
            boolean success = false;
            boolean isDb = "1".equals(form.getIsDbStore());
            byte[] bt = null;
            // A missing or empty attachment returns false before anything is stored.
            if ((attachment == null) || (attachment.getSize() == 0)) {
                return false;
            }
            // 转换成附件识别信息
            if (isDb) {
                try {
                    if ("1".equals(form.getIsEncrypt())) {
                        bt = encryptedBytes(attachment, form.getEncryptClass());
                    } else {
                        bt = attachment.getBytes();
                    }
                    success = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    success = false;
                }
                // Database storage keeps no disk path, so the saved attachment has a null path.
                form.setAttPath(null);
            } else {
                // isAbsoluteFilePath is true unless isRelative is exactly "1", and the folder is
                // created and any same-named file replaced.
                success = uploadAttachmentInfoAndFile(form.getTableName(),
                        form.getRecordId(), form.getAttPath(),
                        form.getAttDiskName(), attachment,
                        !"1".equals(form.getIsRelative()),
                        "1".equals(form.getIsEncrypt()),
                        form.getEncryptClass(), true, true);
            }
            // Only a successful write records the size and saves the attachment under the fixed
            // creator string, passing the bytes when they go to the database.
            if (success) {
                //需要在数据库中增加附件的文件大小
                form.setAttSize(String.valueOf(attachment.getSize()));
                updateChangeStatus(form);
                if (isDb) {
                    bscAtService.saveAtt(form, "匿名", bt);
                } else {
                    bscAtService.saveAtt(form, "匿名");
                }
                result = true;
            }
        }
        return result;
    }

    public void updateChangeStatus(BscAttForm form) {
        // Nothing changes unless the form already has a detail id; new path and name values then
        // replace the current ones when present.
        if ((form != null) && (form.getDetailId() != null)) {
            form.setCreater("匿名");
            form.setCreateTime(new Date());
            form.setAttPath(form.getNewAttPath() != null ? form.getNewAttPath()
                    : form.getAttPath());
            form.setAttName(form.getNewAttName() != null ? form.getNewAttName()
                    : form.getAttName());
        }
    }

    public boolean uploadAttachmentInfoAndFile(String tableName, String recordId,
                                               String atPath, String atDiskName,
                                               MultipartFile attachment, boolean isAbsoluteFilePath,
                                               boolean isEcrypt, String encrypter, boolean autoBuildDir,
                                               boolean canCover) throws Exception {
        // 上传单个文件接口，仅仅是上传单个文件到相应位置
        boolean result = false;
        // Same checks and steps as the eight-argument overload: empty attachment or blank path
        // returns false, relative paths use the current request's web root, and an existing file
        // is replaced only when canCover is set and its deletion succeeds.
        if ((attachment != null) && (attachment.getSize() != 0)
                && (atPath != null) && (atPath.trim().length() != 0)) {

            InputStream in = null;
            OutputStream out = null;
            try {
                atPath = atPath.replace('\\', '/');
                // 如果文件路径为绝对路径，则直接使用，若文件路径为相对路径(相对应用发布根目录)
                // ，则拼接应用发布根目录+文件上传目录
                String directoryPath = (isAbsoluteFilePath
                        ? ""
                        : getRequest().getRealPath("/")) + atPath;
                String wholeFilePath = directoryPath + "/" + atDiskName;
                if (autoBuildDir) {
                    // 根据文件夹路径创建文件
                    File dir = new File(directoryPath);
                    // 如果文件夹路径不存在
                    if (!dir.exists()) {
                        // 创建文件夹
                        dir.mkdirs();
                    }
                }
                // 在文件夹路径下创建文件
                File outputFile = new File(wholeFilePath);
                boolean isFileExist = outputFile.exists();
                // 文件不存在，或者存在并且能覆盖
                boolean canUpload = !isFileExist  || (isFileExist && canCover);
                if (canUpload) {
                    // 如果文件存在，则先删除
                    if (isFileExist) {
                        canUpload = outputFile.delete();
                    }
                    if (canUpload) {
                        // Encryption again runs through a temp copy whose encrypted output is
                        // moved onto the target name.
                        if (isEcrypt) {
                            // 将MultipartFile类型附件转换成普通的临时文件
                            String tempfilepath = multiFileToTempFile(
                                    attachment);
                            // 通过类名获取实际的加解密类
                            IFileEncrypter encrpter = getEncrypter(encrypter);
                            // 调用加密方法，返回值为加密后的文件的绝对路径
                            String encryptpath = encrpter.encrypt(tempfilepath);
                            File encryptFile = new File(encryptpath);
                            // 将加密后的文件转移到目的路径
                            Files.move(encryptFile.toPath(), outputFile.toPath());
                            File temp = new File(tempfilepath);
                            if (temp.exists()) {
                                temp.delete();
                            }
                        } else {
                            int available = 0;
                            in = new BufferedInputStream(attachment.getInputStream(), BUFFER_SIZE);
                            out = new BufferedOutputStream(
                                    new FileOutputStream(outputFile),
                                    BUFFER_SIZE);

                            byte[] buffer = new byte[BUFFER_SIZE];
                            // 一次读取BUFFER_SIZE个字节的数据,读完后利用缓冲区写入新文件
                            while ((available = in.read(buffer)) > 0) {

                                if (available < BUFFER_SIZE) {
                                    out.write(buffer, 0, available);
                                } else {
                                    out.write(buffer, 0, BUFFER_SIZE);
                                }
                            }
                        }
                        result = true;
                    }
                }
            } catch (Exception e) {
                // Write failures propagate to uploadAttachmentInfoAndFile(form, attachment), which
                // therefore saves no attachment row for them.
                throw e;
            } finally {
                try {
                    // 关闭输入输出流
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
        }
        return result;
    }

}
