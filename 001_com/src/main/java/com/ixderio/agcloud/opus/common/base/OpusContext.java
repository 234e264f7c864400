package com.ixderio.agcloud.opus.common.base;

/**
 * 全局上下文环境对象
 */
public class OpusContext {
}
