/*
 * String constants naming system configuration entries; nothing is computed, and most values are
 * the constant name in camel case.
 */
package com.ixderio.agcloud.bsc.sc.init.constant;

/**
* @Description: 类功能说明：系统配置项
*/

public class BscInitConfigConstant {
    public static final String GENERAL="general";
    public static final String ATTACHMENT="attachment";
    public static final String CUSTOM="custom";
    public static final String PAGESIZE="pageSize";
    public static final String SYSSKIN="sysSkin";
    public static final String ISCACHEACTIVE="isCacheActive";
    public static final String ORGFILTERLEVEL="orgFilterLevel";
    public static final String ISDBSTORE="isDbStore";
    public static final String ISENCRYPT="isEncrypt";
    /**
     * Unlike the other constants, this value does not follow the constant name: it is
     * "encryptClassFullName".
     */
    public static final String ENCRYPTCLASS="encryptClassFullName";
    public static final String ISRELATIVE="isRelative";
    public static final String UPLOADPATH="uploadPath";
    public static final String DATABAKFILEPATH="dataBakFilePath";
}
