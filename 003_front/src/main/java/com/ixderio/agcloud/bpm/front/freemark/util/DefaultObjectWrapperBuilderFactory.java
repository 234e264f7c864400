/*
 * Builds one FreeMarker DefaultObjectWrapper when the class loads, using the 2.3.28 behaviour
 * level, and getDefaultObjectWrapper returns that same shared instance to every caller rather than
 * building a new one.
 */
package com.ixderio.agcloud.bpm.front.freemark.util;

import freemarker.template.Configuration;
import freemarker.template.DefaultObjectWrapper;
import freemarker.template.DefaultObjectWrapperBuilder;

/**
 * 指令向模板暴露数据时使用的对象包装器
 */
public class DefaultObjectWrapperBuilderFactory {

    private static final DefaultObjectWrapper DEFAULT_OBJECT_WRAPPER =
            new DefaultObjectWrapperBuilder(Configuration.VERSION_2_3_28).build();

    public static DefaultObjectWrapper getDefaultObjectWrapper() {
        return DEFAULT_OBJECT_WRAPPER;
    }
}
