/*
 * Final one-letter codes marking a metadata object as table, view or SQL block.
 */
package com.ixderio.agcloud.meta.util;

public class MetaDataConstant {
    //元数据库对象类型
    public static final String META_DB_OBJECT_TYPE_TABLE = "t";//表
    public static final String META_DB_OBJECT_TYPE_VIEW = "v";//视图
    public static final String META_DB_OBJECT_TYPE_SQLBLOCK = "s";//sql代码片段
}
