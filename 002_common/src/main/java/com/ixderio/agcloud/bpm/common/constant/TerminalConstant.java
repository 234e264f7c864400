package com.ixderio.agcloud.bpm.common.constant;

/**
 * 终端用户常量
 */
public class TerminalConstant {
    /**
     * 后台管理用户
     */
    public static final String BACKGROUND="-bpm-admin";
}
