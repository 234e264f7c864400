package com.ixderio.agcloud.bpm.front.domain;

/**
 *
 * bpm 自定义view 页面 输入框类型
 *
 */
public enum BpmViewType {
    /**
     * Names are matched exactly as spelled, so valueOf needs the exact names, such as MUTITEXT.
     */
    TEXT, SELECT, INITER, FLOAT, DATE, DATETIME, MUTITEXT
}
