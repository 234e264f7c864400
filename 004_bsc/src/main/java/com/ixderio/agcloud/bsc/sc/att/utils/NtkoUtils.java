/*
 * Maps a file's extension to one of five blank templates (doc, xls, ppt, vsd, mpp) under a
 * relative, backslash-separated docs directory. isFileCanBeOpenedByNtko checks a full file name
 * against that list. getTemplateFileWholePath resolves a bare extension to its template path.
 * newTemplateFile extracts the extension with FileUtils.getFileFormat and wraps the resolved path
 * in a File.
 */
package com.ixderio.agcloud.bsc.sc.att.utils;

import java.io.File;

import org.apache.commons.lang3.ArrayUtils;

public class NtkoUtils {
    /**
     * 编辑的文档需要放置的目录
     */
    public static final String BLANK_DOC_PATH = "resources\\ui-lib\\ntko\\docs";
    /**
     * 空白Word文档全路径名称
     */
    public static final String BLANK_WORD = "resources\\ui-lib\\ntko\\docs\\blank.doc";
    /**
     * 空白Excel文档全路径名称
     */
    public static final String BLANK_EXCEL = "resources\\ui-lib\\ntko\\docs\\blank.xls";
    /**
     * 空白Project文档全路径名称
     */
    public static final String BLANK_PROJECT = "resources\\ui-lib\\ntko\\docs\\blank.mpp";
    /**
     * 空白Visio文档全路径名称
     */
    public static final String BLANK_VISIO = "resources\\ui-lib\\ntko\\docs\\blank.vsd";
    /**
     * 空白PPT文档全路径名称
     */
    public static final String BLANK_PPT = "resources\\ui-lib\\ntko\\docs\\blank.ppt";

    /**
     * 根据文件名的扩展名判断是否可以是ntko组件打开
     * @param fileName
     * @return
     */
    public static boolean isFileCanBeOpenedByNtko(String fileName){
        // Null, empty or whitespace-only names are rejected before the extension is read.
        if (fileName==null || fileName.trim().length()<=0){
            return false;
        }
        // Lowercasing makes the match ignore case, so an extension of "DOC" matches "doc".
        String extentFileName = FileUtils.getFileFormat(fileName).toLowerCase();
        String[] ntkoExtentFileNames = {"doc","xls","ppt","vsd","mpp"};

        return ArrayUtils.contains(ntkoExtentFileNames,extentFileName);
    }

    /**
     * 获取空白模板文件的全路径名称
     * @param extentFileName
     * @param templateFilePath
     * @return
     */
    public static String getTemplateFileWholePath(String extentFileName,String templateFilePath){
        String templateFile = null;
        if (extentFileName==null || extentFileName.trim().length()<=0){
            return templateFile;
        }
        // An extension not in the five, such as "docx", falls through every branch and returns
        // null.
        extentFileName = extentFileName.toLowerCase();
        if (extentFileName.equals("xls")){
            templateFile = BLANK_EXCEL;
        }else if(extentFileName.equals("ppt")){
            templateFile = BLANK_PPT;
        }else if(extentFileName.equals("doc")){
            templateFile = BLANK_WORD;
        }else if (extentFileName.equals("vsd")){
            templateFile = BLANK_VISIO;
        }else if (extentFileName.equals("mpp")){
            templateFile = BLANK_PROJECT;
        }
        return templateFile;
    }

    /**
     * 获取指定文件的模板文件
     * @param fileName
     * @param templateFilePath
     * @return
     */
    public static File newTemplateFile(String fileName,String templateFilePath){
        String extentFileName = FileUtils.getFileFormat(fileName);
        String templateFileWholePath = getTemplateFileWholePath(extentFileName,templateFilePath);
        // A null path from an unmatched extension makes this File constructor throw
        // NullPointerException.
        File ret = new File(templateFileWholePath);
        return ret;
    }
}
