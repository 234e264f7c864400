package com.ixderio.agcloud.opus.common.base;

/**
 * CMS 常量
 */
public class CmsConstant {

    /**
     * 栏目含有内容
     */
    public static final Boolean CHANNEL_HASCONTENT_BOOL_TRUE = Boolean.TRUE;

}
